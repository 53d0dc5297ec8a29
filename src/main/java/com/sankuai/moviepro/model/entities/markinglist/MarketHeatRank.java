/*
 * Holds one movie's row in a market heat ranking. The row has the rank and the rise in rank, the
 * movie's identity, release and box-office text, and the want-to-see count. It adds two figures,
 * the total trailer plays and the trailer count, both kept as Strings. Every field is public and
 * the class has no behaviour.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MarketHeatRank {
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
     * 总播放量
     */
    public String playCount;
    /**
     * 总预告片数
     */
    public String trailerNum;
}
