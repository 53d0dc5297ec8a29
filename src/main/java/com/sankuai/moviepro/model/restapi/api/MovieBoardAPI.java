package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.model.entities.board.BoardTop;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.BoxForecastDateRange;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movie.DailyBox;
import com.sankuai.moviepro.model.entities.movieboard.BABoxBoard;
import com.sankuai.moviepro.model.entities.movieboard.BANumBoard;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.FilingBoard;
import com.sankuai.moviepro.model.entities.movieboard.FilingsUpdateCount;
import com.sankuai.moviepro.model.entities.movieboard.GameCardVO;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.MYWbShowMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.model.entities.movieboard.MovieLibraryResult;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieSchResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectParams;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.SeriesNetMovieLibrary;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;

import java.util.List;

import rx.Observable;

/**
 * 票房接口
 */
public interface MovieBoardAPI {

    /**
     * 首页票房榜
     *
     * @param refresh 是否下拉刷新
     * @return
     */
    @GET("/api/mboxapi/top1box/list.json")
    Observable<BoardTop> getMainBoard(@Header("refresh") boolean refresh);

    /**
     * 年度票房排行榜
     *
     * @param refresh 是否下拉刷新
     * @param year 影片年份
     * @param offset 当前页数
     * @param limit 每页总数
     * @return
     */
    @GET("/api/mboxapi/yearlyBox/list.json")
    Observable<YearlyBoxList> getYearlyBoxes(@Header("refresh") boolean refresh, @Query("year") int year, @Query("movieType") String movieType, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Market ranking board for the given typeId. The refresh flag goes out as a "refresh" header
     * with the text "true" or "false". Because typeId is a primitive int it is always sent, unlike
     * the nullable Integer filters elsewhere in this interface, which Retrofit skips when null.
     */
    @GET("/api/mboxapi/market/rank/list.json")
    Observable<BoardMarketList> getBoardMarketBoxes(@Header("refresh") boolean refresh, @Query("typeId") int typeId);

    /**
     * 影片信息
     *
     * @param refresh   是否刷新
     * @param movieCat  影片分类
     * @param movieYear 影片年份
     * @param movieSrc  影片来源
     * @param movieRank 排序
     * @param fromYear  最早年份
     * @param toYear    最晚年份
     * @param offset    当前页数
     * @param limit     每页条数
     * @param movieMarket 影片筛选
     * @return
     */
    @GET("/vista/api/document/movieSearchV1.json")
    Observable<MovieLibraryResult<Movie>> getMovieList(@Header("refresh") boolean refresh, @Query("movieCat") Integer movieCat, @Query("movieYear") Integer movieYear, @Query("movieSrc") Integer movieSrc,
                                                       @Query("movieRank") Integer movieRank, @Query("fromYear") Integer fromYear, @Query("toYear") Integer toYear,
                                                       @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("movieMarket") Integer movieMarket,@Query("movieTag") Integer movieTag);

    /**
     * 网剧
     *
     * @param refresh
     * @param netMovieCat   题材
     * @param netMovieYear  年份
     * @param netMovieRank  排序
     * @param fromYear      开始年份
     * @param toYear        结束年份
     * @param netMoviePlatform 平台
     * @param offset
     * @param limit
     * @return
     */
    @GET("/vista/api/document/netMovie.json")
    Observable<MovieProResult<SeriesNetMovieLibrary>> requestNetMovieList(@Header("refresh") boolean refresh, @Query("netMovieCat") int netMovieCat, @Query("netMovieYear") int netMovieYear, @Query("netMovieRank") int netMovieRank,
                                                                          @Query("fromYear") int fromYear, @Query("toYear") int toYear, @Query("netMoviePlatform") int netMoviePlatform,
                                                                          @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 网剧/短剧筛选列表
     *
     * @param refresh
     * @param seriesCat   题材
     * @param seriesYear  年份
     * @param seriesRank  排序
     * @param seriesSrc  来源
     * @param fromYear  年份起始
     * @param toYear    年份结束
     * @param seriesPlatform
     * @param offset
     * @param limit
     * @param seriesClassification 类型
     * @return
     */
    @GET("/vista/api/document/series.json")
    Observable<MovieProResult<SeriesNetMovieLibrary>> requestSeriesList(@Header("refresh") boolean refresh, @Query("seriesCat") Integer seriesCat, @Query("seriesYear") Integer seriesYear, @Query("seriesRank") Integer seriesRank,
                                                                        @Query("seriesSrc") Integer seriesSrc,@Query("fromYear") Integer fromYear, @Query("toYear") Integer toYear, @Query("seriesPlatform") Integer seriesPlatform,
                                                                        @Query("offset") Integer offset, @Query("limit") Integer limit,@Query("seriesClassification") Integer seriesClassification);

    /**
     * 综艺
     *
     * @param refresh
     * @param varietyCat   题材
     * @param varietyYear  年份
     * @param varietyRank  排序
     * @param varietySrc  来源
     * @param fromYear  年份起始
     * @param toYear    年份结束
     * @param varietyPlatform 平台
     * @param offset
     * @param limit
     * @param varietyClassification 类型
     * @return
     */
    @GET("/vista/api/document/variety.json")
    Observable<MovieProResult<SeriesNetMovieLibrary>> requestVarietyList(@Header("refresh") boolean refresh, @Query("varietyCat") int varietyCat, @Query("varietyYear") int varietyYear, @Query("varietyRank") int varietyRank,
                                                                         @Query("varietySrc") int varietySrc, @Query("fromYear") int fromYear, @Query("toYear") int toYear, @Query("varietyPlatform") int varietyPlatform,
                                                                         @Query("offset") int offset, @Query("limit") int limit,@Query("varietyClassification") int varietyClassification);

    /**
     * 艺人信息
     *
     * @param refresh    是否刷新
     * @param role       角色
     * @param movieCat   影片分类
     * @param movieYear  影片年份
     * @param fromYear   开始年份
     * @param toYear     结束年份
     * @param dubbing    配音筛选
     * @param offset     请求起始数值
     * @param limit      返回数据长度
     * @return
     */

    @GET("/vista/api/document/celebrity.json")
    Observable<MovieProResult<Celebrity>> getCelebrityList(@Header("refresh") boolean refresh, @Query("role") Integer role, @Query("movieCat") Integer movieCat, @Query("movieYear") Integer movieYear, @Query("fromYear") Integer fromYear,
                                                           @Query("toYear") Integer toYear, @Query("dubbing") int dubbing, @Query("offset") Integer offset, @Query("limit") Integer limit);


    /**
     * 头条推荐的影片
     *
     * @return
     */
    @GET("/vista/api/rec/view.json")
    Observable<List<Recommendation>> getRecommend(@Header("refresh") boolean refresh);

    /**
     * 公司信息
     *
     * @param refresh      是否刷新
     * @param companyCat   公司分类
     * @param movieYear    影片年份
     * @param movieCat     影片分类
     * @param companyClass 公司类别
     * @param fromYear     开始年份
     * @param toYear       结束年份
     * @param offset       请求起始数值
     * @param limit        返回数据长度
     * @return
     */
    @GET("/vista/api/document/company.json")
    Observable<MovieProResult<Company>> getCompanyList(@Header("refresh") boolean refresh, @Query("companyCat") Integer companyCat, @Query("movieYear") Integer movieYear, @Query("movieCat") Integer movieCat,
                                                       @Query("companyClass") Integer companyClass, @Query("fromYear") Integer fromYear, @Query("toYear") Integer toYear, @Query("offset") Integer offset, @Query("limit") Integer limit);


    /**
     * 标签列表
     *
     * @param refresh 是否刷新
     * @return
     */
    @GET("/vista/api/document/getTags.json")
    Observable<QueryTag> getQueryTag(@Header("refresh") boolean refresh);

    /**
     * 即将上映影片
     *
     * @param refresh 是否刷新
     * @param url 请求URL
     * @return
     */
    @GET
    Observable<MYComingMovieResult> getComingMovieList(@Header("refresh") boolean refresh, @Url String url);

    /**
     * 影库关键字找片 (old library keyword search; url from the old MovieBoardAPI on the old base url)
     */
    @GET
    Observable<com.sankuai.moviepro.model.entities.SearchMovieList> getSearchMovies(@Header("refresh") boolean refresh, @Url String url, @Query("key") String key, @Query("page") int page, @Query("size") int size);

    /**
     * 影库分类找片 (old library search by type; url from the old MovieBoardDataSource)
     */
    @GET
    Observable<com.sankuai.moviepro.model.entities.MYSearchResult> getMYCatSearch(@Header("refresh") boolean refresh, @Url String url, @Query("tp") int tp, @Query("cat") int cat, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 影库地区找片 (old library search by region; url from the old MovieBoardDataSource)
     */
    @GET
    Observable<com.sankuai.moviepro.model.entities.MYSearchResult> getMYAreaSearch(@Header("refresh") boolean refresh, @Url String url, @Query("tp") int tp, @Query("src") int src, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 月度影片列表
     *
     * @param refresh 是否刷新
     * @param url     请求的URL
     * @return
     */
    @GET
    Observable<MovieCalendarData> getMonthMovieCalendarList(@Header("refresh") boolean refresh, @Url String url);

    /**
     * 可比影片列表
     *
     * @param refresh 是否刷新
     * @param offset  请求起始数值
     * @param limit   返回数据长度
     * @return
     */
    @GET("/promovie/api/comparison/place.json")
    Observable<List<MovieComparisonVO>> getMovieCompare(@Header("refresh") boolean refresh, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 影片对比详情
     *
     * @param refresh  是否刷新
     * @param movieIds 影片ID
     * @param start    开始
     * @param end      结束
     * @return
     */
    @GET("/promovie/api/comparison/detail.json")
    Observable<List<MovieComparisonDetail>> getMovieCompareDetail(@Header("refresh") boolean refresh, @Query("movieIds") String movieIds, @Query("start") Integer start, @Query("end") Integer end);

    /**
     * 影院影片对比详情
     *
     * @param refresh  是否刷新
     * @param shadowId 影院ID
     * @param movieIds 影片ID
     * @param start    开始
     * @param end      结束
     * @return
     */
    @GET("/api/cinema/comparison/shadow/{shadowId}/movie.json")
    Observable<List<MovieComparisonDetail>> getMovieCompareDetailShadow(@Header("refresh") boolean refresh, @Path("shadowId") int shadowId, @Query("movieIds") String movieIds, @Query("start") Integer start, @Query("end") Integer end);

    /**
     * 影投影片对比详情
     *
     * @param refresh  是否刷新
     * @param yxId     影投ID
     * @param movieIds 影片ID
     * @param start    开始
     * @param end      结束
     * @return
     */
    @GET("/api/cinema/comparison/yx/{yxId}/movie.json")
    Observable<List<MovieComparisonDetail>> getMovieCompareDetailYX(@Header("refresh") boolean refresh, @Path("yxId") int yxId, @Query("movieIds") String movieIds, @Query("start") Integer start, @Query("end") Integer end);

    /**
     * 预测大盘
     *
     * @param date  日期
     * @return
     */
    @GET("/api/movie/prediction/dailyBox.json")
    Observable<DailyBox> getPredictDailyBox(@Header("refresh") boolean refresh, @Query("date") int date);

    /**
     * 时间区间
     *
     */
    @GET("/api/movie/prediction/dateRange.json")
    Observable<BoxForecastDateRange> getDateRange(@Header("refresh") boolean refresh);

    /**
     * Breaking-news events of one movie (milestones, daily champion, festival records, scores, club), filtered by a
     * BreakingNewsTagType (0 = all), with the movie's header info.
     */
    @GET("/api/movie/{movieId}/events.json")
    Observable<com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsResult> getBreakingNews(@Header("refresh") boolean refresh, @Path("movieId") long movieId, @Query("tagType") int tagType);

    /**
     * Box-office milestones of one movie (the poster of each milestone with its box and date text), with the
     * movie's header info. The path is a guess: no caller in the tree names it.
     */
    @GET("/api/movie/{movieId}/milestones.json")
    Observable<com.sankuai.moviepro.model.entities.cinemabox.MovieMilestone> getMovieMilestone(@Header("refresh") boolean refresh, @Path("movieId") int movieId);


    /**
     * Headline data for one schedule. scheduleId is a primitive int, so it is always present in
     * the query. Callers must supply a real ID because no null or absent value is possible.
     */
    @GET("/api/marketing/schedule/headline.json")
    Observable<HeadLineVO> getHeadLine(@Header("refresh") boolean refresh, @Query("scheduleId") int scheduleId);

    /**
     * Marketing data for the same scheduleId that getHeadLine takes. The two calls are independent
     * requests, so a screen that needs both must issue and combine them itself.
     */
    @GET("/api/marketing/schedule/marketing.json")
    Observable<ScheduleMarketingVO> getScheduleMarketingVO(@Header("refresh") boolean refresh, @Query("scheduleId") int scheduleId);

    /**
     * 档期预售列表
     *
     * @param refresh    是否刷新
     * @param scheduleId 档期ID
     * @return
     */
    @GET("/promovie/api/presell/list.json")
    Observable<List<MoviePreSellVO>> getPresellList(@Header("refresh") boolean refresh, @Query("scheduleId") int scheduleId);

    /**
     * 游戏信息
     *
     * @param refresh   是否刷新
     * @param gameYear  上映年份
     * @param gameLanguage 语种
     * @param gameRank  热度
     * @param fromYear  开始年份
     * @param toYear    结束年份
     * @param offset    请求起始数值
     * @param limit     返回数据长度
     * @return
     */
    @GET("/vista/api/document/game.json")
    Observable<MovieProResult<GameCardVO>> getGameList(@Header("refresh") boolean refresh, @Query("gameYear") Integer gameYear, @Query("gameLanguage") Integer gameLanguage, @Query("gameRank") Integer gameRank,
                                                   @Query("fromYear") Integer fromYear, @Query("toYear") Integer toYear, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * ip信息
     *
     * @param refresh   是否刷新
     * @param ipType  IP类型
     * @param ipRegion 地区
     * @param ipYear  年份
     * @param fromYear  开始年份
     * @param toYear    结束年份
     * @param ipValuation    估值
     * @param valuationMin     最小估值
     * @param valuationMax    最大估值
     * @param ipRank    排序
     * @param offset    请求起始数值
     * @param limit     返回数据长度
     * @return
     */
    @GET("/vista/api/document/ip.json")
    Observable<MovieProResult<IpCardVO>> getIpList(@Header("refresh") boolean refresh, @Query("ipType") Integer ipType, @Query("ipRegion") Integer ipRegion, @Query("ipYear") Integer ipYear,
                                                   @Query("fromYear") Integer fromYear, @Query("toYear") Integer toYear, @Query("ipValuation") Integer ipValuation, @Query("valuationMin") Long valuationMin,
                                                   @Query("valuationMax") Long valuationMax, @Query("ipRank") Integer ipRank, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * 短剧
     *
     * @param refresh   是否刷新
     * @param cat  题材
     * @param year 上映年份
     * @param src 来源
     * @param rank  排序
     * @param platform  上映平台
     * @param offset    请求起始数值
     * @param limit     返回数据长度
     * @return
     */
    @GET("/vista/api/document/shortTv.json")
    Observable<MovieProResult<SeriesNetMovieLibrary>> getShortPlayList(@Header("refresh") boolean refresh, @Query("cat") Integer cat, @Query("year") Integer year, @Query("src") Integer src,
                                                                    @Query("rank") Integer rank, @Query("platform") Integer platform, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("subType") Integer subType);
    // 根据scheduleId获取对应的wishNum
    @GET("/persona/api/movie/schedule/wishNum.json")
    Observable<List<WishNumVO>> getWishNum(@Header("refresh") boolean refresh, @Query("scheduleId") int scheduleId);


    /**
     * Loads marketing events between startDate and endDate, both passed through as plain strings
     * with no format check here. Retrofit leaves out a query parameter whose value is null, so a
     * null date drops that bound from the request rather than sending an empty one.
     */
    @GET("/api/marketing/schedule/getAll.json")
    Observable<AllDateMarketingEvent> getAllDateMarketingEvent(@Header("refresh") boolean refresh, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * movieIds is a single String query value, so the caller must build the whole list of IDs into
     * one string before the call. Retrofit URL-encodes that string as one parameter. cityId,
     * cityTier and proVersion are primitive ints, so each is always sent and cannot be left out by
     * passing null.
     */
    @GET("/persona/api/movie/comparison.json")
    Observable<List<MovieComparePortrait>> getMovieComparePortrait(@Header("refresh") boolean refresh,@Query("movieIds") String movieIds, @Query("cityId") int cityId, @Query("cityTier") int cityTier,
                                                                   @Query("proVersion") int proVersion);

    /**
     * 获取影片对比概览
     * @param refresh
     * @param movieIds
     * @return
     */
    @GET("/promovie/api/comparison/overview.json")
    Observable<List<MovieComparisonOverview>> getMovieComparisonOverviews(@Header("refresh") boolean refresh,@Query("movieIds") String movieIds,@Query("proVersion") int proVersion);

    /**
     * 获取全部档期的Event
     * @return
     */
    @GET("/api/marketing/schedule/allSchedule.json")
    Observable<AllDateMarketingEvent> getScheduleMarketingEvent(@Header("refresh") boolean refresh);
    /**
     * Unlike the other marketing calls, this one declares no refresh header, so its requests never
     * carry the pull-to-refresh flag. It takes no arguments at all. It returns the same
     * AllDateMarketingEvent model as getScheduleMarketingEvent, getAllDateMarketingEvent and
     * getScheduleBox, so one parser serves all four.
     */
    @GET("/api/marketing/schedule/getAllBySchedule.json")
    Observable<AllDateMarketingEvent> getScheduleMarketingEventV2();

    /**
     * 档期票房日历
     *
     * @param split
     * @param source
     * @param provinceCode
     * @param cityId
     * @param cityTier
     * @return
     */
    @GET("/api/movie/box/calendar/scheduleBox.json")
    Observable<AllDateMarketingEvent> getScheduleBox(@Query("split") boolean split, @Query("source") int source, @Query("provinceCode") int provinceCode, @Query("cityId") int cityId, @Query("cityTier") int cityTier);

    /**
     * BA影片(票房)
     *
     * @param refresh
     * @param dateType
     * @param dateValue
     * @param filingAreaId
     * @param offset
     * @param limit
     * @return
     */
    @GET("/api/movie/filing/area/movie/box/movie/rank.json")
    Observable<BABoxBoard> requestBABox(@Header("refresh") boolean refresh, @Query("dateType") int dateType, @Query("dateValue") int dateValue, @Query("filingAreaId") int filingAreaId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * BA影片(数量)
     *
     * @param refresh
     * @param dateType
     * @param dateValue
     * @param filingAreaId
     * @param offset
     * @param limit
     * @return
     */
    @GET("/api/movie/filing/area/movie/count/movie/rank.json")
    Observable<BANumBoard> requestBANum(@Header("refresh") boolean refresh, @Query("dateType") int dateType, @Query("dateValue") int dateValue, @Query("filingAreaId") int filingAreaId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 备案
     *
     * @param refresh
     * @param areaId
     * @param year
     * @param month 月份
     * @param offset
     * @param limit
     * @param movieTypeId
     * @return
     */
    @GET("/vista/api/document/filing/list.json")
    Observable<FilingBoard> requestFilingList(@Header("refresh") boolean refresh, @Query("areaId") int areaId, @Query("year") int year, @Query("month") int month, @Query("offset") int offset, @Query("limit") int limit, @Query("movieTypeId") int movieTypeId);

    /**
     * 备案(最近一次更新)
     *
     * @param refresh
     * @return
     */
    @GET("/vista/api/document/filing/newCount.json")
    Observable<FilingsUpdateCount> requestFilingsUpdateCount(@Header("refresh") boolean refresh, @Query("lastClickTime") Long lastClickTime);

    /**
     * WB剧月度日历-按天统计数量
     *
     * @param refresh
     * @param slide 月份方向
     * @param showDate 所属月份 yyyy-mm-dd
     * @param movieType
     * @param platformType
     * @return
     */
    @GET("/api/series/nethot/calendar/movie/count.json")
    Observable<MovieCalendarData> requestWbCalendarCount(@Header("refresh") boolean refresh, @Query("slide") int slide, @Query("showDate") String showDate, @Query("movieType") int movieType, @Query("platformType") int platformType);

    /**
     * WB剧月度日历
     *
     * @param refresh
     * @param slide
     * @param showDate 所属月份 yyyy-mm-dd
     * @param movieType
     * @param platformType
     * @param offset
     * @param limit
     * @return
     */
    @GET("/api/series/nethot/calendar/movie/list.json")
    Observable<MYWbShowMovieResult> requestWbCalendarList(@Header("refresh") boolean refresh, @Query("slide") int slide, @Query("showDate") String showDate, @Query("movieType") int movieType, @Query("platformType") int platformType, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * 搜索
     *
     * @param refresh 是否下拉刷新
     * @param query 搜索条件
     * @param type 搜索类型
     * @param  limit 最大返回
     * @param  offset 从什么开始
     * @return
     */
    @GET("/api/workbench/schedulecompare/manage/searchMovie.json")
    Observable<MovieSchResult> searchMovie(@Header("refresh") boolean refresh, @Query("query") String query,
                                         @Query("type") int type, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 查询日历数据
     *
     * @param refresh 是否下拉刷新
     * @param type 日历类型
     * @param calendarDataType 日历内数据类型
     * @return
     */
    @GET("/api/workbench/schedulecompare/manage/calendarData.json")
    Observable<MovieSelectInit> queryCompareMovie(@Header("refresh") boolean refresh, @Query("type") int type,
                                                  @Query("calendarDataType") int calendarDataType);

    /**
     * 保存排期管理排期影片接口
     *
     * @param body 保存的影片参数
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/workbench/schedulecompare/manage/saveCompareMovie.json")
    Observable<ResponseResult> submitCompareMovie(@Body MovieSelectParams body);
}
