/*
 * A mutable holder for one day's date, text, image address and day number.
 */
package com.belravel.nba.mobile.custom.msg.garden366;

/** One day of Garden366; dayOfYear is an Integer since it tags the day's row. */
public class Garden366Day {
    public String date, text, imageUrl;
    public Integer dayOfYear;
}
