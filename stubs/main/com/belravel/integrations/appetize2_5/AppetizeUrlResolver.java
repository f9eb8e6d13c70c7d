// Stand-in for the ordering service's SDK, not rebuilt: yc://appetize?url=... hands the address to the device.
package com.belravel.integrations.appetize2_5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.urlresolver.UrlResolver;

public class AppetizeUrlResolver implements UrlResolver {
    public AppetizeUrlResolver(boolean flag, int overlayViewId) {
    }

    @Override
    public boolean resolveUrl(String url, Activity activity) {
        String web = UrlResolver.parameter(url, "appetize", "url");
        if (web != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        return web != null;
    }
}
