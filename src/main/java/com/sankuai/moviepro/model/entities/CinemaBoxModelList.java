/*
 * Holds one batch of CinemaBoxModel rows together with a hasMore flag from the same data.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CinemaBoxModelList {
  public List<CinemaBoxModel> cinemaBoxModelList;
  public boolean hasMore;
}
