// Stand-in for the maker's framework: the base of every screen.
package com.belravel.common.android.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class YinzActivity extends FragmentActivity {
    /** Colour resource id of the status bar, set by the application. */
    public static int STATUS_BAR_COLOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (STATUS_BAR_COLOR != 0) getWindow().setStatusBarColor(getResources().getColor(STATUS_BAR_COLOR, getTheme()));
    }
}
