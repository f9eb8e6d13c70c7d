/*
 * Registers the application's setLocation as a listener for passive location updates, which arrive
 * only when other requests produce a fix.
 */
package com.belravel.nba.mobile.geofence;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.belravel.common.android.application.BaseApplication;

/**
 * Hands the platform's locations to the application's setLocation hook.
 */
public class GeofenceManager {

    @SuppressWarnings("MissingPermission")
    public static void init(Context context, boolean enabled) {
        // Nothing is registered when the feature is off or coarse location permission has not been
        // granted.
        if (!enabled || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
        // Updates come at most once per 60000 ms and not until the device has moved at least 100
        // m.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60000, 100, application::setLocation);
    }
}
