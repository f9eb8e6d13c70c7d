// Stand-in for the maker's framework: the application base with the rules the screens ask of it.
package com.belravel.common.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.belravel.common.android.urlresolver.UrlResolver;

public abstract class BaseApplication extends Application {
    public UrlResolver urlResolver;

    @Override
    public void onCreate() {
        super.onCreate();
        loadConfig();
    }

    public abstract void loadConfig();

    public abstract void setLocation(Location location);

    public abstract boolean hideHeadlineArea(int index);

    public abstract void overrideTextColor(TextView textView);

    public abstract boolean showAllGamesInHomeFragment();

    public abstract boolean includeScheduleDownloadOnCalendarActivity();

    public abstract boolean includeScheduelDownloadOnScheduleActivity();

    public abstract boolean noTabsOnPlayerStatsPage();

    public abstract boolean useStandingsDivider();

    public abstract Intent getOnboardingIntent(Context context);

    public abstract boolean onboardingNeedsShown();

    public abstract String getSSOPasswordNextButtonText();

    public abstract boolean hideTurnerVideos();
}
