/*
 * Groups the MovieCalendar entries of one month under that month's label, as listed by
 * MovieCalendarData.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;

import java.util.List;

public class MonthMovieCalendar {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String month;
    public List<MovieCalendar> calendars;

}
