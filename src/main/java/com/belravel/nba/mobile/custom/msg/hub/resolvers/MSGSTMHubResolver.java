/*
 * Routes stmhub links to the hub's perks, events or card screen. The first path segment picks the
 * section, which must fully match the sections pattern. A member already in MemberDataSingleton
 * lets the screen open at once. Otherwise a background thread fetches the member from the sign-on
 * server, stores it, and opens the screen on the UI thread. Subclasses narrow the pattern to a
 * single section.
 */
package com.belravel.nba.mobile.custom.msg.hub.resolvers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.urlresolver.UrlResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.custom.msg.hub.activity.STMHubBarcodeActivity;
import com.belravel.nba.mobile.custom.msg.hub.activity.STMHubEventsActivity;
import com.belravel.nba.mobile.custom.msg.hub.activity.STMHubPerksActivity;
import com.belravel.nba.mobile.custom.msg.hub.data.MemberDataSingleton;
import com.belravel.nba.mobile.custom.msg.hub.data.STMMember;
import com.belravel.nba.mobile.tickets.hub.STHBarcodeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.wnba.liberty.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * yc://stmhub[/section] opens the hub's events, perks (also the bare link) or card screen. When no
 * member is loaded, the signed-in member is fetched first.
 */
public class MSGSTMHubResolver implements UrlResolver {
    /**
     * A regular expression matched against the whole section name: "events|perks|card" accepts
     * "card" but not "cards".
     */
    private final String sections;

    public MSGSTMHubResolver() {
        this("events|perks|card");
    }

    /** Handles only the sections that the pattern matches. */
    protected MSGSTMHubResolver(String sections) {
        this.sections = sections;
    }

    @Override
    public boolean resolveUrl(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        List<String> path = uri.getPathSegments();
        String section = path.isEmpty() ? "perks" : path.get(0);
        if (!UrlResolver.isFeature(uri, "stmhub") || !section.matches(sections)) return false;
        if (MemberDataSingleton.INSTANCE.getMember() != null) {
            open(section, activity);
            return true;
        }
        // The request names this app through Config.APP_ID, so Config must be loaded before any
        // hub link resolves.
        String memberUrl = activity.getString(R.string.signon_server_url) + "/member?application=" + Config.APP_ID;
        // The fetch runs off the main thread, since Android does not allow network calls there.
        new Thread(() -> {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket());
            byte[] data = ConnectionFactory.getConnection(memberUrl, ConnectionFactory.RequestMethod.GET, null, headers, null, false, true).data;
            MemberDataSingleton.INSTANCE.setMember(new Gson().fromJson(new String(data), STMMember.class));
            // Nothing opens when no member came
            if (MemberDataSingleton.INSTANCE.getMember() != null) activity.runOnUiThread(() -> open(section, activity));
        }).start();
        // Returns true before the fetch finishes, so the link counts as handled even if no screen
        // opens later.
        return true;
    }

    private void open(String section, Activity activity) {
        Intent intent = new Intent(activity, STMHubPerksActivity.class).putExtra(STMHubPerksActivity.EXTRA_TITLE, "Perks");
        if (section.equals("events")) {
            intent = new Intent(activity, STMHubEventsActivity.class).putExtra(STMHubEventsActivity.EXTRA_TITLE, "Events");
        } else if (section.equals("card")) {
            // Reads the member's account number for the barcode, which is why open runs only after
            // a member is stored.
            intent = new Intent(activity, STMHubBarcodeActivity.class).putExtra(STHBarcodeActivity.EXTRA_VALUE, MemberDataSingleton.INSTANCE.getMember().VeritixAccountNumber);
        }
        activity.startActivity(intent);
    }
}
