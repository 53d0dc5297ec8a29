/*
 * A location string with a list of month calendars.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieCalendarData {
    public String location;
    /**
     * Gson reads the JSON key "detail" into movieCalendars.
     */
    @SerializedName("detail")
    public List<MonthMovieCalendar> movieCalendars;
}
