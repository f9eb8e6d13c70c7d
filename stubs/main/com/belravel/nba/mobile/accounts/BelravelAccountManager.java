// Stand-in for the sign-in service, not rebuilt: holds the ticket that sign-in cached.
package com.belravel.nba.mobile.accounts;

public class BelravelAccountManager {
    private static String cachedTicket;

    /** What a sign-in does once it has a ticket. */
    public static void cacheAccessTicket(String ticket) {
        cachedTicket = ticket;
    }

    public static String getCachedAccessTicket() {
        return cachedTicket;
    }
}
