/*
 * Steps through the pages that the onboarding configuration says to show, one per tap of the next
 * button. showPage either displays and marks the page at index or finishes the screen once index
 * passes the end. Subclasses swap the page source by overriding getConfig.
 */
package com.belravel.nba.mobile.onboarding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.wnba.liberty.R;

import org.json.JSONObject;

import java.util.List;

/**
 * Shows the configuration's pages one after another, marks each shown, and closes after the last.
 */
public class OnboardingActivity extends YinzMenuActivity implements View.OnClickListener {
    private List<JSONObject> pages;
    /**
     * Starts at 0; an empty page list finishes the screen before anything shows.
     */
    private int index;
    private TextView titleView, textView;
    private Button nextButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    protected OnboardingConfig getConfig() {
        return LegacyOnboardingConfig.getInstance();
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.onboarding_activity);
        titleView = findViewById(R.id.onboarding_title);
        textView = findViewById(R.id.onboarding_text);
        nextButton = findViewById(R.id.onboarding_next);
        nextButton.setOnClickListener(this);
        pages = getConfig().getPagesToShow();
        showPage();
    }

    private void showPage() {
        if (index >= pages.size()) {
            finish();
            return;
        }
        JSONObject page = pages.get(index);
        titleView.setText(page.optString("title"));
        textView.setText(page.optString("text"));
        // With three pages, indexes 0 and 1 read Next and index 2 reads Done; the tap after Done
        // finishes.
        nextButton.setText(index == pages.size() - 1 ? "Done" : "Next");
        // A page counts as shown as soon as it is displayed, not when the user moves past it.
        getConfig().markShown(page);
    }

    @Override
    public void onClick(View v) {
        index++;
        showPage();
    }
}
