// Stand-in for the ticketing service's SDK, not rebuilt: init keeps what it is given.
package com.belravel.seatgeek;

import android.content.Context;

public class SeatGeekIntegration {
    public static Object[] settings;

    public static void init(Context context, String clientId, String instancePrefix, String instanceName, String redirectUri, Object listener) {
        settings = new Object[] {context, clientId, instancePrefix, instanceName, redirectUri, listener};
    }
}
