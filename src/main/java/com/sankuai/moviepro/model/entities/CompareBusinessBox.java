/*
 * Groups a list of CinemaBusinessBox entries under one cinema's id and name.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;

import java.util.List;

public class CompareBusinessBox {
    //影院ID
    public int cinemaId;
    //影院名
    public String cinemaName;
    //列表
    public List<CinemaBusinessBox> list;

}
