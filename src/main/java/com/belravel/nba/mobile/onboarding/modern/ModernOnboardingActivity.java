/*
 * Runs the whole OnboardingActivity page flow but takes its pages from ModernOnboardingManager.
 * This class needs its own createIntent, since the inherited static one would start the legacy
 * screen.
 */
package com.belravel.nba.mobile.onboarding.modern;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;

/**
 * The onboarding screen over the modern manager's pages.
 */
public class ModernOnboardingActivity extends OnboardingActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, ModernOnboardingActivity.class);
    }

    @Override
    protected OnboardingConfig getConfig() {
        return ModernOnboardingManager.getInstance();
    }
}
