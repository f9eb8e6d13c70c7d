// Stand-in for the maker's framework: the analytics hooks of the application.
package com.belravel.common.android.analytics;

import java.util.ArrayList;

public interface ThirdPartyAnalyticsInterface {
    void trackEvent(String label);

    void trackEventWithExtras(String label, ArrayList<String> params);

    void startTrackingMediaItem(String mediaItemId, double mediaDuration, String mediaProgram, String mediaType);

    void trackMediaEvent(String eventType, String mediaId, double position);
}
