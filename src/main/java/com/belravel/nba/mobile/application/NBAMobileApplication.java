/*
 * Base application that loads configuration, starts Twitter, Firebase and Crashlytics, sets up
 * YCUrlResolver with the home and box score screens, and starts geofencing. Most overridden
 * callbacks are empty or return fixed or Config-flag answers, so subclasses such as
 * LibertyApplication override only what differs. onCreate fixes the startup order, and subclasses
 * that call super.onCreate first get all of it before their own setup. unitTestGatedInit is the
 * hook for setup that must not run under Robolectric.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.wnba.liberty.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface {

    private static final String TAG = "NBAMobileApplication";
    /**
     * Mutable static map that every onCreate replaces with a new empty one.
     */
    public static HashMap<String,String> inlineVideosViewed;

    static {
        // Runs once at class load, so static config is present before any instance method,
        // onCreate included, runs; loadConfig loads it again later.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    @Override
    public void onCreate() {
        // Created before super.onCreate so anything the base class triggers finds an empty map
        // instead of null.
        inlineVideosViewed = new HashMap<>();

        super.onCreate();

        // Set the base status bar color for entire app
        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;

        final TwitterAuthConfig authConfig = new TwitterAuthConfig(getResources().getString(R.string.twitter_key), getResources().getString(R.string.twitter_secret));

        Twitter.initialize(new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build());

                // Any exception from Firebase or Crashlytics setup is logged and swallowed so
                // startup continues; collection is set explicitly to true or false in both
                // branches, following shouldEnableCrashlyitcs().
                try {
                    // Initialize the Firebase SDK
                    FirebaseApp.initializeApp(NBAMobileApplication.this);
                    if (shouldEnableCrashlyitcs()) {
                        Log.d(TAG, "onCreate() called crashlytics logging enabled");
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                    }
                    else {
                        Log.d(TAG, "onCreate() called crashlytics logging disabled");
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
                    }

                } catch (Exception e) {
                    DLog.v("Caught Firebase exception " + e);
                }


        // Gives the resolver the launcher activity class and the box score screen for this config,
        // then keeps it in urlResolver, a field this class does not declare and so inherits.
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        urlResolver = YCUrlResolver.get();

        // Robolectric runs skip unitTestGatedInit, which subclasses use for SDK setup.
        if (!isUnitTesting()) {
            unitTestGatedInit();
        }

        // Initialize geofence
        GeofenceManager.init(this, true);
    }

    /**
     * True only when Config.isNBAApp, isNBADLeagueApp or isWNBAApp holds; otherwise Crashlytics
     * collection is switched off.
     */
    protected boolean shouldEnableCrashlyitcs() {
        return Config.isNBAApp() || Config.isNBADLeagueApp() || Config.isWNBAApp();
    }

    protected void unitTestGatedInit() {
        // If the app is not running under unit tests, then run non-test functions
        // Add library/control initialization below.
    }

    @Override
    public void loadConfig()
    {
        // Static config is loaded again, then context-dependent config is read with this
        // application as the context.
        DLog.v("Calling laodConfig()in NBAApplication");
        //Loading static configuration parameters
        Config.loadStaticConfig();

        //Load dynamic configurations
        Config.loadContextConfig(this);
    }

    /**
     * Robolectric reports this value as Build.FINGERPRINT, so the check is true only under those
     * tests.
     */
    public boolean isUnitTesting() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * Looks up this package's launch intent and loads its component class by name. It falls back
     * to NBAHomeActivity for cards-style configs, and to HomeActivity otherwise, in several cases:
     * under Robolectric, when the class is not found, when there is no launch intent (the null
     * reaches the NullPointerException branch), and on any other exception.
     */
    protected Class getHomeActivityClass() {
        if (isUnitTesting()) return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;

        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (NullPointerException exceptionNullPointer) {
            Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        } catch (Exception exceptionGeneral) {
            Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", exceptionGeneral);
            return Config.isCardsStyleApp() ? NBAHomeActivity.class : HomeActivity.class;
        }
    }

    protected Class getBoxScoreActivityClass() {
        // Configs passing Config.isNBAFeature, isWNBAApp or isNHLApp get the tabbed
        // GameStatsTabActivity.
        if (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp()) return GameStatsTabActivity.class;

        return BoxScoreActivity.class;
    }

    @Override
    public void setLocation(Location mLoc) {
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public boolean hideHeadlineArea(int index) {
        // Only index 0 is hidden; every other index returns false.
        return (index == 0) ? true : false;
    }

    @Override
    public void overrideTextColor(TextView textView) {
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public void trackEvent(String label) {
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public void trackEventWithExtras(String label, ArrayList<String> params){
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public boolean showAllGamesInHomeFragment(){
        return false;
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        // False when Config.isNBADLeagueApp, isWNBAApp or isNBLApp holds; true otherwise.
        boolean notSupportedLeagues = Config.isNBADLeagueApp() || Config.isWNBAApp()  || Config.isNBLApp();
        return !notSupportedLeagues;
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        // False only when Config.isWNBAApp or isNCAAApp holds.
        return ((!Config.isWNBAApp()) && !Config.isNCAAApp() );
    }

    @Override
    public boolean noTabsOnPlayerStatsPage() {
        return (Config.isNHLApp() || Config.isAHLApp()) ? true : false;
    }

    @Override
    public boolean useStandingsDivider() {
        // Divider is used unless Config.isNFLApp or isWNBAApp holds.
        return !(Config.isNFLApp() || Config.isWNBAApp());
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // False unless the runtime class implements ProvideOnboardingConfig; the instanceof test
        // comes first, so the cast cannot fail.
        return (this instanceof ProvideOnboardingConfig) && ((ProvideOnboardingConfig)this).provideInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public void startTrackingMediaItem(String mediaItemId, double mediaDuration, String mediaProgram, String mediaType) {
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public void trackMediaEvent(String eventType, String mediaId, double position) {
        //Do nothing, to be overridden by sub-classes
    }

    @Override
    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }
}
