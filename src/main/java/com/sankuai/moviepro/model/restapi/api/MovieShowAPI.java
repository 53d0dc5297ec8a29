package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.board.config.TotalBoardConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaShowRankList;
import com.sankuai.moviepro.model.entities.cinemabox.SessionNotifyManage;
import com.sankuai.moviepro.model.entities.cinemabox.SessionNotifyQuery;
import com.sankuai.moviepro.model.entities.movie.CinemaSeatRankListData;
import com.sankuai.moviepro.model.entities.movie.MPMovieData;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.model.entities.movie.MovieMonitorData;
import com.sankuai.moviepro.model.entities.movie.MovieSeatRateData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.MovieShowRateData;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;

import java.util.List;

import rx.Observable;

/**
 * 上映广场接口
 */
public interface MovieShowAPI {
    /**
     * 查询上映广场列表
     * @param cityId   城市ID
     * @param showDate   上映日期
     * @return
     */
    @GET("/api/mboxapi/rank/topMovie.json")
    Observable<MPMovieData> getTopMovieList(@Header("refresh") boolean refresh, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("provinceCode") int provinceCode, @Query("typeId") int typeId, @Query("cityId") Integer cityId, @Query("cityTier") int cityTier);

    /**
     * 影片城市排片率排行
     * @param showDate   上映日期
     * @param movieId   影片ID
     * @return
     */
    @GET("/api/mboxapi/show/rate/movieCityRank.json")
    Observable<List<MovieCityRank>> getShowMovieCityRankList(@Header("refresh") boolean refresh,@Query("showDate") String showDate,@Query("periodType") Integer periodType,@Query("movieId") long movieId, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("provinceCode") int provinceCode, @Query("cityTier") int cityTier);

    /**
     * 查询影院排片率列表
     * @param cityId   城市ID
     * @param movieId   影片ID
     * @return
     */
    @GET("/api/mboxapi/show/rate/cinema/rank.json")
    Observable<CinemaShowRankList> getCinemaShowRankList(@Header("refresh") boolean refresh, @Query("cityId") int cityId, @Query("movieId") long movieId, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("provinceCode") int provinceCode, @Query("cityTier") int cityTier, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 座位排片
     * @param showDate   上映日期
     * @param cityName   城市名
     * @param provinceCode 省份code
     * @return
     */
    @GET("/api/mboxapi/seat/seatRank.json")
    Observable<MovieSeatRateData> getMovieSeatNumInfoList(@Header("refresh") boolean refresh, @Query("showDate") String showDate, @Query("periodType") int periodType, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("cityType") int cityType, @Query("cityName") String cityName, @Query("provinceCode") int provinceCode);

    /**
     * 场次排片
     * @return
     */
    @GET("/api/mboxapi/show/showRank.json")
    Observable<MovieShowRateData> getMovieShowRate(@Header("refresh") boolean refresh, @Query("showDate") String showDate, @Query("periodType") int periodType, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("cityType") int cityType, @Query("cityName") String cityName, @Query("provinceCode") int provinceCode);

    /**
     * 影片城市座位排片率排行
     * @param showDate   上映日期
     * @param periodType   查询周期
     * @param movieId   影片ID
     * @return
     */
    @GET("/api/mboxapi/seat/rate/movieCityRank.json")
    Observable<List<MovieCityRank>> getSeatMovieCityRankList(@Header("refresh") boolean refresh, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("movieId") long movieId, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("provinceCode") int provinceCode, @Query("cityTier") int cityTier);

    /**
     * 影片上座率趋势
     * @param showDate   上映日期
     * @param queryType   查询周期
     * @param queryStart   开始日期
     * @param queryEnd   结束日期
     * @return
     */
    @GET("/api/mboxapi/attend/rate/trend.json")
    Observable<MovieCompareData> getMovieCompareData(@Query("showDate") String showDate, @Query("cityId") int cityId, @Query("cityTier") int cityTier, @Query("provinceCode") int provinceCode, @Query("queryType") int queryType, @Query("queryStart") int queryStart, @Query("queryEnd") int queryEnd, @Query("dataType") int dataType, @Query("movieIds") String movieIds);

    /**
     * 获取电影座位排片率排行下的座位排行列表
     *
     * @param refresh
     * @param cityId
     * @param movieId
     * @param showDate
     * @param periodType
     * @param periodStart
     * @param periodEnd
     * @return
     */
    @GET("/api/mboxapi/seat/rate/cinema/rank.json")
    Observable<CinemaSeatRankListData> getCinemaSeatRankList(@Header("refresh") boolean refresh, @Query("cityId") int cityId, @Query("movieId") long movieId, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("periodStart") int periodStart, @Query("periodEnd") int periodEnd, @Query("provinceCode") int provinceCode, @Query("cityTier") int cityTier, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 设置场次监控排序
     *
     * @param refresh   是否刷新
     * @param movieStr  监控排序参数
     * @return
     */
    @POST("api/cinema/session/monitor/order.json")
    Observable<PostSuccessEntity> updateOrders(@Header("refresh") boolean refresh, @Query("monitorStr") String movieStr);

    /**
     * 设置场次监控目标(设置/修改目标)
     *
     * @param refresh  是否刷新
     * @param movieId  影片id
     * @param monitorLevel  监控类型
     * @param targetNum 目标阈值
     * @return
     */
    @POST("/api/cinema/session/show/target.json")
    Observable<PostSuccessEntity> updateTarget(@Header("refresh") boolean refresh, @Query("movieId") long movieId, @Query("monitorLevel") int monitorLevel, @Query("targetNum") int targetNum);

    /**
     * 获取场次监控影片列表
     * @return
     */
    @GET("/api/cinema/session/movie/list.json")
    Observable<List<MovieSessionMovieVO>> getMonitorMoives(@Header("refresh") boolean refresh);

    /**
     * 获取场次监控电影信息
     * @param refresh
     * @param movieId
     * @return
     */
    @GET("/api/cinema/session/list.json")
    Observable<MovieMonitorData> getMovieMonitorData(@Header("refresh") boolean refresh, @Query("movieId") long movieId);

    /**
     * 获取场次监控设置
     * @param refresh
     */
    @GET("/api/cinema/session/notify/query.json")
    Observable<SessionNotifyQuery> querySessionNotify(@Header("refresh") boolean refresh);

    /**
     * 设置场次监控
     * @param time
     * @param type
     * @return
     */
    @POST("/api/cinema/session/notify/manage.json")
    Observable<SessionNotifyManage> manageSessionNotify(@Query("time") String time, @Query("type") boolean type);

    /**
     * 获取板块配置
     * @param refresh
     * @param pageType
     * @return
     */
    @GET("/api/mboxapi/config/showSeat.json")
    Observable<TotalBoardConfig> getBoardConfig(@Header("refresh") boolean refresh, @Query("pageType") int pageType);

}
