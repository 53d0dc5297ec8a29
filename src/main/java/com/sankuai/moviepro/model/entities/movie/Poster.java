/*
 * Describes one poster: an id, title, city, image and reference URLs, start and end times as long
 * values, and an int frequency.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * 海报信息
 */
@ParseNodePath
public class Poster {
  public static ChangeQuickRedirect changeQuickRedirect;
  public long id;
  public String title;
  public String city;

  public String imageUrl;
  public String refUrl;

  public long startTime;
  public long endTime;
  public int frequency;
}
