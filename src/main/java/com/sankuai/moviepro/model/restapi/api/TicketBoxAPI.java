package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.PresellBoxList;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.board.DyBoardData;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.IndicateDate;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;

import java.util.List;

import rx.Observable;

/**
 * Every endpoint here except getCurrentCalendarRange sends the boolean refresh flag as an HTTP
 * header, not as a query parameter.
 */
public interface TicketBoxAPI {
    @GET("/api/mboxapi/dailyBox/list.json")
    Observable<CurrentDayBoxList> getCurrentDayBoxes(@Header("refresh") boolean refresh, @Query("typeId") int typeId);

    @GET("/api/mboxapi/market/statistic/list.json")
    Observable<List<TicketBoxTrend>> getTicketBoxTrend(@Header("refresh") boolean refresh, @Query("typeId") int typeId, @Query("date") String queryDate, @Query("cnt") int limit);

    /**
     * releaseDate is a boxed Integer, so it may be null, and Retrofit then leaves it out of the
     * query.
     */
    @GET("/api/movie/box/releaseSituation/dateRange.json")
    Observable<List<ScheduleCalendarRange>> getCurrentCalendarRange(@Query("movieId") long movieId, @Query("releaseDate") Integer releaseDate);

    /**
     * beginDate and endDate are boxed, so null drops them from the query. The primitive parameters
     * and isSplit are always sent.
     */
    @GET("/api/cinema/minute/boxV2.json")
    Observable<Box> getHomeBoxCity(@Header("refresh") boolean refresh, @Query("cityId") int cityId, @Query("cityTier") int cityTier, @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("type") int type, @Query("isSplit") boolean isSplit, @Query("provinceCode") int provinceCode);

    /**
     * Same date, type and isSplit parameters as getHomeBoxCity, without cityId, cityTier or
     * provinceCode.
     */
    @GET("/promovie/api/box/nationalV2.json")
    Observable<Box> getHomeBox(@Header("refresh") boolean refresh, @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("type") int type, @Query("isSplit") boolean isSplit);

    /**
     * queryDate is a primitive int here, so unlike the nullable box dates it is always sent.
     */
    @GET("/api/marketing/douyin/series/rankV2.json")
    Observable<DyBoardData> getDyBoards(@Header("refresh") boolean refresh, @Query("queryDate") int queryDate, @Query("type") int type);

    @GET("/api/marketing/douyin/series/rank/dateRange.json")
    Observable<DateRange> getDyRange(@Header("refresh") boolean refresh, @Query("type") int type);

    /**
     * Celebrity boards (霸屏榜 and 飙升榜) share the douyin boards' date and type parameters; their
     * selectable dates come from rank/dateRange.
     */
    @GET("/api/marketing/celebrity/occupyScreen/rank.json")
    Observable<List<ActorBoard>> getActorScreenBoard(@Header("refresh") boolean refresh, @Query("queryDate") String queryDate, @Query("type") int type);

    @GET("/api/marketing/celebrity/soar/rank.json")
    Observable<List<ActorBoard>> getActorRisingBoard(@Header("refresh") boolean refresh, @Query("queryDate") String queryDate, @Query("type") int type);

    @GET("/api/marketing/celebrity/rank/dateRange.json")
    Observable<DateRange> getActorBoardRange(@Header("refresh") boolean refresh);

    /**
     * The older net-celebrity (红人) ranks of one platform (1 Douyin, 2 Kuaishou): the days they can show, and one rank
     * type (0 likes, 1 plays, 2 fans, 3 men, 4 women) of one day. No caller names their paths; they are guesses in the
     * celebrity rank family above.
     */
    @GET("/api/marketing/netcelebrity/rank/dateRange.json")
    Observable<DateRange> getNetCelebrityRankRange(@Header("refresh") boolean refresh, @Query("platform") int platform);

    @GET("/api/marketing/netcelebrity/rank.json")
    Observable<List<NetStartRankVO>> getNetCelebrityRank(@Header("refresh") boolean refresh, @Query("queryDate") String queryDate, @Query("platform") int platform, @Query("type") int type);

    @GET("/promovie/api/presell/box/list.json")
    Observable<MoviePreSaleBoxList> getPreSaleDailyBox(@Header("refresh") boolean refresh);

    /**
     * The presell box office of one future day (date as yyyyMMdd, cnt days), for the older presell page
     * (PresellTicketBoxActivity). The path is the older data source's /future/date/box.json under the
     * /api/mboxapi prefix its sibling /dailyBox/list.json and /market/statistic/list.json carry here (guess).
     */
    @GET("/api/mboxapi/future/date/box.json")
    Observable<PresellBoxList> getPresellBoxes(@Header("refresh") boolean refresh, @Query("date") String date, @Query("cnt") int cnt);

    @GET("/api/movie/box/calendar/color.json")
    Observable<List<IndicateDate>> getIndicateDate(@Header("refresh") boolean refresh);

    @GET("/api/probasics/config/home/buttons.json")
    Observable<List<MovieHeaderBoxText>> getTopButton(@Header("refresh") boolean refresh, @Query("interfaceVersion") int interfaceVersion);

    /**
     * The old marketing lists (营销榜): the movie type tabs with their category, release and rank type tabs, the
     * selectable dates of one list, and the list itself. The paths follow the marketing family above; no caller of
     * the current app names them, so they are guesses.
     */
    @GET("/api/marketing/heat/rank/tabs.json")
    Observable<HeatRankTabs> getHeatRankTabs(@Header("refresh") boolean refresh);

    @GET("/api/marketing/heat/rank/dateRange.json")
    Observable<List<DateRange>> getHeatRankDateRanges(@Header("refresh") boolean refresh, @Query("movieType") int movieType, @Query("releaseType") int releaseType, @Query("rankType") int rankType);

    @GET("/api/marketing/heat/rank/list.json")
    Observable<HeatRankList> getHeatRankList(@Header("refresh") boolean refresh, @Query("movieType") int movieType, @Query("releaseType") int releaseType, @Query("rankType") int rankType, @Query("queryDate") String queryDate, @Query("dateType") int dateType);
}
