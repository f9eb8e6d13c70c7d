// Stand-in for the Twitter Kit SDK, which no registry serves: the settings Twitter.initialize keeps.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    public Context context;
    public DefaultLogger logger;
    public TwitterAuthConfig authConfig;
    public boolean debug;

    public static class Builder {
        private final TwitterConfig config = new TwitterConfig();

        public Builder(Context context) {
            config.context = context;
        }

        public Builder logger(DefaultLogger logger) {
            config.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            config.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * Gives back the builder's own object on every call, unlike Twitter Kit, which makes a new
         * config.
         */
        public TwitterConfig build() {
            return config;
        }
    }
}
