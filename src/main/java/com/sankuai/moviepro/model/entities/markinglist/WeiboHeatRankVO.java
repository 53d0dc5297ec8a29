/*
 * Holds one movie's row in a Weibo heat ranking, with the same rank, movie and release fields as
 * the other ranking rows. It adds the weekly index change, its flag, and the Weibo index and post
 * totals as text. The rank field is named curRank here, where the Baidu and market rows use
 * currRank.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WeiboHeatRankVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当前排名
    public int curRank;
    //上升排名
    public int riseRank;
    //电影id
    public int movieId;
    //电影封面图
    public String imageUrl;
    //电影名称
    public String movieName;
    //发行信息
    public String releaseInfo;
    public String releaseDaysInfoColor;
    //上映or预计上映的时间信息
    public String releaseDaysInfo;
    public String sumBoxInfo;
    //想看数
    public int wishNum;

    //同比周涨幅
    public float indexChange;
    //周涨幅属性
    public boolean indexChangeExists;
    /**
     * The index and both counts are Strings, so they are shown as given rather than computed on.
     */
    public String weiboIndex;
    public String weiboCount;
    //累计热度
    public String totalWeiboCount;
}
