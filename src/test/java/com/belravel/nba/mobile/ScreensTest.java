/*
 * Robolectric tests of three screens: the cheerleader roster grid, the Garden 366 day list and the
 * Chase Exclusives texts. Each test builds its activity through start, which puts a single extra
 * into the launching intent and runs the full Robolectric setup before returning the activity. The
 * roster test covers both ways the grid gets its data: from the extra at once, or fetched from the
 * data ServedTest serves when the extra is null. The garden test checks that the served days load,
 * that the list scrolls to today's row and that the shown thumbnail is the cached bitmap.
 */
package com.belravel.nba.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterActivity;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterData.Cheerleader;
import com.belravel.nba.mobile.custom.msg.ChaseExclusivesActivity;
import com.belravel.nba.mobile.custom.msg.garden366.Garden366Activity;
import com.belravel.server.ServedTest;
import com.belravel.server.TeamServer;
import com.belravel.wnba.liberty.R;
import com.squareup.picasso.PicassoProvider;
import java.io.*;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServedTest {
    /**
     * The extra's value may be null; the roster test relies on that to make the screen fetch its
     * roster instead of showing one it was given.
     */
    private static <T extends Activity> T start(Class<T> screen, String key, Serializable value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value)).setup().get();
    }

    @Test
    public void rosterFromIntentOrFetched() throws Exception {
        // Picasso gets its context from this provider, which Robolectric does not create by
        // itself; the roster photos load through Picasso, so it must be registered first.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // An ArrayList is Serializable, so the roster can travel as a single intent extra.
        ArrayList<Cheerleader> given = new ArrayList<>();
        given.add(new Cheerleader("Cara", "https://resources.example/img/photo.png?i1"));
        RecyclerView grid = start(CheerleaderRosterActivity.class, CheerleaderRosterActivity.EXTRA_ROSTER_DATA, given).findViewById(R.id.cheerleader_activity_recycler_view);
        // Shown at once, with no fetch to wait for.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Two columns per row in the roster grid.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // A null roster extra makes the screen fetch the list; the served roster has two entries,
        // the second one named Bea.
        RecyclerView fetched = start(CheerleaderRosterActivity.class, CheerleaderRosterActivity.EXTRA_ROSTER_DATA, null).findViewById(R.id.cheerleader_activity_recycler_view);
        // The fetch runs asynchronously, so the grid's children exist only once the data has
        // arrived and the rows are laid out.
        TeamServer.await(() -> fetched.getChildCount() == 2);
        assertEquals("Bea", ((TextView) fetched.getChildAt(1).findViewById(R.id.cheerleader_item_name)).getText().toString());
        ImageView photo = fetched.getChildAt(1).findViewById(R.id.cheerleader_item_photo);
        // The photo arrives later than the name, so it needs its own wait.
        TeamServer.await(() -> photo.getDrawable() != null);
    }

    /** A short screen, so that the list can scroll to the selected row. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h200dp")
    public void garden366ListsDaysSelectsTodayAndPlacesThumbnails() throws Exception {
        // Touch mode, as on a phone: the selected row scrolls to the top.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The screen's content view is a lone ListView, which is taken as the first child of the
        // content frame.
        ListView list = (ListView) ((ViewGroup) start(Garden366Activity.class, Garden366Activity.EXTRA_TITLE, "GARDEN 366").findViewById(android.R.id.content)).getChildAt(0);
        // The row tagged 364 appears only once the served days have loaded and the rows are bound.
        TeamServer.await(() -> list.findViewWithTag(364) != null);
        assertEquals(3, list.getCount());
        // 366 minus the current day 365
        TeamServer.await(() -> list.getFirstVisiblePosition() == 1);
        ImageView image = list.findViewWithTag(365).findViewById(R.id.g366_item_image);
        // Identity with the cached Bitmap, not mere equality, shows the row took its image from
        // ThumbnailCache for this day's URL.
        TeamServer.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() == ThumbnailCache.cachedImageForUrl("https://resources.example/img/photo.png?g365"));
    }

    @Test
    public void chaseExclusivesUnderlinesLastSentences() {
        // This screen reads no extra; a null key and value add nothing it uses.
        ChaseExclusivesActivity activity = start(ChaseExclusivesActivity.class, null, null);
        // The third text is not checked; the arrays are indexed together, so ids[i] must match
        // last[i].
        int[] ids = {R.id.chase_exclusives_first_text, R.id.chase_exclusives_second_text, R.id.chase_exclusives_fourth_text};
        String[] last = {"Ask at the box office.", "Sign up at guest services.", "Look for the sign."};
        for (int i = 0; i < 3; i++) {
            Spanned text = (Spanned) ((TextView) activity.findViewById(ids[i])).getText();
            UnderlineSpan[] spans = text.getSpans(0, text.length(), UnderlineSpan.class);
            // Exactly one underline per text, and it must cover exactly the final sentence.
            assertEquals(1, spans.length);
            assertEquals(last[i], text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        }
    }
}
