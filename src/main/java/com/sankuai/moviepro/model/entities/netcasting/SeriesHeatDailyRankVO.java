/*
 * One series' daily heat ranking: current rank and heat text, highest and lowest heat text,
 * platform, and days since release. riseRank is an Integer and may be null, unlike the int fields.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public class SeriesHeatDailyRankVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String currHeatDesc;
    public int currRank;
    public long daysAfterReleased;
    public String maxHeatDesc;
    public String minHeatDesc;
    public String name;
    public String platformDesc;
    public Integer riseRank;
    public int seriesId;
}
