/*
 * Tests of the application's settings and of the home screen, whose list rows are links resolved
 * by YCUrlResolver into the intent of the right screen. launch checks that the manifest's launcher
 * entry is HomeActivity and then builds it. tap finds a link's position in R.array.home_links,
 * clicks that row and pops the intent it started, or null if it started none. Later tests cover a
 * feature resolver overridden after the defaults are in place, and the smart_link fragment that
 * stays open until a served page's header gives it a link.
 */
package com.belravel.nba.mobile.application;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterActivity;
import com.belravel.nba.mobile.custom.msg.ChaseExclusivesActivity;
import com.belravel.nba.mobile.custom.msg.MSGGettingToTheGardenActivity;
import com.belravel.nba.mobile.custom.msg.garden366.Garden366Activity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.server.ServedTest;
import com.belravel.server.TeamServer;
import com.belravel.wnba.liberty.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends ServedTest {
    /**
     * getLaunchIntentForPackage reads the manifest, so this fails whenever another activity
     * becomes the launcher entry.
     */
    private static HomeActivity launch() {
        LibertyApplication app = (LibertyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /**
     * The link must be written exactly as an entry of home_links, because the row position is its
     * index there. getNextStartedActivity consumes the intent, so each tap sees only what its own
     * click started.
     */
    private static Intent tap(HomeActivity home, String link) {
        int position = Arrays.asList(home.getResources().getStringArray(R.array.home_links)).indexOf(link);
        list(home).performItemClick(null, position, position);
        return shadowOf(home).getNextStartedActivity();
    }

    private static ListView list(HomeActivity home) {
        // The home screen's only content is its link ListView.
        return (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsWithTheLeagueRulesAndListsEveryLink() {
        LibertyApplication app = (LibertyApplication) RuntimeEnvironment.getApplication();
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled);
        assertEquals(R.color.team_primary, YinzActivity.STATUS_BAR_COLOR);
        assertFalse(app.useStandingsDivider());
        assertFalse(app.includeScheduelDownloadOnScheduleActivity());
        assertFalse(app.includeScheduleDownloadOnCalendarActivity());
        // Of the indexes tried, only index 0 hides the headline area.
        assertTrue(app.hideHeadlineArea(0));
        assertFalse(app.hideHeadlineArea(1));
        assertFalse(app.noTabsOnPlayerStatsPage());

        HomeActivity home = launch();
        // One list row for each configured link.
        assertEquals(home.getResources().getStringArray(R.array.home_links).length, list(home).getAdapter().getCount());
        assertTrue(YCUrlResolver.get().resolveUrl("yc://home", home));
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A box score link opens the tab screen, not BoxScoreActivity itself, and passes the
        // gameId query value on as the extra "1001".
        Intent boxScore = tap(home, "yc://boxscore?gameId=1001");
        assertEquals(GameStatsTabActivity.class.getName(), boxScore.getComponent().getClassName());
        assertEquals("1001", boxScore.getStringExtra(BoxScoreActivity.EXTRA_GAME_ID));
    }

    @Test
    public void featureLinksOpenTheirScreensAndALaterOverrideWins() {
        HomeActivity home = launch();
        assertEquals(MSGGettingToTheGardenActivity.class.getName(), tap(home, "yc://gttg").getComponent().getClassName());
        // The '+' in the query is decoded to a space, so GARDEN+366 arrives as "GARDEN 366".
        Intent garden = tap(home, "yc://garden366?title=GARDEN+366&analytics=garden366");
        assertEquals("GARDEN 366", garden.getStringExtra(Garden366Activity.EXTRA_TITLE));
        assertEquals(CheerleaderRosterActivity.class.getName(), tap(home, "yc://cheerleaders").getComponent().getClassName());
        assertEquals(ChaseExclusivesActivity.class.getName(), tap(home, "yc://chase").getComponent().getClassName());
        // The url parameter is passed on whole as the web screen's extra.
        Intent web = tap(home, "yc://filtervideo?url=https://resources.example/video.html&title=VIDEOS");
        assertEquals("https://resources.example/video.html", web.getStringExtra(WebActivity.EXTRA_URL));
        // SeatGeek links leave the app through a plain ACTION_VIEW intent, not an app screen.
        assertEquals(Intent.ACTION_VIEW, tap(home, "yc://seatgeek?url=https://resources.example/tickets.html").getAction());

        // A one-element array lets the lambda record that it ran, since a captured local must be
        // effectively final.
        boolean[] overridden = {false};
        YCUrlResolver.get().addOrOverrideFeatureResolver((url, activity) -> overridden[0] = url.equals("yc://gttg"));
        // The override starts no activity, so the tap yields null.
        assertNull(tap(home, "yc://gttg"));
        assertTrue(overridden[0]);
        // An unknown yc link is not handled and gives false.
        assertFalse(YCUrlResolver.get().resolveUrl("yc://nothing", home));
    }

    @Test
    public void smartLinkOpensTheHeadersLinkAndClosesOnlyThen() throws Exception {
        HomeActivity home = launch();
        // Resolving a plain https link requests the page from the served data and shows the
        // smart_link fragment while it waits.
        YCUrlResolver.get().resolveUrl("https://resources.example/plain.html", home);
        // Waits until the request reaches the server, so the 300 ms below count from the answer.
        server.takeRequest(5, TimeUnit.SECONDS);
        // After 300 ms of simulated main-thread time the fragment must still be up, because the
        // plain page gives it no link to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("smart_link"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // A fresh home screen, so the first screen's fragment and intents do not affect this
        // check.
        HomeActivity second = launch();
        YCUrlResolver.get().resolveUrl("https://resources.example/smart.html", second);
        // Runs the posted work that adds the fragment and sends the request.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment closes only after opening the header's link, which for smart.html leads to
        // the Chase screen.
        TeamServer.await(() -> second.getSupportFragmentManager().findFragmentByTag("smart_link") == null);
        assertEquals(ChaseExclusivesActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
