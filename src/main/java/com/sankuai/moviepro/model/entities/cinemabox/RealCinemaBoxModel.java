/*
 * Plain holder for one cinema row: rank, cinema id and name, plus box, view, average and colour
 * values kept as strings, and a jump URL.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class RealCinemaBoxModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rank;
    public int cinemaId;
    public String cinemaName;
    public String boxInfo;
    public String viewInfo;
    public String color;
    public String avgShowView;
    public String avgViewBox;
    public String jumpUrl;
}
