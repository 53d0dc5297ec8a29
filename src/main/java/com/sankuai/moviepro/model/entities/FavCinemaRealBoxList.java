/*
 * A list of FavCinema entries, with a numeric timestamp and two text forms of the update state.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class FavCinemaRealBoxList {
    public long timestamp;
    public String updateInfo;
    public String updateTime;
    public List<FavCinema> fav;
}
