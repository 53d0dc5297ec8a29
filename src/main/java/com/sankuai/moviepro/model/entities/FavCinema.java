/*
 * One cinema's id, name and city, with its box, view and rank figures held as display strings.
 */
package com.sankuai.moviepro.model.entities;

public class FavCinema {

    public String avgShowView;
    public String boxInfo;
    public int cinemaId;
    public String cinemaName;
    public String cityName;
    public String cityRankInfo;
    public String viewInfo;
}
