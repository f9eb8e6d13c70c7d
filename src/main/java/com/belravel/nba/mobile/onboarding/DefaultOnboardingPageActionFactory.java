package com.belravel.nba.mobile.onboarding;

import com.belravel.common.android.onboarding.interfaces.OnboardingPageActionFactory;

/**
 * The app's page actions for the legacy onboarding.
 */
public class DefaultOnboardingPageActionFactory implements OnboardingPageActionFactory {
}
