/*
 * Flat row for one movie that combines box office data (total, online and share texts, and the raw
 * box value) with screening data (show count and show, seat and prime-time texts and rates).
 * isTitle and isEmpty are plain flags on the row. Most values arrive as preformatted strings;
 * show, box and movieId are the only numeric ones.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieBoxAndShow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String releaseInfo;
    public String releaseInfoColor;
    public String sumBoxInfo;
    public String boxInfo;
    public String onlineBoxInfo;
    public String boxRate;
    public String onlineBoxRate;
    public String avgShowView;
    public String showInfo;
    public int show;
    public String onlineViewInfo;
    public String showRate;
    public String onlineViewRate;
    public String seatRate;
    public long box;
    public long movieId;
    public String movieName;
    public String viewInfo;
    public String primeShowInfo;
    public String primeSeatInfo;
    public String primeShowRate;
    public String primeSeatRate;
    public boolean isTitle;
    public boolean isEmpty;
    public String avgViewBox;
    public String seatInfo;
    public String avgSeatView;
}
