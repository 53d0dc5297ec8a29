/*
 * Declares Retrofit-style HTTP endpoints for movie detail (header, realtime box, pre-sale, praise,
 * want and market-event charts, daily box), series detail (heat, play-count, attention and
 * performance trends, mid and bottom parts, summary polling), net-movie detail, user-center
 * account actions, radar, war reports, and app configuration such as tabs, header boxes, icons and
 * gray level. Each method is one request whose result arrives as an rx Observable. GETs pass
 * @Query values. POSTs send either a @Body object or @FormUrlEncoded @Field pairs, as
 * modifyPassword and getShortUrl do. Many calls share the boolean refresh header, and a few also
 * send a token, uuid or cache_type header.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchGuidance;
import com.sankuai.moviepro.model.entities.bottomtab.BottomAndHeaderBox;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalTabList;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.model.entities.cinemabox.TopRankList;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.frquency.Frequency;
import com.sankuai.moviepro.model.entities.meta.Holiday;
import com.sankuai.moviepro.model.entities.minecenter.CloseRadarEntity;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.MineTabVersion;
import com.sankuai.moviepro.model.entities.minecenter.Radar;
import com.sankuai.moviepro.model.entities.minecenter.Tools;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Detail;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MarketEventInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MovieDetailEntry;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraiseRealTime;
import com.sankuai.moviepro.model.entities.netcasting.MyHeatRankV0;
import com.sankuai.moviepro.model.entities.netcasting.NetcastingTabCofig;
import com.sankuai.moviepro.model.entities.netcasting.SeriesRangList;
import com.sankuai.moviepro.model.entities.netcasting.calendar.WbShowCalendarTab;
import com.sankuai.moviepro.model.entities.netcasting.wb.CalendarObject;
import com.sankuai.moviepro.model.entities.netcasting.wb.SpecailCalendarData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.MyHeat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderInfoV1;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.AttentionRateTrend;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.Heat;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.HeatList;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PerformanceForGraph;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PlayCountList;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.model.entities.usercenter.BAccountGrayBean;
import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.BAvatarNick;
import com.sankuai.moviepro.model.entities.usercenter.UserModifyResult;
import com.sankuai.moviepro.model.entities.usercenter.FingerprintRequest;
import com.sankuai.moviepro.model.entities.usercenter.GrayTokenRequest;
import com.sankuai.moviepro.model.entities.usercenter.PermissionResult;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.model.entities.wbmoviedetail.Midpart;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMovieGraph;

import java.util.List;

import rx.Observable;

/**
 * Wire names come from the annotations and not from the Java parameters. requestWbHeaderBaseInfo
 * and requestWbMyHeat send their movieId argument as seriesId, while getWmPlatformData and
 * getWmHeat send their seriesId argument as movieId. Date arguments are int in requestDailyBox and
 * requestWantChart but String elsewhere, and requestWantChart takes movieId as a String.
 * getMineTabVersion sends uuid as a header, while requestRecommandList and requestMineCenterInfo
 * send it as a query value. In Retrofit a null String query or header value is left out of the
 * request. Primitive parameters are always sent, so grayVersion goes out as true or false.
 */
public interface NewHostAPI {
    /**
     * 网播电影-我的热度
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET(" api/series/netmovie/myhot/realtime.json")
    Observable<MyHeat> requestNetMovieHeat(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId);


    /**
     * 更新请求电影详情
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET("/api/movie/detail/realtimeV2.json")
    Observable<BoxDetail> refreshMovieDetail(@Header("refresh") boolean isRefresh, @Header("token") String token,
                                             @Query("movieId") long movieId);

    /**
     * 电影详情中部入口
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET("/api/movie/detail/midEntranceV2.json")
    Observable<MovieDetailEntry> getMovieMidEntrance(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId);

    /**
     * 网播获取证书
     *
     * @param isRefresh
     * @param request
     * @return
     */
    @POST("/api/b/usercenter/grayscale/getToken.json")
    Observable<BAccountGrayBean> getGrayToken(@Header("refresh") boolean isRefresh, @Body GrayTokenRequest request);

