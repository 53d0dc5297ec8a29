/*
 * One calendar day: its date string, a count for that day and a holiday label.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieCalendar {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;
    public int count;
    public String holidayStr;
}
