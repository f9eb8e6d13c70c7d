package com.belravel.nba.mobile.custom.msg.hub.resolvers;

/**
 * yc://stmhub/card opens STMHubBarcodeActivity, loading the member first when needed.
 */
public class DiscountCardResolver extends MSGSTMHubResolver {
    public DiscountCardResolver() {
        super("card");
    }
}