    /**
     * 获取设备灰度等级，来判断B端是否灰度用户
     *
     * @param isRefresh
     * @return
     */
    @GET("/api/b/usercenter/grayscale/getDeviceGrayLevel.json")
    Observable<BAccountGrayBean> getDeviceGrayLevel(@Header("refresh") boolean isRefresh);

    /**
     * 头像，昵称更新
     *
     * @return
     */
    @POST("/api/b/usercenter/change/profile.json")
    Observable<BAccountUser> modifyNickAvatar(@Body BAvatarNick avatarNick);

    /**
     * 修改密码（旧密码、新密码、确认新密码）；返回的用户带新的 token
     */
    @FormUrlEncoded
    @POST("/api/b/usercenter/change/password.json")
    Observable<UserModifyResult> modifyPassword(@Field("oldpassword") String oldPassword,
            @Field("newpassword") String newPassword, @Field("newpassword2") String newPassword2);

    /**
     * 退出登录
     *
     * @param request
     * @return
     */
    @POST("/api/b/usercenter/logout.json")
    Observable<CloseRadarEntity> myLogout(@Body FingerprintRequest request);

    /**
     * 影表档期日历
     *
     * @param isRefresh
     * @return
     */
    @GET("/api/series/nethot/calendar/tab.json")
    Observable<List<WbShowCalendarTab>> getWbShowCalendarTab(@Header("refresh") boolean isRefresh);

    /**
     * 我的雷达
     *
     * @param isRefresh
     * @return
     */
    @GET("/api/user/my/radar.json")
    Observable<Radar> requestRadar(@Header("refresh") boolean isRefresh);

    /**
     * 我的雷达关闭
     *
     * @param isRefresh
     * @return
     */
    @POST("/api/user/my/radar/close.json")
    Observable<CloseRadarEntity> closeRadarRequest(@Header("refresh") boolean isRefresh);


    /**
     * 电影单天详情
     *
     * @param isRefresh
     * @param movieId
     * @param movieType
     * @return
     */
    @GET("/api/movie/warReport/date/detail.json")
    Observable<MovieDayReport> getMovieDayReport(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId, @Query("movieType") int movieType);

    /**
     * 电影战报详情
     *
     * @param isRefresh
     * @param showDate
     * @param movieType
     * @param seriesType
     * @return
     */
    @GET("/api/movie/warReport/movie/detail.json")
    Observable<MoviesWarReport> getMoviesWarReport(@Header("refresh") boolean isRefresh, @Query("showDate") String showDate, @Query("movieType") int movieType, @Query("seriesType") int seriesType);

    /**
     * 工作台应用工具
     *
     * @param uuid
     * @param utm_term
     * @return
     */
    @GET("/api/workbench/recommendList.json")
    Observable<List<Tools>> requestRecommandList(@Query("uuid") String uuid, @Query("utm_term") String utm_term);

    /**
     * 获取悬浮窗权限
     *
     * @return
     */
    @GET("/api/movie/display/switch.json")
    Observable<PermissionResult> getTokenPermission();

    /**
     * POST whose only input is the CalendarObject, sent as the request body by the converter the
     * instance is built with. Unlike getWbShowCalendarTab, which is a GET with a refresh header,
     * this call has no headers of its own. It returns a list of SpecailCalendarData. Whatever
     * fields the CalendarObject holds at call time are what the body carries, so set them before
     * calling.
     */
    @POST("/api/movie/period/list.json")
    Observable<List<SpecailCalendarData>> getWbSpecialCalendar(@Body CalendarObject calendarObject);

