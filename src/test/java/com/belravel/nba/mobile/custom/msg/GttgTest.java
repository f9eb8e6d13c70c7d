/*
 * Tests of the getting-to-the-garden menu and its submenu. The class runs its own MockWebServer
 * instead of extending ServedTest, so the first step can load the menu while nothing is served and
 * see the fetch fail. The server is then started from target/test-classes/data and is shared
 * through a static field until the class ends. The second test builds its entries by hand, so it
 * needs no server.
 */
package com.belravel.nba.mobile.custom.msg;

import android.app.Dialog;
import android.content.Intent;
import android.os.*;
import android.view.View;
import android.widget.LinearLayout;
import com.belravel.server.TeamServer;
import com.belravel.wnba.liberty.R;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GttgTest {
    private static MockWebServer server;

    @AfterClass
    public static void down() throws Exception {
        // Stays null if the test fails before the server is started.
        if (server != null) server.shutdown();
    }

    @Test
    public void feedShowsCategoriesAndBusOpensItsEntries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MSGGettingToTheGardenActivity.class);
        // No server yet: the fetch fails and the buttons stay hidden.
        View failed = Robolectric.buildActivity(MSGGettingToTheGardenActivity.class, intent).setup().get().findViewById(R.id.msg_gttg_bus);
        // An empty task queued on the serial executor runs only after the tasks queued before it,
        // so its completion means the menu's earlier fetch attempt is over.
        FutureTask<Void> fetched = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(fetched);
        fetched.get(10, TimeUnit.SECONDS);
        // Runs whatever the failed fetch posted back to the main thread before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, failed.getVisibility());

        // From here on the menu's feed is served from the test data folder.
        server = TeamServer.start(new File("target/test-classes/data"));
        MSGGettingToTheGardenActivity menu = Robolectric.buildActivity(MSGGettingToTheGardenActivity.class, intent).setup().get();
        TeamServer.await(() -> menu.findViewById(R.id.msg_gttg_bus).getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.msg_gttg_handicap, R.id.msg_gttg_train, R.id.msg_gttg_ferry, R.id.msg_gttg_airport, R.id.msg_gttg_parking})
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        menu.findViewById(R.id.msg_gttg_bus).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals("BUS", started.getStringExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_TITLE));
        // The extra is read back as the list the menu built for the bus category; the cast is
        // unchecked.
        List<GttgEntry> bus = (List<GttgEntry>) started.getSerializableExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST);
        // The entry without an address is dropped; a lone latitude is not kept.
        assertEquals(2, bus.size());
        // The first bus entry keeps both its subway lines and its longitude as served.
        assertEquals(Arrays.asList("1", "A"), bus.get(0).subwayLines);
        assertEquals("-73.99", bus.get(0).longitude);
        assertNull(bus.get(1).latitude);
    }

    @Test
    public void rowDialogOffersWhatTheEntryHas() {
        // full has a phone, a website, both coordinates, access flag and lines; bare has only a
        // latitude and an empty phone.
        GttgEntry full = new GttgEntry(), bare = new GttgEntry();
        full.phone = "5551234";
        full.website = "https://resources.example/";
        // A chained assignment gives both entries the same latitude.
        full.latitude = bare.latitude = "40.75";
        full.longitude = "-73.99";
        full.isDisabledAccessFriendly = true;
        full.subwayLines.addAll(Arrays.asList("1", "A", "Z"));
        bare.phone = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MSGGettingToTheGardenSubmenuActivity.class)
                .putExtra(MSGGettingToTheGardenSubmenuActivity.EXTRA_ENTRY_LIST, new ArrayList<>(Arrays.asList(full, bare)));
        MSGGettingToTheGardenSubmenuActivity activity = Robolectric.buildActivity(MSGGettingToTheGardenSubmenuActivity.class, intent).setup().get();
        LinearLayout root = activity.findViewById(R.id.msg_gttg_submenu_root);
        assertEquals(View.VISIBLE, root.getVisibility());
        // One row per entry, in list order.
        assertEquals(2, root.getChildCount());
        // Only full is marked disabled-access friendly, so its row alone shows the icon.
        assertEquals(View.VISIBLE, root.getChildAt(0).findViewById(R.id.gttg_item_icon).getVisibility());
        assertEquals(View.GONE, root.getChildAt(1).findViewById(R.id.gttg_item_icon).getVisibility());
        // Line Z has no icon and is skipped.
        assertEquals(2, ((LinearLayout) root.getChildAt(0).findViewById(R.id.gttg_item_subway_icons)).getChildCount());

        int[] offers = {R.id.msg_gttg_dialog_button_directions, R.id.msg_gttg_dialog_button_phone, R.id.msg_gttg_dialog_button_website};
        // bare offers nothing: with no longitude there are no directions even though it has a
        // latitude, its phone is empty and it has no website.
        root.getChildAt(1).performClick();
        for (int id : offers) assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(id).getVisibility());
        root.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // full has every field, so all three offers show.
        for (int id : offers) assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
        dialog.findViewById(R.id.msg_gttg_dialog_button_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the entry's phone.
        assertEquals("tel:5551234", dial.getDataString());
        dialog.findViewById(R.id.msg_gttg_dialog_button_cancel).performClick();
        // Cancel closes the dialog without starting anything.
        assertFalse(dialog.isShowing());
    }
}
