/*
 * One cinema search hit: id, name, address and a distance kept as text.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SearchCinemaInfo {
    public int cinemaId;
    public String cinemaName;
    public String address;
    public String distance;
}
