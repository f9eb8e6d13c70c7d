/*
 * Turns a link that carries a url parameter into a WebActivity screen. Subclasses reuse the same
 * handling under another feature name through the protected constructor.
 */
package com.belravel.nba.mobile.custom.msg;

import android.app.Activity;
import android.content.Intent;

import com.belravel.common.android.urlresolver.UrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

/**
 * yc://wheretowatch?url=...&title=... opens the address in WebActivity.
 */
public class WhereToWatchResolver implements UrlResolver {
    /**
     * The feature name that both parameter lookups are tied to.
     */
    private final String feature;

    public WhereToWatchResolver() {
        this("wheretowatch");
    }

    protected WhereToWatchResolver(String feature) {
        this.feature = feature;
    }

    @Override
    public boolean resolveUrl(String url, Activity activity) {
        String web = UrlResolver.parameter(url, feature, "url");
        // Only a missing url declines the link; the title is not required.
        if (web == null) return false;
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, web)
                .putExtra(WebActivity.EXTRA_TITLE, UrlResolver.parameter(url, feature, "title")));
        return true;
    }
}
