/*
 * Tests that onboarding pages served by the data folder are shown once. The page file is written
 * before the class runs and deleted after it. The app must first report that onboarding is needed;
 * the home screen then starts ModernOnboardingActivity, and the test steps through the two pages.
 * After the last page the screen finishes and the app no longer asks for onboarding.
 */
package com.belravel.nba.mobile.onboarding;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.belravel.nba.mobile.application.LibertyApplication;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.server.ServedTest;
import com.belravel.server.TeamServer;
import com.belravel.wnba.liberty.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends ServedTest {
    /**
     * Kept in ServedTest's DATA folder, the folder the served data comes from.
     */
    private static final File PAGES = new File(DATA, "onboarding.json");

    /** Only this test serves pages, so no other test's home screen opens onboarding. */
    @BeforeClass
    public static void pages() throws Exception {
        // Two pages, so the first shows Next and the last shows Done.
        Files.writeString(PAGES.toPath(), "[{\"id\":\"welcome\",\"title\":\"Welcome\",\"text\":\"Hello\"},{\"id\":\"alerts\",\"title\":\"Alerts\",\"text\":\"Game news\"}]");
    }

    @AfterClass
    public static void noPages() throws Exception {
        // Files.delete throws if the file is already gone, which would fail the class teardown.
        Files.delete(PAGES.toPath());
    }

    @Test
    public void servedPagesShowOnceThroughTheModernScreen() throws Exception {
        LibertyApplication app = (LibertyApplication) RuntimeEnvironment.getApplication();
        // The app reads the pages asynchronously, so onboardingNeedsShown turns true only after
        // they are fetched.
        TeamServer.await(app::onboardingNeedsShown);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Creating the home screen starts onboarding because it is needed.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ModernOnboardingActivity.class.getName(), intent.getComponent().getClassName());

        ModernOnboardingActivity screen = Robolectric.buildActivity(ModernOnboardingActivity.class, intent).setup().get();
        Button next = screen.findViewById(R.id.onboarding_next);
        assertEquals("Welcome", ((TextView) screen.findViewById(R.id.onboarding_title)).getText().toString());
        assertEquals("Next", next.getText().toString());
        // Next moves to the second, last page, whose button text becomes Done.
        next.performClick();
        assertEquals("Alerts", ((TextView) screen.findViewById(R.id.onboarding_title)).getText().toString());
        assertEquals("Done", next.getText().toString());
        // Done on the last page finishes the screen and records onboarding as shown.
        next.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(app.onboardingNeedsShown());
    }
}
