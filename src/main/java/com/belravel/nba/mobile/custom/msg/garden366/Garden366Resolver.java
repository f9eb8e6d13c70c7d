/*
 * Starts Garden366Activity for garden366 links, copying the title and analytics query parameters
 * into its extras; other features are declined with false.
 */
package com.belravel.nba.mobile.custom.msg.garden366;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.urlresolver.UrlResolver;

/**
 * yc://garden366?title=...&analytics=... opens Garden366 with that title and analytics name.
 */
public class Garden366Resolver implements UrlResolver {
    @Override
    public boolean resolveUrl(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        if (!UrlResolver.isFeature(uri, "garden366")) return false;
        // Uri.getQueryParameter gives null for an absent key, so a missing parameter becomes a
        // null extra.
        activity.startActivity(new Intent(activity, Garden366Activity.class)
                .putExtra(Garden366Activity.EXTRA_TITLE, uri.getQueryParameter("title"))
                .putExtra(Garden366Activity.EXTRA_ANALYTICS_MAJOR_RES, uri.getQueryParameter("analytics")));
        return true;
    }
}
