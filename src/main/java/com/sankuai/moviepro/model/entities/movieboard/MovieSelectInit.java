/*
 * Initial data for movie selection: comparison movies, the manageMovieIds array, a calendar start
 * and end time with its location, and an allReleased flag.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieSelectInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MYComingMovie> compareMovies;
    public Long[] manageMovieIds;
    public long calendarStartTime;
    public long calendarEndTime;
    public String calendarLocation;
    public boolean allReleased;
}
