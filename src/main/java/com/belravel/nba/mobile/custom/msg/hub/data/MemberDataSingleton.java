/*
 * One process-wide holder for the loaded STMMember; getMember returns null until setMember has
 * stored one.
 */
package com.belravel.nba.mobile.custom.msg.hub.data;

/**
 * The signed-in member, kept once MSGSTMHubResolver has loaded it.
 */
public enum MemberDataSingleton {
    INSTANCE;

    private STMMember member;

    public STMMember getMember() {
        return member;
    }

    public void setMember(STMMember member) {
        this.member = member;
    }
}
