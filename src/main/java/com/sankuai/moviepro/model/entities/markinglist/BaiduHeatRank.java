/*
 * Holds one movie's row in a Baidu heat ranking. The row carries the rank and the rise in rank,
 * the movie's identity and release text, and the want-to-see count. It also carries the Baidu
 * index and its change, plus the top province and the gender shares. Every field is public and the
 * class has no logic.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BaiduHeatRank {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当前排名
    public int currRank;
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


    /**
     * The index is kept as a String, so it arrives as display text and not as a number to compute
     * with.
     */
    public String baiduIndex;
    public float indexChange;
    public boolean indexChangeExists;
    //最高关注占比省份
    public String topProvince;
    //男性关注度占比
    public String bigGender;
    //女性关注度占比
    public String smallGender;
}
