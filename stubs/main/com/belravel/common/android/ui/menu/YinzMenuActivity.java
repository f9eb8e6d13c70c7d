// Stand-in for the maker's framework: a screen with a title bar that builds its views on create.
package com.belravel.common.android.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.belravel.common.android.activity.YinzActivity;

public class YinzMenuActivity extends YinzActivity {
    public static boolean ONBOARDING_ENABLED = true;

    protected LayoutInflater inflate;
    protected Titlebar titlebar;

    public class Titlebar {
        public void setCenterTitle(String title) {
            setTitle(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = getLayoutInflater();
        titlebar = new Titlebar();
        populateViews();
        populateTitlebar();
    }

    protected void populateViews() {
    }

    protected void populateTitlebar() {
    }

    protected int getAnalyticsMajorResource() {
        return 0;
    }
}
