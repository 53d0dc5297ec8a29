/*
 * Public-field record for one shadowId and city on a date: daily box and viewer strings, daily
 * rank and rank change, and float change rates.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ShadowCompBox {
    public float avgShowPersonChangerRate;
    public float boxChangeRate;
    public int changeRank;
    public int cityId;
    public String cityName;
    public int dailyAvgShowPerson;
    public String dailyBox;
    public int dailyRank;
    public String dailyViewerNum;
    public String date;
    public String dateTag;
    public int shadowId;
    public float viewerChangerRate;

}
