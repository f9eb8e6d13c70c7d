// Stand-in for the maker's framework: debug logging.
package com.belravel.common.android.util;

import android.util.Log;

public class DLog {
    private static final String TAG = "Yinz";

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
