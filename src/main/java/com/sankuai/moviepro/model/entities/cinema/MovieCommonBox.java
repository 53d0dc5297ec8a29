/*
 * One movie's box office row: preformatted texts for total, online and share figures, attendance
 * averages and seat rate, plus the numeric box and movieId, with isTitle flagging the row.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;

public class MovieCommonBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String releaseInfo;
    public String releaseInfoColor;
    public long movieId;
    public String movieName;
    public boolean isTitle;
    public String sumBoxInfo;
    public String boxInfo;
    public String onlineBoxInfo;
    public String boxRate;
    public String onlineBoxRate;
    public String avgShowView;
    public String showInfo;
    public String onlineViewInfo;
    public String showRate;
    public String onlineViewRate;
    public String seatRate;
    public String viewInfo;
    public String avgViewBox;
    public long box;
    public String avgSeatView;
}
