/*
 * Shows the member's events in an expandable list and keeps them in step with the sign-on server.
 * Each onResume runs EventFetcher, a GET that stores the reply in parentObject and its Events
 * array in eventsArray. It then turns each event's ShownInterest into a boolean and passes the
 * array, the member limit and a count to the adapter. Each onPause runs EventPoster, which puts
 * eventsArray back into parentObject and PUTs the whole object to the same URL. The two tasks
 * share parentObject and eventsArray, and the adapter receives that same array object.
 */
package com.belravel.nba.mobile.custom.msg.hub.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.custom.msg.hub.adapter.STMEventsListAdapter;
import com.belravel.nba.mobile.custom.msg.hub.data.MemberDataSingleton;
import com.belravel.nba.mobile.custom.msg.hub.data.STMSetting;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.wnba.liberty.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class STMHubEventsActivity extends YinzMenuActivity {
    public static final String EXTRA_TITLE = "WGU events title intent extra";

    @BindView(R.id.event_list_expandable)
    ExpandableListView eventList;
    private String title;

    STMEventsListAdapter adapter;
    JSONObject parentObject;
    JSONArray eventsArray;
    /**
     * This default is used when the member's group has no Limit setting.
     */
    int limitEvents = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_activity);
        ButterKnife.bind(this);
        List<STMSetting> settings = MemberDataSingleton.INSTANCE.getMember().Group.Settings;
        if (settings != null) {
            for (STMSetting setting : settings) {
                // When several settings are named Limit, the last one wins; a non-numeric value
                // makes Integer.valueOf throw NumberFormatException.
                if (setting.Name.equals("Limit")) {
                    limitEvents = Integer.valueOf(setting.Value);
                }
            }
        }
        adapter = new STMEventsListAdapter(this);
        if (eventList != null) {
            eventList.setAdapter(adapter);
        }
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey(EXTRA_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_TITLE);
            setTitle(title);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Events are fetched on every resume, so returning to the screen reloads them from the
        // server.
        new EventFetcher().execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, so the server gets the event list as it stands when the user
        // leaves the screen.
        new EventPoster().execute();
    }

    private class EventPoster extends AsyncTask<Void, Void, Connection> {
        String url;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            url = getString(R.string.signon_server_url) + "/member/events?application=" + Config.APP_ID;
        }

        @Override
        protected Connection doInBackground(Void... params) {
            // Nothing to post until the events have been fetched
            if (parentObject == null) {
                return null;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
            try {
                // The current eventsArray goes back under Events before sending, so the body is
                // the fetched object carrying that array.
                parentObject.put("Events", eventsArray);

                // The JSON text is encoded with the platform default charset and sent as the PUT
                // body, along with the ticket header.
                return ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.PUT, parentObject.toString().getBytes(), headers, null, false, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Connection connection) {
            // A null connection means nothing was sent or the JSON step failed; only a request
            // that was sent and got a non-200 code shows the error toast.
            if (connection != null) {
                super.onPostExecute(connection);
                if (connection.code != HttpURLConnection.HTTP_OK) {
                    Toast.makeText(STMHubEventsActivity.this, "Error Posting Events Prefernces Please Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private class EventFetcher extends AsyncTask<Void, Void, Connection> {
        String url;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            url = getString(R.string.signon_server_url) + "/member/events?application=" + Config.APP_ID;
        }

        @Override
        protected Connection doInBackground(Void... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
            return ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, headers, null, false, true);
        }

        @Override
        protected void onPostExecute(Connection connection) {
            super.onPostExecute(connection);
            // The response bytes are decoded with the platform default charset.
            String jsonString = new String(connection.data);
            try {
                // Each fetch replaces parentObject, so a later post sends the newest copy from the
                // server.
                parentObject = new JSONObject(jsonString);
                if (parentObject.has("Events")) {
                    eventsArray = parentObject.getJSONArray("Events");

                    int restrictedInterestCount = 0;

                    for (int x = 0; x < eventsArray.length(); x++) {
                        JSONObject object = eventsArray.getJSONObject(x);

                        //Rectify JSON: Only do this once! Make sure it's never a String
                        if(object.get("ShownInterest") instanceof String) {
                            // A string becomes true only when it is exactly "true", so "True" or
                            // "1" become false; the object posted back then carries a real
                            // boolean.
                            object.put("ShownInterest", object.getString("ShownInterest").equals("true"));
                        }

                        //Count restricted events the member has shown interest in
                        if(object.getBoolean("ShownInterest") && ! object.getBoolean("Unrestricted")) {
                            restrictedInterestCount++;
                        }
                    }

                    adapter.setEvents(eventsArray);
                    // For example, with Limit 3 and two restricted events already marked as
                    // interesting, the adapter gets a limit of 3 and a count of 2.
                    adapter.setLimit(limitEvents, restrictedInterestCount);
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
