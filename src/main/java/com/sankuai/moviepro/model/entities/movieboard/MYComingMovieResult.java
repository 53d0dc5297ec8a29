/*
 * Envelope for a paged upcoming-movie response: a success flag, paging info, and a data object
 * whose movies list holds the MYComingMovie entries.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

public class MYComingMovieResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;

    public PageInfo paging;

    public MYComingMovieData data;

    public static class MYComingMovieData{
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MYComingMovie> movies;
    }
}
