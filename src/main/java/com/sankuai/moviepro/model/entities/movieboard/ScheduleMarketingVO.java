/*
 * Groups one date's marketing rows into four lists, one per source (Weixin, Baidu, Weibo and
 * Wuliao), each typed to its own ScheduleMarketing subclass.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ScheduleMarketingVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;
    public List<ScheduleMarketingWeixinVO> weixins;
    public List<ScheduleMarketingBaiduVO> baidus;
    public List<ScheduleMarketingWeiboVO> weibos;
    public List<ScheduleMarketingWuliaoVO> wuliaos;
}
