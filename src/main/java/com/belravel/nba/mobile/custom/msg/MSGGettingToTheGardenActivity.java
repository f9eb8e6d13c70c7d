/*
 * Builds a travel-info menu: an optional header image, a directions button that opens a maps URL,
 * and six category buttons that stay hidden until a JSON feed has been fetched. A background
 * AsyncTask downloads the feed, parses each object into a GttgEntry, and groups the entries in
 * entryMap by the object's "type" string. When the data is valid, it posts setupGttgButtons to the
 * UI thread. That method reveals the buttons and makes each one open the submenu activity with the
 * list stored under one fixed key, plus a title. entryMap is filled on the background thread and
 * only read after that post.
 */
package com.belravel.nba.mobile.custom.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.wnba.liberty.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MSGGettingToTheGardenActivity extends YinzMenuActivity {

    private static final String FEED_ADDRESS = "https://resources.example/json/GettingToTheGarden.json";

    /**
     * Maps each feed "type" value to its entries in feed order. Keys come from the feed, so the
     * key set depends entirely on the data.
     */
    private Map<String, ArrayList<GttgEntry>> entryMap = new HashMap<String, ArrayList<GttgEntry>>();

    /**
     * All six buttons are hidden in populateViews and only made visible by setupGttgButtons.
     */
    private View handicapButton, busButton, trainButton, ferryButton, airportButton, parkingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.msg_gttg_activity);

        ImageView header = findViewById(R.id.msg_gttg_header);
        // A result of 0 means no drawable with that name exists, and then the header is removed
        // from the layout.
        int header_img_id = ResourceCache.retrieveDrawableResourceId(this, "msg_header");
        if(header_img_id != 0) {
            header.setImageResource(header_img_id);
            header.setVisibility(View.VISIBLE);
        }
        else header.setVisibility(View.GONE);

        View directions_button = findViewById(R.id.msg_gttg_directions_button);
        ((FontButton)directions_button.findViewById(R.id.button_item_box_text)).setText("Directions from My Location");
        directions_button.findViewById(R.id.button_item_box_icon).setVisibility(View.GONE);
        directions_button.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // The destination is fixed in the URL string. startActivity throws
                // ActivityNotFoundException if no installed app handles ACTION_VIEW for it.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&daddr=40.750504,-73.993439"));
                startActivity(intent);
            }
        });
        directions_button.setVisibility(View.VISIBLE);

        // The category buttons stay hidden until the feed has been parsed, so none can be tapped
        // before entryMap is filled.
        handicapButton = findViewById(R.id.msg_gttg_handicap);
        handicapButton.setVisibility(View.GONE);

        busButton = findViewById(R.id.msg_gttg_bus);
        busButton.setVisibility(View.GONE);

        trainButton = findViewById(R.id.msg_gttg_train);
        trainButton.setVisibility(View.GONE);

        ferryButton = findViewById(R.id.msg_gttg_ferry);
        ferryButton.setVisibility(View.GONE);

        airportButton = findViewById(R.id.msg_gttg_airport);
        airportButton.setVisibility(View.GONE);

        parkingButton = findViewById(R.id.msg_gttg_parking);
        parkingButton.setVisibility(View.GONE);

        // A new fetch starts on every populateViews call. The network work runs off the main
        // thread.
        new GetGttgDataTask().execute();
    }

    /**
     * Does the whole fetch and parse in doInBackground and returns nothing, so there is no
     * onPostExecute; the UI handoff is done with runOnUiThread instead. As a non-static inner
     * class, it holds a reference to the activity while it runs.
     */
    private class GetGttgDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Connection c = ConnectionFactory.getConnection(FEED_ADDRESS, ConnectionFactory.RequestMethod.GET, null, null, null, false, true, false);
                // When dataValid is false, nothing is parsed or logged and the buttons stay
                // hidden.
                if(c.dataValid){
                    DLog.v("GTTG Data is valid:" + new String(c.data));
                    // The feed must be a top-level JSON array. Anything else throws JSONException,
                    // which the outer catch logs.
                    JSONArray menu = new JSONArray(new String(c.data));
                    for (int j = 0; j < menu.length(); j++) {
                        // This per-entry catch skips an entry when it lacks type, title, address
                        // or isDisabledAccessFriendly, because getString and getBoolean throw on
                        // missing keys. Parsing continues with the next entry. The entry is added
                        // to the map only at the end, so a half-parsed entry is never stored.
                        try{
                            JSONObject entryObject = menu.getJSONObject(j);
                            String type = entryObject.getString("type");

                            GttgEntry newEntry = new GttgEntry();
                            newEntry.title = entryObject.getString("title");
                            newEntry.address = entryObject.getString("address");
                            newEntry.isDisabledAccessFriendly = entryObject.getBoolean("isDisabledAccessFriendly");

                            // Absent optional fields are left unset on the entry.
                            if(entryObject.has("phone")) newEntry.phone = entryObject.getString("phone");
                            if(entryObject.has("website")) newEntry.website = entryObject.getString("website");

                            // Each element of "lines" must be an object with a "line" key. For
                            // [{"line":"A"},{"line":"C"}], the entry gets "A" then "C". One
                            // malformed element drops the whole entry through the catch below.
                            if(entryObject.has("lines")){
                                JSONArray subwayLineArray = entryObject.getJSONArray("lines");
                                for(int i = 0; i < subwayLineArray.length(); i++){
                                    JSONObject lineObject= subwayLineArray.getJSONObject(i);
                                    newEntry.subwayLines.add(lineObject.getString("line"));
                                }
                            }

                            // Both coordinates must be present; one alone leaves both unset. They
                            // are kept as strings and joined into a maps URL later.
                            if(entryObject.has("latitude") && entryObject.has("longitude")){
                                newEntry.latitude = entryObject.getString("latitude");
                                newEntry.longitude = entryObject.getString("longitude");
                            }

                            // The first entry of a type creates its list. For types Bus, Bus,
                            // Train, the result is Bus with 2 entries and Train with 1.
                            if(entryMap.containsKey(type)) entryMap.get(type).add(newEntry);
                            else{
                                ArrayList<GttgEntry> list = new ArrayList<GttgEntry>();
                                list.add(newEntry);
                                entryMap.put(type, list);
                            }
                        }
                        catch(Exception e){
                            DLog.e("Error parsing GTTG data", e);
                        }
                    }

                    // View changes must run on the UI thread. This post happens whenever dataValid
                    // was true, even if every entry failed to parse.
                    MSGGettingToTheGardenActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupGttgButtons();
                        }
                    });
                }
            } catch (Exception e) {
                // A network failure or a top-level parse failure is only logged, and the category
                // buttons remain hidden.
                DLog.e("Error getting GTTG data", e);
            }

            return null;
        }
    }

    /**
     * Shows all six buttons whether or not the feed had entries of that type. For a missing type,
     * entryMap.get returns null, and that null is what the submenu receives.
     */
    private void setupGttgButtons(){

        handicapButton.setVisibility(View.VISIBLE);
        handicapButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                // The ArrayList passes through the intent as a Serializable, so GttgEntry must be
                // serializable too. The key must match the feed's type string exactly.
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Handicap"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "DISABLED TRANSPORTATION");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });

        busButton.setVisibility(View.VISIBLE);
        busButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Bus"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "BUS");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });

        trainButton.setVisibility(View.VISIBLE);
        trainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Train"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "TRAIN");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });

        ferryButton.setVisibility(View.VISIBLE);
        ferryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Ferry"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "FERRY");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });

        airportButton.setVisibility(View.VISIBLE);
        airportButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Airport"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "AIRPORT");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });

        parkingButton.setVisibility(View.VISIBLE);
        parkingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MSGGettingToTheGardenActivity.this, MSGGettingToTheGardenSubmenuActivity.class);
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, entryMap.get("Parking"));
                intent.putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE, "PARKING");
                MSGGettingToTheGardenActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // Sets the fixed heading of the main menu screen; the submenus set their own title from
        // the intent.
        titlebar.setCenterTitle("GETTING TO THE GARDEN");
    }
}
