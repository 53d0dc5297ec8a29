/*
 * Same envelope as MYComingMovieResult, except that data is the MYComingMovie list itself, not an
 * object wrapping it.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

public class MYWbShowMovieResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;

    public PageInfo paging;

    public List<MYComingMovie> data;
}
