// Stand-in for the maker's framework: what the onboarding screen asks of a configuration.
package com.belravel.common.android.onboarding.interfaces;

import org.json.JSONObject;

import java.util.List;

public interface OnboardingConfig {
    boolean hasOnBoardingPagesToShow();

    /** The fetched pages never shown, each with "id", "title" and "text". */
    List<JSONObject> getPagesToShow();

    void markShown(JSONObject page);
}
