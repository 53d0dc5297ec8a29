package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class NetStartRankVO {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The rank is an int, but the fan count and index values arrive as strings.
     */
    public int curRank;// 当前排名
    public String fansNumDesc;// 粉丝量
    public String imageUrl; // 照片
    public String majorIndexDesc;// 主要指标
    public String minorIndexDesc;// 次要指标
    public String name;// 姓名

    public int platformType;// 平台类型
    public long platformUserId;// 平台id
    /** Whether the row opens a detail page, and that page's link (the older rank screen opens it on a tap). */
    public boolean detailAvailable;
    public String urlId;
}
