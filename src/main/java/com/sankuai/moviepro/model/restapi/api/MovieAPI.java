/*
 * Declares the HTTP endpoints that the movie, schedule, box-office, headline feed, follow, push
 * and hot-search screens call, as annotated Retrofit interface methods; the Retrofit instance that
 * creates this interface supplies the implementation, so no request logic lives here. Each
 * method's annotations fix its path and how arguments are sent: @Query goes into the URL, @Field
 * into a form body (only under @FormUrlEncoded), @Body into a serialized request body, and @Header
 * into a request header. Most calls return an RxJava 1 Observable of the entity the response is
 * converted into. Many methods take a boolean "refresh" header, and two also take a "cache_type"
 * header of the network library's CacheType; whatever acts on these headers sits outside this
 * interface. getAdv is the only method with an empty @GET. Its @Url argument supplies the whole
 * address, so the path is chosen at each call.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.moviepro.model.entities.actordetail.VideoScreenShot;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.city.Cities;
import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarHistoryBox;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.AllFollow;
import com.sankuai.moviepro.model.entities.headline.FeedDetail;
import com.sankuai.moviepro.model.entities.headline.FollowBean;
import com.sankuai.moviepro.model.entities.headline.FollowBody;
import com.sankuai.moviepro.model.entities.headline.HeadLineNewsCount;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.model.entities.headline.MyFollow;
import com.sankuai.moviepro.model.entities.headline.NewsFeedData;
import com.sankuai.moviepro.model.entities.headline.PostHeadlineBody;
import com.sankuai.moviepro.model.entities.headline.RecommendFeedData;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.headline.SubmitResult;
import com.sankuai.moviepro.model.entities.headline.WbPolymerizeData;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
import com.sankuai.moviepro.model.entities.headline.publish.PublishState;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.model.entities.movie.HotSearchTabList;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.model.entities.movie.MovieHonoraryShareData;
import com.sankuai.moviepro.model.entities.movie.MoviePolymerizeVO;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResultWrap;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieWrap;
import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.PolyTabType;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.model.entities.movie.SchManagerDataBean;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.model.entities.movie.TopicSummaryData;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SituationSummaryItem;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.schedule.YearMovieData;
import com.sankuai.moviepro.model.entities.usercenter.PushInfo;
import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;

import java.util.List;

import rx.Observable;

/**
 * Movie相关接口
 */
public interface MovieAPI {

    /* 获取关注的影片 */
    @GET("/api/workbench/queryFollowMovies.json")
    Observable<List<Movie>> followMovies(@Header("refresh") boolean refresh);

    /* 获取全量城市列表 */
    @GET("/vista/api/city/all.json")
    Observable<CityList> getAllCityList(@Header("refresh") boolean refresh,
                                        @Query("defaultCityTier") int defaultCityTier);

    /* 获取全量省份列表 */
    @GET("/api/cinema/province/all.json")
    Observable<ProvinceList> getAllProvince(@Header("refresh") boolean refresh);

    /* 获取推送开关列表 */
    @GET("/api/probasics/setting/list.json")
    Observable<SettingStatus> getAllPushStatus(@Header("refresh") boolean refresh,
                                               @Query("devType") String devType,
                                               @Query("userId") long userId,
                                               @Query("uuid") String uuid,
                                               @Query("pushToken") String pushToken);

    /* 获取推荐影片列表 */
    @GET("/api/movie/queryHotMovieList.json")
    Observable<MovieSearchResult> getMonitorHotingMovie(@Header("refresh") boolean refresh,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset);

    /* 获取全量电影院线 */
    @GET("/api/ncinema/cinemaBox/getAllRegion.json")
    Observable<List<Cities>> getAllRegion(@Header("refresh") boolean refresh);

    /* 获取关注影片原始数据 */
    @GET("/api/workbench/monitorMovies.json")
    Observable<List<Movie>> getMonitorMovies(@Header("refresh") boolean refresh,
                                             @Query("type") int type);

    /* 关注的影片 */
    @FormUrlEncoded
    @POST("/api/workbench/addMonitor.json")
    Observable<ResultEntity> addMonitorMovies(@Field("movieIds") String movieIds,
                                              @Field("type") int type);

