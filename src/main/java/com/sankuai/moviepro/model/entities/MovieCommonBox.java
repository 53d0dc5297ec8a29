/*
 * One film's box-office row. box is the only raw figure, a long, while rates and info lines arrive
 * as preformatted strings. releaseInfoColor goes with releaseInfo.
 */
package com.sankuai.moviepro.model.entities;

public class MovieCommonBox {
    public String avgSeatView;
    public String avgShowView;
    public String seatRate;
    public String avgViewBox;
    public String boxRate;
    public long box;
    public String boxInfo;

    public String onlineBoxRate;
    public String onlineBoxInfo;

    public String onlineViewRate;
    public String onlineViewInfo;

    public String releaseInfo;
    public String releaseInfoColor;

    public String showRate;
    public String showInfo;

    public String sumBoxInfo;

    public String viewInfo;

    public int movieId;
    public String movieName;

}
