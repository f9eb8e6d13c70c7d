// Stand-in for the maker's framework: resolves an app link for an activity.
package com.belravel.common.android.urlresolver;

import android.app.Activity;
import android.net.Uri;

public interface UrlResolver {
    /** True when this resolver handled the link. */
    boolean resolveUrl(String url, Activity activity);

    /** The value of key in a link yc://feature[/section]?key=value, or null when the link is another's. */
    static String parameter(String url, String feature, String key) {
        Uri uri = Uri.parse(url);
        return isFeature(uri, feature) ? uri.getQueryParameter(key) : null;
    }

    /** Whether the link is yc://feature[/section][?...]. */
    static boolean isFeature(Uri uri, String feature) {
        return "yc".equals(uri.getScheme()) && feature.equals(uri.getHost());
    }
}