    /* 删除关注的影片  */
    @POST("/api/workbench/removeMonitor.json")
    Observable<ResultEntity> delMonitorMovies(@Query("movieIds") String movieIds,
                                              @Query("type") int type);

    /* 全局搜索相关影片 */
    @GET("/vista/api/document/v1/search/movie.json")
    Observable<MovieSearchResultWrap> getSeachMovie(@Header("refresh") boolean refresh,
                                                    @Query("query") String query,
                                                    @Query("offset") int offset,
                                                    @Query("limit") int limit);

    /* 按关键词搜索影片 */
    @GET("/api/movie/searchByKeyWord.json")
    Observable<MovieSearchResult> getMonitorSearchMovies(@Query("keyWord") String keyWord,
                                                         @Query("limit") int limit,
                                                         @Query("offset") int offset);


    // 排期精灵相关

    /* 获取排期关注影片原始数据 */
    @GET("/api/cinema/session/coming.json")
    Observable<YearMovieData> getComingMovie(@Header("refresh") boolean refresh,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

    /* 影院排期-搜索排期涉及的影片 */
    @GET("/api/cinema/session/movie/search.json")
    Observable<MovieSessionMovieWrap> getComingSearchMovies(@Header("refresh") boolean refresh,
                                                            @Query("key") String key);

    /* 排期精灵-批量添加/删除排期影片 */
    @POST("/api/cinema/session/movie/manage.json")
    Observable<PostSuccessEntity> manageScheduleMovies(@Header("refresh") boolean refresh,
                                                       @Query("movieIds") String movieIds);

    /* 影院排期-电影院线一周排期数据 */
    @GET("/api/cinema/session/detail/subset.json")
    Observable<MovieSessionDetailData> getSubset(@Header("refresh") boolean refresh,
                                                 @Query("monitorLevel") int monitorLevel,
                                                 @Query("commonId") int commonId,
                                                 @Query("movieId") long movieId);


    // 电影详情相关

    /* 电影详情-票房详情数据-实时刷新 */
    @GET("/api/movie/detail/realtime.json")
    Observable<BoxDetail> refreshMovieDetail(@Header("refresh") boolean refresh,
                                             @Query("movieId") long movieId);


    // 日历票房相关

    /* 日历票房-日历票房数据加载 */
    @GET("/api/movie/box/calendar/box.json")
    Observable<CalendarBox> getCalendarBox(@Header("refresh") boolean refresh,
                                           @Query("split") boolean split,
                                           @Query("source") int source,
                                           @Query("provinceCode") int provinceCode,
                                           @Query("cityId") int cityId,
                                           @Query("cityTier") int cityTier);

    /* 日历票房-历史票房数据加载 */
    @GET("/api/movie/box/calendar/dayBox.json")
    Observable<CalendarHistoryBox> getCalendarHistoryBox(@Header("refresh") boolean refresh,
                                                         @Query("split") boolean split,
                                                         @Query("source") int source,
                                                         @Query("provinceCode") int provinceCode,
                                                         @Query("cityId") int cityId,
                                                         @Query("cityTier") int cityTier,
                                                         @Query("date") int date);


    // 对比分析相关

    /* 获取搜索影片猜你想看 */
    @GET("/promovie/api/comparison/suggest.json")
    Observable<SuggestResult> getSuggestMovie(@Header("refresh") boolean refresh,
                                              @Query("movieIds") List<Long> movieIds);

    /* 获取热搜影片 */
    @GET("/promovie/api/comparison/hot.json")
    Observable<MovieSearchResult> getHotMovie(@Header("refresh") boolean refresh,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit,
                                              @Query("isComing") boolean isComing);

    /* 获取日期想看人数数据对比 */
    @GET("/persona/api/movie/wish/comparison.json")
    Observable<List<MovieCompareWish>> getMovieDayWish(@Header("refresh") boolean refresh,
                                                       @Query("movieIds") String movieIds,
                                                       @Query("cityId") int cityId,
                                                       @Query("cityTier") int cityTier,
                                                       @Query("start") int start,
                                                       @Query("end") int end);

    /* 电影票房数据详情-推荐相关影片 */
    @GET("/api/movie/detail/seriesMovies.json")
    Observable<SeriesMovieData> getSeriesMovies(@Query("movieId") long movieId);


    // 电影详情-榜单详情相关

    /* 利好消息-电影荣登榜单战报 */
    @GET("/api/movie/warReport/movie/honorDetail.json")
    Observable<MovieChampionReport> getMovieChampionReport(@Query("showDate") String showDate,
                                                           @Query("type") int type);

    /* 获取电影聚合页 */
    @GET("/api/feed/aggre/detailv7.json")
    Observable<MoviePolymerizeVO> getMoviePolymerize(@Header("refresh") boolean refresh,
                                                     @Query("followeeId") long followeeId,
                                                     @Query("followeeType") int followeeType,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit,
                                                     @Query("tabType") int tabType);

    /* 获取单条头条 feed (头条详情页) */
    @GET("/api/feed/common/feedDetail.json")
    Observable<RecommendFeed> getRecommendFeed(@Header("refresh") boolean refresh,
                                               @Query("feedId") long feedId,
                                               @Query("feedType") int feedType);

    /* 获取资讯聚合页: 发布者的头部信息与其 feed 列表 */
    @GET("/api/feed/aggre/detail.json")
    Observable<HeadLinePolymerize> getHeadLinePolymerize(@Header("refresh") boolean refresh,
                                                         @Query("followeeId") long followeeId,
                                                         @Query("followeeType") int followeeType,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit);

    /* 获取电综聚合页 */
    @GET("/api/feed/series/list.json")
    Observable<MoviePolymerizeVO> getTvVarietyPolymerize(@Header("refresh") boolean refresh,
                                                         @Query("followeeId") long followeeId,
                                                         @Query("followeeType") int followeeType,
                                                         @Query("offset") int offset,
                                                         @Query("limit") int limit,
                                                         @Query("tabType") int tabType);

    /* 获取聚合页头部数据 */
    @GET("/api/feed/aggre/webCasHeader.json")
    Observable<WbPolymerizeData> getWbPolymerizeData(@Query("followeeId") long followeeId,
                                                     @Query("followeeType") int followeeType);

    /* 获取电影相关的聚合Tab类型 */
    @GET("/api/feed/aggre/tabs.json")
    Observable<List<PolyTabType>> getPolyTabs(@Query("movieId") long movieId,
                                              @Query("followType") int followType);

    /* 上传视频获取封面图 */
    @POST("/api/probasics/common/video/snapshots.json")
    Observable<VideoScreenShot> getVideoScreenshot(@Header("token") String token,
                                                   @Query("coverImageNum") int coverImageNum,
                                                   @Query("videoUrl") String videoUrl);

    // 速報相关

    /* 获取速報状态 */
    @GET("/api/feed/movieSide/reviewState.json")
    Observable<PublishState> getPublishState(@Header("refresh") boolean refresh);

    /* 查询用户是否有发布速報的权限 */
    @GET("/api/feed/movieSide/hasAuthority.json")
    Observable<PublishAuthority> getPublishAuthority(@Header("refresh") boolean refresh,
                                                     @Query("movieId") long movieId);

    /* 发布速報选择电影-获取搜索条件影片接口 */
    @GET("/api/feed/movieSide/movieBar.json")
    Observable<SuggestResult> getHeadlineSuggestMovies(@Header("refresh") boolean refresh);

    /* 发布速報前置-获取影片列表接口 */
    @GET("/api/feed/movieSide/movies.json")
    Observable<SelectMoviePublish> getSelectMoviePublishList(@Header("refresh") boolean refresh,
                                                             @Query("releaseTime") long releaseTime,
                                                             @Query("id") long id);

    /* 获取聚合页分享详情数据 */
    @GET("/api/feed/aggre/shareDetail.json")
    Observable<AwardDetailShare> getMovieShareDetail(@Header("refresh") boolean refresh,
                                                     @Query("followeeId") long followeeId,
                                                     @Query("followeeType") int followeeType);

    /* 获取聚合页战报详情数据—战报跳转 */
    @GET("/api/feed/aggre/achievementDetail.json")
    Observable<AwardDetail> getAchievementDetail(@Header("refresh") boolean refresh,
                                                 @Query("followeeId") long followeeId,
                                                 @Query("followeeType") int followeeType);

    /* 速報大图分享 */
    @GET("/api/feed/aggre/shareV1.json")
    Observable<MovieHonoraryShareData> getMovieHonoraryShareData(@Query("movieId") long movieId);


    /* 聚合页荣誉时刻相关数据 */
    @GET("/api/series/honorMoment.json")
    Observable<HonorMoment> getTvVarietyHonorMomentData(@Query("movieId") long movieId);

    /* 大图展示信息流的推荐展示数据 */
    @GET("/api/feed/common/shareInfo.json")
    Observable<RecommendShare> getRecommendShare(@Header("refresh") boolean refresh,
                                                 @Query("publisherType") String publisherType,
                                                 @Query("publisherId") int publisherId,
                                                 @Query("likeType") int likeType);


    // 头条相关

    /* 获取推荐作者与feed的模板 */
    @GET("/api/feed/common/templateV1.json")
    Observable<List<HeadLineTemplate>> getFeedTemplates(@Header("refresh") boolean refresh);

    /* 最新消息 */
    @GET("/api/feed/news/list.json")
    Observable<NewsFeedData> getNewsList(@Header("refresh") boolean refresh,
                                         @Query("limit") int limit,
                                         @Query("feedId") int feedId,
                                         @Query("anchorTime") String anchorTime);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/feed/movieSide/submit.json")
    Observable<SubmitResult> postHeadline(@Body PostHeadlineBody headlineBody);

    /*推荐作者列表*/
    @GET("/api/feed/channel/recommend/recommend.json")
    Observable<List<FollowBean>> getRecommendFollow(@Header("refresh") boolean refresh);

    /*关注与取关接口*/
    @FormUrlEncoded
    @POST("/api/feed/channel/recommend/follow.json")
    Observable<PostSuccessEntity> setFollowStatus(@Field("feedId") int feedId,
                                                  @Field("feedType") int feedType,
                                                  @Field("feedEventType") int feedEventType);

    /*获取频道列表*/
    @GET("/api/feed/channel/channels/listv5.json")
    Observable<RecommendFeedData> getChannelList(@Header("refresh") boolean refresh,
                                                 @Query("channelType") int channelType,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit);

    /*获取关注列表流*/
    @GET("/api/feed/follow/timelineV4.json")
    Observable<RecommendFeedData> getTimeLineList(@Header("refresh") boolean refresh,
                                                  @Header("cache_type") CacheType cache_type,
                                                  @Query("isUp") boolean isUp,
                                                  @Query("feedType") int feedType,
                                                  @Query("contentId") long contentId);

    /*获取动态详情*/
    @GET("/api/feed/movieSide/myFeed/detail.json")
    Observable<FeedDetail> getHeadlineDetail(@Header("refresh") boolean refresh,
                                             @Query("feedUuid") long feedUuid);

    /* 视频播放接口 */
    @GET("/api/feed/video/play.json")
    Observable<MovieVideoPlay> videoPlay(@Header("refresh") boolean refresh,
                                         @Query("id") long id);

    /* 单个关注/取关接口 */
    @POST("/api/feed/follow/operate.json")
    Observable<ResultEntity> postSingleFollow(@Query("followeeType") int followeeType,
                                              @Query("followeeId") long followeeId,
                                              @Query("operate") int operate);

    /**
     * Batch counterpart of postSingleFollow. The single call carries followeeType, followeeId and
     * operate as query parameters on a POST. This call instead packs every target into a
     * FollowBody, which is sent as a JSON body under the same Content-Type and Accept headers that
     * postHeadline uses. Both return ResultEntity, so callers can handle the outcome the same way
     * whichever path they take. Changing the batch format means changing FollowBody and the
     * serialization it gets, not this method's signature. A single follow needs no body type and
     * can be sent as a bare query request.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/feed/follow/batchOperate.json")
    Observable<ResultEntity> postBatchFollow(@Body FollowBody body);

    /* 关注推荐页，我关注的list */
    @GET("/api/feed/follow/myfolloweesV2.json")
    Observable<MyFollow> getMyFollow(@Header("refresh") boolean refresh,
                                     @Header("cache_type") CacheType cache_type);

    /* 关注推荐页查看更多接口数据 */
    @GET("/api/feed/follow/recommend.json")
    Observable<AllFollow> getAllFollowrecommend(@Header("refresh") boolean refresh);

    /* 更新频道的最新内容提示 */
    @GET("/api/feed/channel/recommend/newCount.json")
    Observable<HeadLineNewsCount> getRecommendNewsCount(@Header("refresh") boolean refresh,
                                                        @Query("contentId") String contentId);

    /*推送开关接口*/
    @POST("/api/probasics/setting/push.json")
    Observable<PushInfo> setPushStatus(@Query("userId") long userId,
                                       @Query("uuid") String uuid,
                                       @Query("devType") String devType,
                                       @Query("pushType") int pushType,
                                       @Query("isPush") int isPush,
                                       @Query("pushToken") String pushToken);


    // 热搜相关

    /* 热搜-请求聚合页头部数据 */
    @GET("/api/movie/basicdata/movieHeaderInfo.json")
    Observable<PolymerizeInfo> getHotSearchHeaderInfo(@Query("movieId") long movieId);

    /* 热搜-请求聚合页实时舆情数据 */
    @GET("/api/movie/detail/movieHotSearch/realTimeList.json")
    Observable<PolyHotSearchRealTimeData> getSearchRealTimeData(@Query("movieId") long movieId);

    /**
     * Loads one page of a hot-search ranking tab for a movie. rankType picks the ranking and
     * subRankType the ranking inside it, as the trailing notes say. Paging here goes by pageNum,
     * unlike the offset and limit pairs that the search and feed calls use. Callers must therefore
     * step the page number rather than add the items already shown to an offset. Each int is sent
     * as written into the query string, so an unset page or type still goes out as its default int
     * rather than being left out. The call takes no "refresh" header, while
     * getTopicSummaryRankTabInfo, a nearby hot-search call, does.
     */
    @GET("/api/movie/detail/movieHotSearch/tabList.json")
    Observable<HotSearchTabList> getHotSearchTabList(@Query("movieId") long movieId,
                                                     @Query("rankType") int rankType,   // 类型
                                                     @Query("subRankType") int subRankType, // 子类型
                                                     @Query("pageNum") int pageNum);

    /* 热搜-请求聚合页实时专题度数据 */
    @GET("/api/movie/detail/movieHotSearch/initHotSearchInfo.json")
    Observable<TopicSummaryData> getTopicSummaryRankTabInfo(@Query("movieId") long movieId,
                                                            @Header("refresh") boolean refresh);

    /* 热搜-获取热搜区推送信息 */
    @GET("/api/movie/detail/movieHotSearch/subscribe.json")
    Observable<PolyHotSearchRealTimeData.PushInfo> getHotSearchPush(@Query("movieId") long movieId);

    /* 热搜-提交热搜区推送信息 */
    @GET("/api/movie/detail/movieHotSearch/updateSubscribe.json")
    Observable<PushInfo> setHotSearchPush(@Query("state") int state,
                                          @Query("movieId") long movieId);

    /**
     * Loads the release-situation summary for one movie on one release date. Unlike most calls
     * here, the reply is modeled as BaseResponse wrapping a SituationSummaryItem. The Observable's
     * full generic type is what the converter deserializes, so the server's envelope must match
     * BaseResponse and its payload must match SituationSummaryItem. A caller gets the item out of
     * the wrapper, not straight from the stream. releaseDate is an int query parameter sent as
     * given, and its encoding must be the one the endpoint expects; the same holds for the int
     * date in getCalendarHistoryBox. There is no "refresh" header.
     */
    @GET("/api/movie/box/releaseSituation/summary.json")
    Observable<BaseResponse<SituationSummaryItem>> getReleaseSituationSummary(@Query("movieId") long movieId, @Query("releaseDate") int releaseDate);

    @GET("/api/cinema/session/monitor/focusList.json")
    Observable<SchManagerDataBean> getSchFocus(@Header("refresh") boolean refresh, @Query("monitorLevel") int monitorLevel, @Query("businessType") int businessType);

    /* 广告数据 */
    @GET
    Observable<List<AdvObject>> getAdv(@Url String url,
                                       @Header("refresh") boolean refresh,
                                       @Query("ci") int ci,
                                       @Query("clientType") String clientType,
                                       @Query("channelId") int channelId,
                                       @Query("version_name") String versionName,
                                       @Query("userid") Long userId,
                                       @Query("positionIds") String positionIds,
                                       @Query("movieId") long movieId,
                                       @Query("cinemaId") int cinemaId,
                                       @Query("screenHeight") int screenHeight,
                                       @Query("screenWidth") int screenWidth,
                                       @Query("phoneModel") String phoneModel);

}
