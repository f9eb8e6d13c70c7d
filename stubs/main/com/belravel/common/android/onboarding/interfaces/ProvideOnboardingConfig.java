// Stand-in for the maker's framework: an application that supplies its onboarding configuration.
package com.belravel.common.android.onboarding.interfaces;

public interface ProvideOnboardingConfig {
    OnboardingConfig provideInstance();
}
