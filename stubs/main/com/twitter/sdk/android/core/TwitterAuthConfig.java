// Stand-in for the Twitter Kit SDK, which no registry serves: keeps the app's key and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public final String consumerKey, consumerSecret;

    /**
     * Accepts null values here, unlike Twitter Kit, which throws when the key or secret is null.
     */
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
