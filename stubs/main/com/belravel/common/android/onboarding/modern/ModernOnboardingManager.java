// Stand-in for the maker's framework: the modern onboarding configuration, same pages and memory as the legacy one.
package com.belravel.common.android.onboarding.modern;

import android.content.Context;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;

public class ModernOnboardingManager extends LegacyOnboardingConfig {
    private static ModernOnboardingManager instance;

    private ModernOnboardingManager(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    public static void init(Context context, String baseUrl) {
        instance = new ModernOnboardingManager(context, baseUrl);
    }

    public static ModernOnboardingManager getInstance() {
        return instance;
    }
}
