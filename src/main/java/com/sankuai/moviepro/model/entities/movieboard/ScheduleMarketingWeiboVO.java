/*
 * One movie's Weibo row for the schedule marketing board, pairing each measure's display string
 * with a float value.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleMarketingWeiboVO extends ScheduleMarketing{
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String releaseInfo;
    public String weiboIndex;
    public float weiboIndexValue;
    /**
     * Reads false when unset, and indexChange then reads 0.
     */
    public boolean indexChangeExists;
    public float indexChange;
    public String weiboCount;
    public float weiboCountValue;
}
