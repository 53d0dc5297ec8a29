/*
 * Holds one movie's row in a WeChat heat ranking, with the same rank, movie and release fields as
 * the other ranking rows. It adds the official-account article count, the article read count and
 * the weekly index change with its flag. The rank field is curRank, as in the Weibo row and unlike
 * currRank in the Baidu row.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WeixinHeatRankVO {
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

    //公众号发布文章数
    public String articleNum;
    //文章阅读量
    public String articleReadNum;

    //同比周涨幅
    public float indexChange;
    //周涨幅属性
    public boolean indexChangeExists;
    /**
     * Kept as a String like the Baidu and Weibo index fields, so it is display text only.
     */
    public String weixinIndex;
}