    /**
     * 影+再次请求基本信息
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET("/api/series/detail/headerBaseInfo.json")
    Observable<WbHeaderInfoV1> requestWbHeaderBaseInfo(@Header("refresh") boolean isRefresh, @Query("seriesId") long movieId);


    /**
     * 影+再次请求我的热度
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET("/api/series/detail/summaryInfoV1/poll.json")
    Observable<SummaryInfo> requestWbMyHeat(@Header("refresh") boolean isRefresh, @Query("seriesId") long movieId);


    /**
     * 热度趋势查询
     *
     * @param isRefresh
     * @param movieId
     * @return
     */
    @GET("/api/series/detail/myhot/list.json")
    Observable<List<Heat>> requestMyHeatList(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("timePeriodType") int timePeriodType);


    /**
     * 播放量指数趋势查询
     *
     * @param isRefresh
     * @param movieId
     * @param startDate
     * @param endDate
     * @param timePeriodType
     * @return
     */
    @GET("/api/series/detail/effectivePlay/list.json")
    Observable<List<Heat>> requestEffectPlayCount(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("timePeriodType") int timePeriodType);

    /**
     * 网播电影我的热度详情
     *
     * @param movieId
     * @return
     */
    @GET("/api/movie/net/headerInfoV1.json")
    Observable<MovieNetHeaderInfo> requestWebMovieDetailHeader(@Query("movieId") long movieId);

    /**
     * 网播电影我的热度分析
     *
     * @param movieId
     * @return
     */
    @GET("/api/movie/net/midpartV1.json")
    Observable<Midpart> requestWebMovieDetailMidpart(@Query("movieId") long movieId);

    /**
     * Middle section of the series detail page, keyed by seriesId like requestWbHeaderBaseInfo,
     * requestWbSummaryInfo and requestWbBottomInfo, and decoded into MiddleInfo. Net movies use
     * requestWebMovieDetailMidpart instead, which takes movieId and has no refresh header.
     * seriesId is a primitive long, so it is always sent, and a value of 0 still goes out as
     * seriesId=0.
     */
    @GET("/api/series/detail/midpartV3.json")
    Observable<MiddleInfo> requestMidPart(@Header("refresh") boolean isRefresh, @Query("seriesId") long seriesId);


    /**
     * 二网热度列表接口
     *
     * @param refresh
     * @param seriesId
     * @return
     */
    @GET("/api/series/detail/hot.json")
    Observable<HeatList> requestYIHeatList(@Header("refresh") boolean refresh, @Query("seriesId") long seriesId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("timePeriodType") int timePeriodType, @Query("hotType") int hotType);

    /**
     * 播放量趋势明细请求
     *
     * @param isrefresh
     * @param seriesId
     * @return
     */
    @GET("/api/series/detail/playcount.json")
    Observable<PlayCountList> requestPlayCount(@Header("refresh") boolean isrefresh, @Query("seriesId") long seriesId, @Query("startDate") String startDate,
                                               @Query("endDate") String endDate, @Query("timePeriodType") int timePeriodType, @Query("platFormCode") int platFormCode);


    /**
     * 网络盒子 融合列表请求
     *
     * @return
     */
    @GET("/api/series/nethot/myhot/rank/listV1.json")
    Observable<MyHeatRankV0> requestMyHeatRankHistoryList(@Header("refresh") boolean isRefresh, @Query("seriesType") Integer seriesType, @Query("platform") Integer platform,
                                                          @Query("date") String showDate, @Query("endDate") String endDate, @Query("networkHot") int networkHot, @Query("dateType") int dateType, @Query("category") String category, @Query("rankType") int rankType);

    /**
     * 二网 融合列表入口时间范围
     *
     * @param refresh
     * @param networkHot
     * @return
     */
    @GET("/api/series/nethot/myhot/rank/dateRangeV3.json")
    Observable<List<SeriesRangList>> requestMyHeatRankDateRange(@Header("refresh") boolean refresh, @Query("networkHot") Integer networkHot);

