/*
 * One summary box of a series, made of value, unit, title, share-title and colour strings.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class SeriesMovieBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String valueDesc;
    public String title;
    public String shareTitle;
    public String unitDesc;
    public String color;
}
