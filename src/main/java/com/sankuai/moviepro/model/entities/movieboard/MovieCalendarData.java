/*
 * Calendar payload: a list of month groups read from the JSON field detail, next to a location
 * string.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCalendarData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this field from the JSON key detail, not from movieCalendars.
     */
    @SerializedName("detail")
    public List<MonthMovieCalendar> movieCalendars;

    public String location;

}
