// Stand-in for the ticketing service's SDK, not rebuilt: yc://seatgeek?url=... hands the address to the device.
package com.belravel.seatgeek;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.urlresolver.UrlResolver;

public class SeatGeekResolver implements UrlResolver {
    public SeatGeekResolver(String clientId, String instanceName, String redirectUri) {
    }

    @Override
    public boolean resolveUrl(String url, Activity activity) {
        String web = UrlResolver.parameter(url, "seatgeek", "url");
        if (web != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
        return web != null;
    }
}
