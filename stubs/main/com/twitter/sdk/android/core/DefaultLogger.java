// Stand-in for the Twitter Kit SDK, which no registry serves: keeps its log level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
