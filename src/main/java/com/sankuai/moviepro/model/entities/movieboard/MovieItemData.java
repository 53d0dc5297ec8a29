package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Four text attributes of a movie, yearMonth, screenwriter, movieType and area, with no behavior.
 */
public class MovieItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String yearMonth;
    public String screenwriter;
    public String movieType;
    public String area;


}
