/*
 * Reuses WhereToWatchResolver's web-link handling under the filtervideo feature, with the same url
 * and title parameters.
 */
package com.belravel.nba.mobile.custom.msg.hub.resolvers;

import com.belravel.nba.mobile.custom.msg.WhereToWatchResolver;

/**
 * yc://filtervideo?url=...&title=... opens the address in WebActivity.
 */
public class FilterVideoResolver extends WhereToWatchResolver {
    public FilterVideoResolver() {
        super("filtervideo");
    }
}
