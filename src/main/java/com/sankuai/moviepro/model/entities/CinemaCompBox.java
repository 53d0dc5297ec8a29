/*
 * Flat record of one cinema's daily box, viewer and average-attendance figures, with their change
 * rates and rank change, plus date and name labels. Every field is public and set directly.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaCompBox {
  public int dailyAvgShowPerson;
  public int dailyRank;
  public int cinemaId;
  public int changeRank;
  public int cityId;
  public float avgShowPersonChangerRate;
  public int dailyViewerNum;
  public float boxChangeRate;
  public int dailyBox;
  public float viewerChangerRate;
  public String dateTag;
  public String date;
  public String cinemaName;
  public String cityName;
}
