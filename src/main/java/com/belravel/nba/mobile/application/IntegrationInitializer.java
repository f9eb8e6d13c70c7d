/*
 * Configures legacy onboarding and fills the shared resolver from YCUrlResolver.get() with the
 * integration and feature resolvers this app handles, using the given activity for context and
 * string resources. init runs onboarding setup first, then AppetizeUrlResolver, then the feature
 * resolvers in a fixed order, and ends with the setupSTMHub group. Each resolver goes in through
 * either addFeatureResolver or addOrOverrideFeatureResolver, whichever its call uses.
 * NBAMobileApplication.onCreate calls YCUrlResolver.init and stores the same shared resolver.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.integrations.appetize2_5.AppetizeUrlResolver;
import com.belravel.nba.mobile.custom.msg.GettingToTheGardenResolver;
import com.belravel.nba.mobile.custom.msg.WhereToWatchResolver;
import com.belravel.nba.mobile.custom.msg.garden366.Garden366Resolver;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.DiscountCardResolver;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.FilterVideoResolver;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.MSGSTMHubResolver;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.WGUEventUrlResolver;
import com.belravel.nba.mobile.custom.msg.hub.resolvers.WGUPerksResolver;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.seatgeek.SeatGeekResolver;
import com.belravel.wnba.liberty.R;

public class IntegrationInitializer {

    /**
     * The application is taken from the activity only to read the SeatGeekResolver resource
     * strings, while onboarding setup uses the activity and its application context directly.
     */
    public void init(Activity activity) {
        Application application = activity.getApplication();
        setupOnboarding(activity);
        setupAppetize();

        YCUrlResolver.get().addFeatureResolver(new MSGSTMHubResolver());
        YCUrlResolver.get().addFeatureResolver(new WhereToWatchResolver());
        YCUrlResolver.get().addFeatureResolver(new GettingToTheGardenResolver());
        YCUrlResolver.get().addFeatureResolver(new Garden366Resolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new FilterVideoResolver());
        // SeatGeekResolver receives the client id, the instance name and the redirect URI from
        // string resources, in that order.
        YCUrlResolver.get().addFeatureResolver(
                new SeatGeekResolver(
                    application.getResources().getString(R.string.seatgeek_client_id),
                    application.getResources().getString(R.string.seatgeek_instance_name),
                    application.getResources().getString(R.string.seatgeek_redirect_uri)
                )
        );

        setupSTMHub();


    }

    private void setupAppetize() {
        // The resolver gets a true flag and the R.id of the overlay background view.
        YCUrlResolver.get().addIntegrationResolver(new AppetizeUrlResolver(true, R.id.yinz_menu_activity_overlay_background));
    }

    private void setupOnboarding(Activity activity) {
        LegacyOnboardingConfig.init(
                activity.getApplicationContext(),
                YinzMenuActivity.ONBOARDING_ENABLED,
                activity.getString(R.string.config_base_url),
                new DefaultOnboardingSettingsChecker(activity),
                new DefaultOnboardingPageActionFactory());
    }

    /**
     * The event, perks and discount card resolvers are all registered through
     * addOrOverrideFeatureResolver, after every resolver added in init.
     */
    private void setupSTMHub() {
        YCUrlResolver.get().addOrOverrideFeatureResolver(new WGUEventUrlResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new WGUPerksResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new DiscountCardResolver());
    }
}
