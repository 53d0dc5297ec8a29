/*
 * One movie's Wuliao row: trailer count and play count, each as a display string paired with a
 * float value.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleMarketingWuliaoVO extends ScheduleMarketing{
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String releaseInfo;
    public String trailerNumDesc;
    public float trailerNumValue;
    public String playCountDesc;
    public float playCountValue;
}