    /**
     * 外网列表绑定影视id
     *
     * @param isRefresh
     * @param seriesId
     * @return
     */
    @GET("/api/movie/net/platformData/listV1.json")
    Observable<List<WebMovieGraph>> getWmPlatformData(@Header("refresh") boolean isRefresh, @Query("movieId") long seriesId, @Query("platformType") int platformType,
                                                      @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("dataType") int dataType);


    /**
     * 外网列表绑定影视id
     *
     * @param isRefresh
     * @param seriesId
     * @return
     */
    @GET("/api/movie/net/myHeat/listV1.json")
    Observable<List<WebMovieGraph>> getWmHeat(@Header("refresh") boolean isRefresh, @Query("movieId") long seriesId, @Query("startDate") String startDate,
                                              @Query("endDate") String endDate, @Query("dataType") int dataType);

    /**
     * 二网中间热度趋势
     *
     * @param isRefresh
     * @param seriesId
     * @return
     */
    @GET("/api/series/performance/midgraph.json")
    Observable<PerformanceForGraph> requestPerformanceGraph(@Header("refresh") boolean isRefresh, @Query("seriesId") long seriesId, @Query("type") int type, @Query("startEpisode") int startEpisode, @Query("endEpisode") int endEpisode);

    /**
     * 二网底部漏斗图
     *
     * @param isRefresh
     * @param seriesId
     * @return
     */
    @GET("/api/series/detail/bottom.json")
    Observable<BottomInfo> requestWbBottomInfo(@Header("refresh") boolean isRefresh, @Query("seriesId") long seriesId);

    /**
     * 二网底部关注度趋势
     *
     * @param isRefresh
     * @param seriesId
     * @param platFormCode
     * @param startDate
     * @param endDate
     * @return
     */
    @GET("/api/series/detail/tv.json")
    Observable<AttentionRateTrend> requestTvAttentions(@Header("refresh") boolean isRefresh, @Query("seriesId") long seriesId, @Query("platFormCode") int platFormCode, @Query("startDate") String startDate, @Query("endDate") String endDate);


    /**
     * 工作台入口
     *
     * @return
     */
    @GET("/api/movie/global/tabs.json")
    Observable<GlobalTabList> requestTabList();

    /**
     * 展业优化获取缩短url
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("/api/probasics/common/genShortUrl.json")
    Observable<ShortUrlBean> getShortUrl(@Field("url") String url);

    /**
     * 一、二网tab
     *
     * @return
     */
    @GET("/api/probasics/config/series/tabs.json")
    Observable<List<NetcastingTabCofig>> requestNetcastingTabConfig(@Query("interfaceVersion") int interfaceVersion);

    /**
     * 搜索词引导
     *
     * @return
     */
    @GET("/api/vista/search/guidance.json")
    Observable<BigSearchGuidance> requestBigSearchGuidance();

    /**
     * 判断特征码
     *
     * @return
     */
    @GET("/api/probasics/gray/version.json")
    Observable<MineTabVersion> getMineTabVersion(@Query("mark") String mark, @Header("token") String appToken, @Header("uuid") String uuid);


    /**
     * 请求我的页
     *
     * @return
     */
    @GET("/api/user/my/info.json")
    Observable<MineCenterInfo> requestMineCenterInfo(@Query("uuid") String uuid, @Query("show") int show);

    /**
     * 动态请求头部盒子
     *
     * @return
     */
    @GET("/api/probasics/config/all.json")
    Observable<BottomAndHeaderBox> requestXuanfaConfig(@Query("grayVersion") boolean isgray, @Query("interfaceVersion") int interfaceVersion);

    /**
     * 动态主题
     *
     * @return
     */
    @GET("/api/probasics/config/topIcon.json")
    Observable<List<MovieHeaderBoxText>> requestTopIcon(@Query("grayVersion") boolean isgray, @Query("interfaceVersion") int interfaceVersion);

    /**
     * 本日和上日的top排名
     *
     * @return
     */
    @GET("/api/movie/global/topRank.json")
    Observable<List<TopRankList>> requestTopRank();

