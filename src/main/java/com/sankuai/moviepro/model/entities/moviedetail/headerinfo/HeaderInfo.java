/*
 * Top-level container for a title's detail header, aggregating most other entities in this package
 * as public fields. It holds no logic, and each nested object may be absent, so consumers must
 * null-check it. Three int constants name the status values 0, 1 and 2; the status field is a
 * plain int, and nothing here restricts it to those values.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.netcasting.MarketingInfo;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class HeaderInfo implements Serializable {
    public static final int MOVIE_STATUS_SHOW_NOT = 0;
    public static final int MOVIE_STATUS_SHOWING = 1;
    public static final int MOVIE_STATUS_END = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    //红包图标
    public RedEnvelope redEnvelope;

    //关注
    public boolean attention;

    //状态
    public int status;

    //影片类型
    public int movieType;

    //用于分享
    public ShareBoxDetail shareBoxDetail;

    //电影的基本信息
    public BasicInfo basicInfo;

    //动态奖项徽章
    public DynamicAward dynamicAward;

    //票房详情
    public BoxDetail boxDetail;

    //排期信息
    public ScheduleInfo scheduleInfo;

    //公众口碑
    public PublicPraise publicPraise;

    //海报列表
    public List<Poster> posterList;

    //作战报告
    public String warReportDesc;

    //全球评分
    public GlobalRate globalRating;
    //营销数据
    public MarketingData marketingData;

    //营销信息
    public MarketingInfo marketingInfo;

    /**
     * Holds the ranked hot-search entries.
     */
    public HotSearchInfo hotSearchInfo;

    //预售表现
    public PreSalePerformanceV2 preSalePerformanceV2;
}
