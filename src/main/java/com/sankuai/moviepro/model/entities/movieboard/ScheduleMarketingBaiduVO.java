/*
 * One movie's Baidu row for the schedule marketing board, holding type labels and an index, each
 * as display text next to a float value.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleMarketingBaiduVO extends ScheduleMarketing{
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String releaseInfo;
    public String bigGender;//大片型
    public String smallGender;
    public String baiduIndex;
    /**
     * Kept next to the baiduIndex string; the two are set separately, and nothing here keeps them
     * in step.
     */
    public float baiduIndexValue;
    /**
     * A row where this is never set reads false, and indexChange then reads 0.
     */
    public boolean indexChangeExists;
    public float indexChange;
    public float bigGenderValue;
}
