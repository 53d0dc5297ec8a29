/*
 * Public-field holder for one series row of a daily ranking; the current rank is an int, while the
 * rank rise, platform details and play and Weibo counts are description strings.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

public class SeriesDailyRank {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int currRank;
    public String riseRank;
    public int seriesId;
    public String maxPlatformDesc;
    public String platformInfoDescV2;
    public String releaseInfo;
    public String name;
    public String currSumPlayCountDesc;
    public int daysAfterReleased;
    public String playCountDescV2;
    public String weiboCountDesc;

}
