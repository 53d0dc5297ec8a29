/*
 * Response envelope whose MovieSchItem carries the compareMovies list and the manageMovieIds
 * array, the same pair that MovieSelectInit holds.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

public class MovieSchResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;

    public PageInfo paging;

    public MovieSchItem data;

    public static class MovieSchItem{
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MYComingMovie> compareMovies;
        public Long[] manageMovieIds;
    }
}
