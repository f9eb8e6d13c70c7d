package com.belravel.nba.mobile.custom.msg.hub.resolvers;

/**
 * yc://stmhub[/perks] opens STMHubPerksActivity, loading the member first when needed.
 */
public class WGUPerksResolver extends MSGSTMHubResolver {
    public WGUPerksResolver() {
        super("perks");
    }
}
