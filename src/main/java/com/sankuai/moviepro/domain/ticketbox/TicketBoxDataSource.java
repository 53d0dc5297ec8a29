package com.sankuai.moviepro.domain.ticketbox;

import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.board.DyBoardData;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;

import java.util.List;

import rx.Observable;

/**
 * Box office data requests. Each method returns an rx Observable, and the implementation forwards
 * to its API service.
 */
public interface TicketBoxDataSource {

    /**
     * sdate and edate are boxed and may be null. In mode 1 cityId and regionId are ignored, and
     * pageSize is used only in that mode.
     */
    Observable<Box> getHomeBoxes(boolean overSea, int cityId, int regionId, Integer sdate, Integer edate, int orderBy, boolean asc, int mode, int pageSize);

    Observable<MoviePreSaleBoxList> getPreSaleBoxes(boolean isRoutineRefresh);

    /**
     * movieId is a long here, while the trend request takes an int movie id.
     */
    Observable<List<ScheduleCalendarRange>> getCurrentCalendarRanges(long movieId, int cityId);

    /**
     * 获取实时票房列表页-今日票房
     *
     * @param offSea    是否为海外
     * @param showToday 是否显示今日票房
     */
    Observable<CurrentDayBoxList> getCurrentDayBoxes(boolean offSea, int showToday);

    /**
     * 获取点映-票房
     *
     * @param date        特色点映日期
     * @param orderType   排序类型
     */
    Observable<DyBoardData> getDyBoards(boolean offSea, int date, int orderType);

    /**
     * 获取当前可选的特色点映日期列表
     *
     * @param offSea    是否为海外
     * @param showToday 是否显示今日票房
     */
    Observable<DateRange> getDyRange(boolean offSea, int showToday);

    /** 影人霸屏榜 of one day (yyyyMMdd) and category (0 综合 1 电影 2 剧集 3 综艺). */
    Observable<List<ActorBoard>> getActorScreenBoard(boolean refresh, String date, int rankType);

    /** 影人飙升榜 of one day and category. */
    Observable<List<ActorBoard>> getActorRisingBoard(boolean refresh, String date, int rankType);

    /** The days the celebrity boards can show. */
    Observable<DateRange> getActorBoardRange(boolean refresh);

    /** The days the older net-celebrity ranks of a platform can show. */
    Observable<DateRange> getNetCelebrityRankRange(boolean refresh, int platform);

    /** One net-celebrity rank of a platform, type and day (yyyyMMdd). */
    Observable<List<NetStartRankVO>> getNetCelebrityRank(boolean refresh, String date, int platform, int rankType);

    /**
     * 实时票房页-票房趋势（本周票房）
     *
     * @param overSea   是否为海外
     * @param movieId   影片id
     * @param date      上映日期
     * @param pageIndex 分页
     */
    Observable<List<TicketBoxTrend>> getTicketBoxTrend(boolean overSea, int movieId, String date, int pageIndex);

    Observable<HeatRankTabs> getHeatRankTabs(boolean refresh);

    Observable<List<DateRange>> getHeatRankDateRanges(boolean refresh, int movieType, int releaseType, int rankType);

    Observable<HeatRankList> getHeatRankList(boolean refresh, int movieType, int releaseType, int rankType, String queryDate, int dateType);
}
