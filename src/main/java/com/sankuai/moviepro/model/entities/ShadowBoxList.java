/*
 * Public-field holder of MovieBox rows with movie counts, a total box string and total show
 * number.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ShadowBoxList {

    public List<MovieBox> movieBoxList;
    public int movieCount;
    public int newMovieCount;
    public String totalBox;
    public int totalShowNum;
}
