/*
 * One month's label and the per-date MovieCalendar entries under it.
 */
package com.sankuai.moviepro.model.entities;

import java.util.List;

public class MonthMovieCalendar {
    public String month;
    public List<MovieCalendar> calendars;
}
