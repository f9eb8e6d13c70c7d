/*
 * Dispatches every app link through one chain. http and https addresses go to the smart-link
 * dialog; other links go to the integration resolvers and then the feature resolvers, each in list
 * order, and the first that returns true ends the search. Yc links that no resolver takes fall
 * back to a fixed host-to-screen table. init must run before get, which otherwise returns null,
 * and calling init again replaces the instance along with every resolver registered on it.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.urlresolver.UrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.application.smartlinking.SmartLinkingDialogFragment;
import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterActivity;
import com.belravel.nba.mobile.custom.msg.ChaseExclusivesActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens app links (yc://feature[/section][?key=value]): integration resolvers first, then the
 * feature resolvers in order, then its own routes. Web addresses are smart links.
 */
public class YCUrlResolver implements UrlResolver {
    private static YCUrlResolver instance;

    /**
     * Supplied by init, so the app decides which screens the home and boxscore routes open.
     */
    private final Class homeActivityClass, boxScoreActivityClass;
    private final List<UrlResolver> integrationResolvers = new ArrayList<>();
    private final List<UrlResolver> featureResolvers = new ArrayList<>();

    private YCUrlResolver(Class homeActivityClass, Class boxScoreActivityClass) {
        this.homeActivityClass = homeActivityClass;
        this.boxScoreActivityClass = boxScoreActivityClass;
    }

    public static void init(Class homeActivityClass, Class boxScoreActivityClass) {
        instance = new YCUrlResolver(homeActivityClass, boxScoreActivityClass);
    }

    public static YCUrlResolver get() {
        return instance;
    }

    public void addFeatureResolver(UrlResolver resolver) {
        // Appended, so it is tried after every feature resolver added before it.
        featureResolvers.add(resolver);
    }

    /** Puts the resolver ahead of those registered before it, so it wins for links both handle. */
    public void addOrOverrideFeatureResolver(UrlResolver resolver) {
        featureResolvers.add(0, resolver);
    }

    public void addIntegrationResolver(UrlResolver resolver) {
        integrationResolvers.add(resolver);
    }

    @Override
    public boolean resolveUrl(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // The activity must be a FragmentActivity here, since the dialog needs its support
            // fragment manager.
            SmartLinkingDialogFragment.newInstance(url).show(((FragmentActivity) activity).getSupportFragmentManager(), "smart_link");
            return true;
        }
        for (UrlResolver resolver : integrationResolvers) if (resolver.resolveUrl(url, activity)) return true;
        for (UrlResolver resolver : featureResolvers) if (resolver.resolveUrl(url, activity)) return true;
        // Links with any other scheme that no resolver took are not routed.
        Class screen = "yc".equals(uri.getScheme()) ? route(uri.getHost()) : null;
        if (screen == null) {
            DLog.v("No resolver for " + url);
            return false;
        }
        activity.startActivity(new Intent(activity, screen).putExtra(BoxScoreActivity.EXTRA_GAME_ID, uri.getQueryParameter("gameId")));
        return true;
    }

    private Class route(String feature) {
        // String.valueOf turns a null host into "null", which reaches the default case instead of
        // throwing inside the switch.
        switch (String.valueOf(feature)) {
            case "home": return homeActivityClass;
            case "boxscore": return boxScoreActivityClass;
            case "cheerleaders": return CheerleaderRosterActivity.class;
            case "chase": return ChaseExclusivesActivity.class;
            default: return null;
        }
    }
}
