/*
 * Plain data holder for one city: a timestamp, view, box and update text, and the city's name,
 * rank and id.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class RealCinemaBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public String viewInfo;
    public String boxInfo;
    public String updateInfo;
    public String cityName;
    public String cityRank;
    public int cityId;
}
