/*
 * Resolves gttg links by starting MSGGettingToTheGardenActivity; any other feature returns false
 * so that the next resolver in the chain gets the link.
 */
package com.belravel.nba.mobile.custom.msg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.urlresolver.UrlResolver;

/**
 * yc://gttg opens Getting to the Garden.
 */
public class GettingToTheGardenResolver implements UrlResolver {
    @Override
    public boolean resolveUrl(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        if (!UrlResolver.isFeature(uri, "gttg")) return false;
        activity.startActivity(new Intent(activity, MSGGettingToTheGardenActivity.class));
        return true;
    }
}
