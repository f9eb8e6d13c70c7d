// Stand-in for the Twitter Kit SDK, which no registry serves: keeps the configuration it is given.
package com.twitter.sdk.android.core;

public class Twitter {
    public static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
