/*
 * Implements OnboardingSettingsChecker for the app; it is built from an Activity and holds no
 * fields.
 */
package com.belravel.nba.mobile.onboarding;

import android.app.Activity;

import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;

/**
 * The app's settings check for the legacy onboarding.
 */
public class DefaultOnboardingSettingsChecker implements OnboardingSettingsChecker {
    public DefaultOnboardingSettingsChecker(Activity activity) {
    }
}
