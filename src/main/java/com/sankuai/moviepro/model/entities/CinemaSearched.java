/*
 * Minimal search hit for a cinema: its id, name and address.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":cinemas")
public class CinemaSearched {
    public String address;
    public int cinemaId;
    public String cinemaName;

}
