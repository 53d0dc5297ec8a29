/*
 * Per-movie presale sum: an int date, movie id and name, an int presale total with its text, and
 * show date and weekday texts.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;

public class MoviePreSellSumVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int date;
    public String imageUrl;
    public String jumpUrl;
    public long movieId;
    public String movieName;
    public int preSumBox;
    public String preSumBoxDesc;
    public String showDateDesc;
    public String showDateWeekDesc;
}
