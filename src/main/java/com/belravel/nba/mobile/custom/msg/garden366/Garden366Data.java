/*
 * Parses the Garden366 XML node into a list of Garden366Day entries, keeping the feed's current
 * day number alongside them.
 */
package com.belravel.nba.mobile.custom.msg.garden366;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/** The days, newest first as in <garden366 currentDayOfYear="60"><day dayOfYear="60" date=".." image="..">text</day></garden366>. */
public class Garden366Data extends ArrayList<Garden366Day> {
    public Integer currentDayOfYear;

    public Garden366Data(Node node) {
        // Integer.valueOf throws NumberFormatException when the attribute is not a whole number,
        // so a malformed feed fails the whole parse.
        currentDayOfYear = Integer.valueOf(node.getAttribute("currentDayOfYear"));
        for (Node dayNode : node.getChildren("day")) {
            Garden366Day day = new Garden366Day();
            day.dayOfYear = Integer.valueOf(dayNode.getAttribute("dayOfYear"));
            day.date = dayNode.getAttribute("date");
            day.imageUrl = dayNode.getAttribute("image");
            day.text = dayNode.text;
            add(day);
        }
    }
}
