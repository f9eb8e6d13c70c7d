/*
 * Holds the roster as a plain list of name and photo pairs, built either by copying an existing
 * list or by reading a roster XML node.
 */
package com.belravel.nba.mobile.cheerleaders.roster;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/** The cheerleaders, from the intent extras or from <roster><cheerleader name=".." photo=".."/></roster>. */
public class CheerleaderRosterData extends ArrayList<CheerleaderRosterData.Cheerleader> {

    public CheerleaderRosterData(ArrayList<Cheerleader> cheerleaders) {
        super(cheerleaders);
    }

    public CheerleaderRosterData(Node node) {
        // Adds one entry per cheerleader child, in document order.
        for (Node cheerleader : node.getChildren("cheerleader"))
            add(new Cheerleader(cheerleader.getAttribute("name"), cheerleader.getAttribute("photo")));
    }

    /**
     * Serializable so that a roster of these can travel in intent extras.
     */
    public static class Cheerleader implements Serializable {
        public String name, photo;

        public Cheerleader(String name, String photo) {
            this.name = name;
            this.photo = photo;
        }
    }
}
