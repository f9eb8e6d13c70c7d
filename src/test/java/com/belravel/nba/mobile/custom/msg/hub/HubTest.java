/*
 * Tests of the season-ticket member hub: the events list with its interest checkboxes and event
 * limit, and the hub links that load the member before opening the card and perks screens.
 * BelravelAccountManager's cached ticket and MemberDataSingleton's member are static state, so
 * each test sets both first. Requests to the served data are checked through take, which drops
 * earlier requests until one matches the expected method and path. open pops the intent the last
 * step started and builds that screen, which is how a test follows one screen to the next.
 */
package com.belravel.nba.mobile.custom.msg.hub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.custom.msg.hub.activity.*;
import com.belravel.nba.mobile.custom.msg.hub.data.*;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.*;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.server.ServedTest;
import com.belravel.server.TeamServer;
import com.belravel.wnba.liberty.R;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileReader;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HubTest extends ServedTest {
    @Test
    public void events() throws Exception {
        // Every hub request must carry this ticket in its X-BelraVel-Ticket header.
        BelravelAccountManager.cacheAccessTicket("ticket");
        // The member is read straight from the served file, so the events screen needs no member
        // fetch.
        MemberDataSingleton.INSTANCE.setMember(new Gson().fromJson(new FileReader(new File(DATA, "member/index.json")), STMMember.class));
        // The controller is kept so that the screen can be paused later, which is when its changes
        // are sent.
        var controller = Robolectric.buildActivity(STMHubEventsActivity.class, new Intent().putExtra(STMHubEventsActivity.EXTRA_TITLE, "E")).setup();
        ExpandableListAdapter adapter = ((ExpandableListView) controller.get().findViewById(R.id.event_list_expandable)).getExpandableListAdapter();
        // The groups come from a fetch, so the count is zero until it arrives.
        TeamServer.await(() -> adapter.getGroupCount() == 3);
        assertEquals("Gala", text(adapter.getGroupView(0, false, null, null)));
        // "Limit" 1 is reached by the served "true": a restricted event is refused, an unrestricted one accepted
        CheckBox clinic = (CheckBox) adapter.getChildView(1, 0, true, null, null);
        clinic.performClick();
        assertFalse(clinic.isChecked());
        assertEquals("Event limit reached", ShadowToast.getTextOfLatestToast());
        CheckBox party = (CheckBox) adapter.getChildView(2, 0, true, null, null);
        party.performClick();
        // The tick is written straight into the group's JSONObject, the same object the PUT is
        // built from.
        assertTrue(((JSONObject) adapter.getGroup(2)).getBoolean("ShownInterest"));
        party.performClick(); // back off: the PUT rewrites the served file
        // Pausing the screen sends the events back as a PUT.
        controller.pause();
        RecordedRequest put = take("PUT /member/events");
        assertEquals("ticket", put.getHeader("X-BelraVel-Ticket"));
        JSONArray events = new JSONObject(put.getBody().readUtf8()).getJSONArray("Events");
        // Event 0 was served with interest set and keeps it; event 2 was ticked and then unticked,
        // so it goes back as false.
        assertEquals(true, events.getJSONObject(0).get("ShownInterest"));
        assertEquals(false, events.getJSONObject(2).get("ShownInterest"));
    }

    @Test
    public void linksLoadTheMemberThenOpenTheCardAndPerks() throws Exception {
        BelravelAccountManager.cacheAccessTicket("ticket");
        // With no member loaded, a hub link must fetch one before it can open anything.
        MemberDataSingleton.INSTANCE.setMember(null);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Card links are not this resolver's, so it reports false.
        assertFalse(new WGUEventUrlResolver().resolveUrl("yc://stmhub/card", home));
        // The hub resolver accepts the link at once but starts the card screen only after the
        // member fetch completes.
        assertTrue(new MSGSTMHubResolver().resolveUrl("yc://stmhub/card", home));
        TeamServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The '?' in the prefix requires the member request to carry a query string.
        assertEquals("ticket", take("GET /member?").getHeader("X-BelraVel-Ticket"));
        Activity card = open(home, STMHubBarcodeActivity.class);
        assertEquals("Ann Lee", text(card.findViewById(R.id.barcode_text_top)));
        assertEquals("123456", text(card.findViewById(R.id.barcode_text_bottom)));
        assertNotNull(((ImageView) card.findViewById(R.id.barcode_image)).getDrawable());
        // Now loaded: the bare link opens the perks at once
        Robolectric.setupContentProvider(PicassoProvider.class);
        new MSGSTMHubResolver().resolveUrl("yc://stmhub", home);
        Activity perks = open(home, STMHubPerksActivity.class);
        ExpandableListAdapter adapter = ((ExpandableListView) perks.findViewById(R.id.wgu_perks_list)).getExpandableListAdapter();
        assertEquals("Lounge", text(adapter.getGroupView(0, false, null, null)));
        assertEquals("Club access", text(adapter.getChildView(0, 0, true, null, null)));
        assertEquals("Ann Lee", text(perks.findViewById(R.id.wgu_user_name)));
        ImageView icon = perks.findViewById(R.id.wgu_member_level_icon);
        TeamServer.await(() -> icon.getDrawable() != null);
    }

    /**
     * Consumes the next started intent, checks that it targets the expected screen and builds that
     * screen from it.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view) {
        // A row may be the TextView itself or a layout that holds one under android.R.id.text1.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.text1))).getText().toString();
    }

    /** The next request starting with "METHOD /path". */
    private static RecordedRequest take(String prefix) throws Exception {
        // Requests that do not match are consumed and lost, so a later take sees only what came
        // after. For example, with GET /member/events and then PUT /member/events queued,
        // take("PUT /member/events") discards the GET.
        RecordedRequest request;
        do {
            // Each wait for a request lasts at most 5 seconds.
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (!(request.getMethod() + " " + request.getPath()).startsWith(prefix));
        return request;
    }
}
