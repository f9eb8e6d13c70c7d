/*
 * Plain data holder for one travel option; its coordinates stay as strings, and subwayLines starts
 * empty rather than null.
 */
package com.belravel.nba.mobile.custom.msg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One travel option of the Getting to the Garden feed; Serializable, since lists go through intents. */
public class GttgEntry implements Serializable {
    public String title, address, phone, website, latitude, longitude;
    public boolean isDisabledAccessFriendly;
    public List<String> subwayLines = new ArrayList<String>();
}
