/*
 * Wraps a MoviePolymerize payload with a success flag and PageInfo paging. Both references may be
 * null.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

public class MoviePolymerizeVO {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public MoviePolymerize data;
    public PageInfo paging;
}
