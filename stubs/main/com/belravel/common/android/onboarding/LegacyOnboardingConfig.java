// Stand-in for the maker's framework: onboarding pages fetched from <baseUrl>/onboarding.json, shown ones kept in SharedPreferences.
package com.belravel.common.android.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingPageActionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingSettingsChecker;
import com.belravel.common.android.util.DLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LegacyOnboardingConfig implements OnboardingConfig {
    private static LegacyOnboardingConfig instance;

    private final SharedPreferences shown;
    private final List<JSONObject> pages = new CopyOnWriteArrayList<>();

    public static void init(Context context, boolean enabled, String baseUrl, OnboardingSettingsChecker settingsChecker, OnboardingPageActionFactory pageActionFactory) {
        instance = new LegacyOnboardingConfig(context, enabled ? baseUrl : null);
    }

    public static LegacyOnboardingConfig getInstance() {
        return instance;
    }

    /** Starts fetching the pages off the main thread; none when baseUrl is null. */
    protected LegacyOnboardingConfig(Context context, String baseUrl) {
        shown = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
        if (baseUrl == null) return;
        new Thread(() -> {
            try {
                JSONArray fetched = new JSONArray(new String(ConnectionFactory.getConnection(baseUrl + "/onboarding.json", ConnectionFactory.RequestMethod.GET, null, null, null, false, true).data));
                for (int i = 0; i < fetched.length(); i++) pages.add(fetched.getJSONObject(i));
            } catch (Exception e) {
                DLog.e("Onboarding pages failed", e);
            }
        }).start();
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        return !getPagesToShow().isEmpty();
    }

    @Override
    public List<JSONObject> getPagesToShow() {
        List<JSONObject> toShow = new ArrayList<>();
        for (JSONObject page : pages) if (!shown.getBoolean(page.optString("id"), false)) toShow.add(page);
        return toShow;
    }

    @Override
    public void markShown(JSONObject page) {
        shown.edit().putBoolean(page.optString("id"), true).apply();
    }
}
