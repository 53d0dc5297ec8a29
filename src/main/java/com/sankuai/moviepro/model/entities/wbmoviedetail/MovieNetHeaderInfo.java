/*
 * Aggregates the header of a detail page: platform performance, heat, hot search, marketing, crown
 * rank, praise, posters, basic info, award and latest achievement blocks. movieType selects the
 * detail variant using the MovieDetailType codes. multiPlatform tells the reader whether
 * playPerformance describes several platforms or one. Every block is a separate nullable
 * reference, so consumers must handle any section the response omits.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.LatestAchievement;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BasicInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.DynamicAward;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HotSearchInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.Poster;
import com.sankuai.moviepro.model.entities.netcasting.MarketingInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.DrarevelPraise;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
public class MovieNetHeaderInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds both PlatHotData lists; per its own field comments, only one of them is meant to be
     * read for a given detail type.
     */
    public PlatformPerformance platformPerformance;
    public DrarevelHot drarevelHot;
    public HotSearchInfo hotSearchInfo;
    public MarketingInfo marketingInfo;
    public CrownRank crownRank;
    public String warReportDesc;

    //增加猫眼新口碑
    public DrarevelPraise drarevelPraise;

    /**
     * performanceTitle and boxTitle are plain header strings rendered next to the performance and
     * box blocks.
     */
    public String performanceTitle;
    public String boxTitle;
    // 这里多平台表现
    public List<OnePlatformList> playPerformance;
    public List<Poster> posterList;
    //电影信息
    public BasicInfo basicInfo;
    // 爆米花奖
    public DynamicAward dynamicAward;
    //院线版电影 最新成绩
    public LatestAchievement latestAchievement;
    // 详情类型，取值见 MovieDetailType
    public int movieType;
    // 多平台榜单表现, 为True是多平台, 为False是单平台
    public boolean multiPlatform;
}
