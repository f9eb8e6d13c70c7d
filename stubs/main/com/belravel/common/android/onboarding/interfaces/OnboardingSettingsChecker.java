// Stand-in for the maker's framework: the app's settings check handed to the legacy onboarding.
package com.belravel.common.android.onboarding.interfaces;

public interface OnboardingSettingsChecker {
}
