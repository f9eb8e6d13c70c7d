/*
 * Fills the screen with a WebView loading the EXTRA_URL address and puts EXTRA_TITLE in the title
 * bar's center; both values come straight from the starting intent.
 */
package com.belravel.nba.mobile.web;

import android.webkit.WebView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * Shows the page of its url extra, titled with its title extra.
 */
public class WebActivity extends YinzMenuActivity {
    public static final String EXTRA_URL = "Web activity extra url";
    public static final String EXTRA_TITLE = "Web activity extra title";

    @Override
    protected void populateViews() {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void populateTitlebar() {
        titlebar.setCenterTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }
}
