/*
 * Extends NBAMobileApplication with ModernOnboardingManager, SeatGeekIntegration and Facebook SDK
 * setup, and supplies the onboarding config, intent and check from ModernOnboardingManager.
 * onCreate runs the whole parent startup first, then initializes the onboarding manager and
 * SeatGeekIntegration. The getters here that call ModernOnboardingManager.getInstance() read the
 * manager set up in that step.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.seatgeek.SeatGeekIntegration;
import com.belravel.wnba.liberty.R;

public class LibertyApplication extends NBAMobileApplication implements ProvideOnboardingConfig {
    @Override
    public void onCreate() {
        super.onCreate();
        ModernOnboardingManager.init(this, getString(R.string.config_base_url));
        SeatGeekIntegration.init(
                this,
                getString(R.string.seatgeek_client_id),
                getString(R.string.seatgeek_instance_prefix),
                getString(R.string.seatgeek_instance_name),
                getString(R.string.seatgeek_redirect_uri),
                null
        );
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return ModernOnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        return ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow();
    }

    /**
     * The parent calls this only when isUnitTesting() is false, from inside super.onCreate, so the
     * Facebook SDK starts before ModernOnboardingManager.init runs.
     */
    @Override
    protected void unitTestGatedInit() {
        super.unitTestGatedInit();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    @Override
    public OnboardingConfig provideInstance() {
        return ModernOnboardingManager.getInstance();
    }

    /**
     * Always false, replacing the parent's rule based on Config.isNFLApp and Config.isWNBAApp.
     */
    @Override
    public boolean useStandingsDivider() {
        return false;
    }
}
