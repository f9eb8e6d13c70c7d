package com.belravel.nba.mobile.custom.msg.hub.resolvers;

/**
 * yc://stmhub/events opens STMHubEventsActivity, loading the member first when needed.
 */
public class WGUEventUrlResolver extends MSGSTMHubResolver {
    public WGUEventUrlResolver() {
        super("events");
    }
}
