/*
 * Holds the league, app id and cards style in static fields. loadStaticConfig sets fixed defaults
 * without a Context, and loadContextConfig overwrites all three from resources, so whichever ran
 * last decides. The league checks compare LEAGUE to a fixed name.
 */
package com.belravel.nba.mobile.util.config;

import android.content.Context;

import com.belravel.wnba.liberty.R;

/**
 * The app's league and identity. The static part needs no Context; the context part reads the
 * app's own resources.
 */
public class Config {
    public static String LEAGUE;
    public static String APP_ID;
    private static boolean cardsStyle;

    public static void loadStaticConfig() {
        LEAGUE = "NBA";
        APP_ID = "";
        cardsStyle = false;
    }

    public static void loadContextConfig(Context context) {
        LEAGUE = context.getString(R.string.config_league);
        APP_ID = context.getString(R.string.config_app_id);
        cardsStyle = context.getResources().getBoolean(R.bool.config_cards_style);
    }

    /**
     * Before either load, LEAGUE is null, and the literal-first equals then gives false for every
     * league check.
     */
    public static boolean isNBAApp() { return "NBA".equals(LEAGUE); }

    public static boolean isNBADLeagueApp() { return "NBADL".equals(LEAGUE); }

    public static boolean isWNBAApp() { return "WNBA".equals(LEAGUE); }

    public static boolean isNBLApp() { return "NBL".equals(LEAGUE); }

    public static boolean isNCAAApp() { return "NCAA".equals(LEAGUE); }

    public static boolean isNHLApp() { return "NHL".equals(LEAGUE); }

    public static boolean isAHLApp() { return "AHL".equals(LEAGUE); }

    public static boolean isNFLApp() { return "NFL".equals(LEAGUE); }

    /**
     * True for both the NBA and the NBADL league names.
     */
    public static boolean isNBAFeature() { return isNBAApp() || isNBADLeagueApp(); }

    public static boolean isCardsStyleApp() { return cardsStyle; }
}
