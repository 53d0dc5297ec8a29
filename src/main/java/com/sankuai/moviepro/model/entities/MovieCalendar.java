/*
 * A date string with its count, one per day inside a MonthMovieCalendar.
 */
package com.sankuai.moviepro.model.entities;

public class MovieCalendar {
    public String date;
    public int count;
}
