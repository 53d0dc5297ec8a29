/*
 * The same cinema fields as FavCinema, with onlineBoxRate in place of avgShowView and all figures
 * held as strings.
 */
package com.sankuai.moviepro.model.entities;

public class FollowCinemaInfo {

    public String boxInfo;
    public int cinemaId;
    public String cinemaName;
    public String cityName;
    public String cityRankInfo;
    public String onlineBoxRate;
    public String viewInfo;
}
