/*
 * One movie's Weixin row for the schedule marketing board, where the index, the article reads and
 * the article count each come as a display string plus a float.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleMarketingWeixinVO extends ScheduleMarketing{
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String releaseInfo;
    public String weixinIndex;
    public float weixinIndexValue;
    public boolean indexChangeExists;
    public float indexChange;
    public String articleReadNumDesc;
    public float articleReadNumValue;
    public String articleNumDesc;
    public float articleNumValue;
}