    /**
     * 艺人明星明星详情（头像）
     *
     * @param movieId
     * @param celebrityId
     * @return
     */
    @GET("/api/movie/celebrity/avatarDetail.json")
    Observable<ActorInfo> requestRoleDetail(@Query("movieId") long movieId, @Query("celebrityId") int celebrityId);

    /**
     * 获取电影肩部盒子的认知盒子
     *
     * @param isFresh
     * @return
     */
    @GET("/api/movie/detail/headerInfoV8.json")
    Observable<HeaderInfo> requestDetailHeader(@Header("refresh") boolean isFresh, @Query("movieId") long movieId, @Query("grayVersion") boolean grayVersion);

    /**
     * 电影详情
     *
     * @param isRefresh
     * @param movieId
     * @param grayVersion
     * @return
     */
    @GET("/api/movie/detail/detailV4.json")
    Observable<Detail> requestDetail(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId, @Query("grayVersion") boolean grayVersion);

    /**
     * 周期详情
     *
     * @param refresh
     * @param startDate
     * @param endDate
     * @param movieId
     * @return
     */
    @GET("/api/movie/detail/dailyBoxV1.json")
    Observable<DateBoxInfo> requestDailyBox(@Header("refresh") boolean refresh, @Query("startDate") int startDate, @Query("endDate") int endDate, @Query("movieId") long movieId);

    /**
     * 营销事件 热力图的数据获取
     *
     * @param isRefresh
     * @param movieId
     * @param cityId
     * @param cityTier
     * @return
     */
    @GET("/api/movie/detail/event.json")
    Observable<MarketEventInfo> requestMarketEventList(@Header("refresh") boolean isRefresh, @Query("movieId") long movieId, @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                       @Query("type") int type, @Query("cityId") int cityId, @Query("cityTier") int cityTier);


    /**
     * 想看人数
     *
     * @param startDate
     * @param endDate
     * @param movieId
     * @param cityId
     * @param cityTier
     * @param type
     * @return
     */
    @GET("/api/movie/detail/wantChartV2.json")
    Observable<WantData> requestWantChart(@Query("startDate") int startDate, @Query("endDate") int endDate, @Query("movieId") String movieId, @Query("cityId") int cityId, @Query("cityTier") int cityTier, @Query("type") int type);

    /**
     * 请求电影预售信息
     *
     * @param refresh
     * @param movieId
     * @return
     */
    @GET("/api/movie/detail/preSalePerformanceV2.json")
    Observable<PreSalePerformanceV2> refreshMovieDetailPreSale(@Header("refresh") boolean refresh, @Query("movieId") long movieId);

    /**
     * 刷新口碑实时信息
     *
     * @param refresh
     * @param token
     * @param movieId
     * @return
     */
    @GET("/api/movie/detail/praiseRealtime.json")
    Observable<PublicPraiseRealTime> refreshPraiseRealTime(@Header("refresh") boolean refresh, @Header("token") String token,
                                                           @Query("movieId") long movieId);

    /**
     * 此影视-相关
     *
     * @return
     */
    @GET("/api/ip/detail/ipValuationAsset.json")
    Observable<RelatedIpData> requestRelatedIp(@Header("refresh") boolean refresh, @Query("workId") long workId, @Query("workType") int index);

    /**
     * 网剧大盘实时保持心跳
     *
     * @param isrefresh
     * @param seriesId
     * @return
     */
    @GET("/api/series/detail/summaryInfoV1.json")
    Observable<SummaryInfo> requestWbSummaryInfo(@Header("refresh") boolean isrefresh, @Query("seriesId") long seriesId);


    /**
     * 电影频次数据
     *
     * @return
     */
    @GET("/api/movie/box/frequency.json")
    Observable<Frequency> requestFrequency();

    /**
     * 获取头部节假日
     *
     * @return
     */
    @GET("/api/movie/box/calendar/holidays.json")
    Observable<List<Holiday>> requestHolidays(@Header("refresh") boolean isrefresh, @Header("cache_type") CacheType cache_type);
}
