/*
 * Declares Retrofit-style HTTP endpoints for web-broadcast and TV rankings: series play-count
 * ranks overall and per platform, net-movie rank and box lists, Japanese anime and Korean drama
 * schedules, programme categories, and the series release calendar. Each method is one GET. Its
 * path comes from the annotation and its query names come from @Query, not from the Java parameter
 * names: requestJapanOrKoreaList sends its categories argument as showDate. Results arrive as rx
 * Observables. Most calls carry a refresh header built from a boolean, so it goes out as the text
 * true or false. Some lists have a matching range call that takes the same key, such as
 * getNetRange with platform and requestJapanOrKoreaTimeRange with nationalType.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.SeriesTopRankFullList;
import com.sankuai.moviepro.model.entities.netcasting.DailyNetMovieBoxLists;
import com.sankuai.moviepro.model.entities.netcasting.MonthNetMovieBoxLists;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieDateRange;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangType;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategoryInfo;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTimeRange;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTitleCategory;
import com.sankuai.moviepro.model.entities.netcasting.WbTopTabConfig;
import com.sankuai.moviepro.model.entities.netcasting.calendar.MonthNetCastingCalendar;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;

import java.util.List;

import rx.Observable;

public interface NetCastingAPI {

    /**
     * 网播播放量榜单 (the old netcasting tab's TV / web series / variety lists; the path is a guess)
     */
    @GET("/api/series/playcount/rank/list.json")
    Observable<SeriesTopRankFullList> getSeriesTopRank(@Header("refresh") boolean isRefresh, @Query("seriesType") int seriesType,
                                                       @Query("dateType") int dateType, @Query("date") String date);

    /**
     * 平台播放量榜单 (the old netcasting tab's per-platform lists; the path is a guess)
     */
    @GET("/api/series/platform/playcount/rank/list.json")
    Observable<com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankFullList> getPlatformSeriesRank(@Header("refresh") boolean isRefresh,
            @Query("platform") int platform, @Query("sortType") int sortType, @Query("dateType") int dateType, @Query("date") String date);

    /**
     * 网播电影日期返回
     *
     * @return
     */
    @GET("/proseries/api/netmovie/dateRange.json")
    Observable<NetMovieDateRange> getDateRange(@Header("refresh") boolean isRefresh);

    /**
     * 网播电影榜单
     *
     * @param isRefresh
     * @return
     */
    @GET("/api/series/nethot/netmovie/rank/listV1.json")
    Observable<NetMovieData> getNetData(@Header("refresh") boolean isRefresh, @Query("dateType") int dateType,
                                        @Query("platform") int platform, @Query("date") String date, @Query("rankType") int rankType, @Query("category") String category, @Query("checkedPoint") boolean checkedPoint);

    /**
     * 一网日期
     *
     * @param isRefresh
     * @param platform
     * @return
     */
    @GET("/api/series/nethot/netmovie/dateRangeV1.json")
    Observable<List<NetMovieRangType>> getNetRange(@Header("refresh") boolean isRefresh, @Query("platform") int platform);

    /**
     * 网播电影榜单
     *
     * @param isRefresh
     * @param showDate
     * @return
     */
    @GET("/proseries/api/netmovie/boxRankNew.json")
    Observable<DailyNetMovieBoxLists> requestNetMovieList(@Header("refresh") boolean isRefresh, @Query("date") int showDate);


    /**
     * Monthly partner of requestNetMovieList: it uses the same refresh header, but sends the
     * period as an int month plus an int type and decodes into MonthNetMovieBoxLists, not
     * DailyNetMovieBoxLists. Both values are primitives, so both are always in the query string,
     * and a type of 0 goes out as type=0.
     */
    @GET("/proseries/api/netmovie/monthBoxRankNew.json")
    Observable<MonthNetMovieBoxLists> requestNetMovieMonthList(@Header("refresh") boolean isRefresh, @Query("month") int showMonth, @Query("type") int type);

    /**
     * 获得节目类型列表
     *
     * @return
     */
    @GET("/proseries/api/programme/category.json")
    Observable<ProgramsCategoryInfo> requestProgramsCategories(@Header("refresh") boolean isRefresh);


    /**
     * 获得时间区间
     *
     * @return
     */
    @GET("/api/series/tv/dateRange.json")
    Observable<TvProgramsTimeRange> requestJapanOrKoreaTimeRange(@Header("refresh") boolean isRefresh, @Query("nationalType") int type);


    /**
     * 请求日本动画或韩剧排期列表
     *
     * @param isRefresh
     * @param categories
     * @param type       节目类型 1-日本动画，2-韩剧
     * @return
     */
    @GET("/api/series/tv/rankList.json")
    Observable<TvProgramsRankFullList> requestJapanOrKoreaList(@Header("refresh") boolean isRefresh, @Query("dateType") int dateType, @Query("showDate") String categories, @Query("nationalType") int type);

    /**
     * @param isRefresh
     * @param type      节目类型 1-日本动画，2-韩剧
     * @return
     */
    @GET("/proseries/api/programme/list.json")
    Observable<TvProgramsRankFullList> getTvProgramsRank(@Header("refresh") boolean isRefresh, @Query("type") Integer type);


    /**
     * 电视剧历史排行请求
     *
     * @param isRefresh
     * @param showDate
     * @param categories
     * @param type
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("/proseries/api/programme/rank.json")
    Observable<TvProgramsRankFullList> getHistoryPrograms(@Header("refresh") boolean isRefresh, @Query("showDate") String showDate, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") Integer type, @Query("categories") String categories);

    /**
     * 档期的title列表
     *
     * @return
     */
    @GET("/api/series/tv/title.json")
    Observable<List<TvProgramsTitleCategory>> requestProgramsTitleCategories(@Header("refresh") boolean isRefresh);

    /**
     * 网剧档期日历数量
     *
     * @param isRefresh
     * @param date
     * @return
     */
    @GET("/proseries/api/calendar/count.json")
    Observable<List<MonthNetCastingCalendar>> getNetCastingCalender(@Header("refresh") boolean isRefresh, @Query("direction") int direction,
                                                                    @Query("date") String date, @Query("limit") int limit);

    /**
     * 网剧档期日历list
     *
     * @param isRefresh
     * @param date
     * @return
     */
    @GET("/proseries/api/calendar/list.json")
    Observable<List<SeriesVO>> getNetCastingCalenderList(@Header("refresh") boolean isRefresh, @Query("direction") int direction, @Query("date") String date,
                                                         @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 二网热播按钮
     *
     * @param isRefresh
     * @return
     */
    @GET("/api/series/nethot/titleV1.json")
    Observable<WbTopTabConfig> getNetCastingHotTitleList(@Header("refresh") boolean isRefresh);
}
