/*
 * Name and description of one perk, as read into STMGroup.Perks.
 */
package com.belravel.nba.mobile.custom.msg.hub.data;

/**
 * One perk of the member's group.
 */
public class STMPerk {
    public String Name;
    public String Description;
}
