/*
 * A Gson target whose field names match the server's JSON keys, so renaming a field stops that key
 * from being read.
 */
package com.belravel.nba.mobile.custom.msg.hub.data;

import java.util.List;

/**
 * The member as the sign-on server's JSON names it (read with Gson).
 */
public class STMMember {
    public String FullName;
    public String VeritixAccountNumber;
    public STMGroup Group;

    public static class STMGroup {
        public List<STMSetting> Settings;
        public List<STMPerk> Perks;
        public String IconUrl;
    }
}
