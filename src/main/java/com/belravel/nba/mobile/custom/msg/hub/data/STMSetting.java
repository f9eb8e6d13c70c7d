/*
 * A name and value pair from STMGroup.Settings, both kept as strings.
 */
package com.belravel.nba.mobile.custom.msg.hub.data;

/**
 * One setting of the member's group, e.g. "Limit".
 */
public class STMSetting {
    public String Name;
    public String Value;
}
