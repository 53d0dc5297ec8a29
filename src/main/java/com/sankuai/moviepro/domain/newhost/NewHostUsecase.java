/*
 * Declares the asynchronous operations behind movie detail pages, web-series detail pages, the
 * personal centre, account edits, calendars, rankings, tools and search guidance. Each method
 * returns an rx Observable of one entity type, and callers subscribe to get either the result or
 * an error. Many methods take a forceNetWork flag first. Others, such as requestWantData,
 * requestFrequency and requestTabList, take none, which leaves any cache-or-network choice to the
 * implementation.
 */
package com.sankuai.moviepro.domain.newhost;

import com.sankuai.meituan.retrofit2.http.Header;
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
import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.BAvatarNick;
import com.sankuai.moviepro.model.entities.usercenter.UserModifyResult;
import com.sankuai.moviepro.model.entities.usercenter.FingerprintRequest;
import com.sankuai.moviepro.model.entities.usercenter.PermissionResult;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.model.entities.wbmoviedetail.Midpart;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.WebMovieGraph;

import java.util.List;

import rx.Observable;

public interface NewHostUsecase {
    /**
     * This pages by offset and limit, unlike requestMarketEventList, which takes page and
     * pageSize.
     */
    Observable<WantData> requestWantData(int cityId, int movieTimeType, String date, int offset, int limit, int sortParam);

    /**
     * This has the same parameters and result type as requestWbSummaryInfo, so only the method
     * chosen tells an implementation which request the caller wants.
     */
    Observable<SummaryInfo> requestSummaryInfo(boolean forceNetWork, long movieId);

    Observable<MineTabVersion> requestMineTabVersion(String pid, String appkey, String version);

    /**
     * The fingerprint variant takes its input wrapped in a FingerprintRequest, while
     * requestCloseRadar takes nothing. Both yield a CloseRadarEntity.
     */
    Observable<CloseRadarEntity> requestCloseRadarByFingerprint(FingerprintRequest request);

    Observable<MovieDayReport> requestMovieDayReport(boolean forceNetWork, long  movieId, int movieTimeType);

    Observable<List<Holiday>> requestHolidays(boolean forceNetWork);

    Observable<MovieDetailEntry> getMovieMidEntrance(boolean forceNetWork, long movieId);

    Observable<ShortUrlBean> getShortUrl(String url);

    Observable<PermissionResult> getTokenPermission();

    Observable<List<WbShowCalendarTab>> getWbShowCalendarTab(@Header("refresh") boolean pForceNetwork);

    Observable<PerformanceForGraph> requestPerformanceForGraph(long movieId, int movieTimeType, int movieTimeRangeType, int type);

    Observable<MiddleInfo> requestMiddleInfo(boolean forceNetWork, long movieId);

    Observable<List<NetcastingTabCofig>> requestNetcastingTabConfig(int pType);

    Observable<Frequency> requestFrequency();

    Observable<AttentionRateTrend> requestAttentionRateTrend(long movieId, int parentId, String channelType, String channelCode);

    Observable<CloseRadarEntity> requestCloseRadar();

    /**
     * This and refreshPraiseRealTime take the access token as an argument, so each caller must
     * supply a current token on every call.
     */
    Observable<BoxDetail> refreshMovieDetail(boolean forceNetWork, String accessToken, long movieId);

    Observable<List<SeriesRangList>> requestMyHeatRankDateRange(boolean forceNetWork, Integer tabType);

    /**
     * This has two page-number slots (Integer pageNum and int pageNumber) and two page-size slots
     * (String pageSize and int pageSize1) next to each other. Implementers and callers must keep
     * this exact positional order.
     */
    Observable<MyHeatRankV0> requestMyHeatRankHistoryList(boolean forceNetWork, Integer tabType, Integer pageNum, String rankType, String sortType, int order, int pageNumber, String pageSize, int pageSize1);

    Observable<BAccountUser> modifyNickAvatar(BAvatarNick bAvatarNick);

    /**
     * The new password is taken twice, as newPassword and newPassword2, after the old one. Nothing
     * in this contract compares them.
     */
    Observable<UserModifyResult> modifyPassword(String oldPassword, String newPassword, String newPassword2);

    Observable<BottomInfo> requestBottomInfo(boolean forceNetWork, long movieId);

    Observable<List<SpecailCalendarData>> requestSpecialCalendar(CalendarObject calendarObject);

    Observable<Radar> requestRadar(boolean forceNetWork);

    Observable<List<Tools>> requestTools(String version, String fitPlatform);

    Observable<MyHeat> requestNetMovieHeat(boolean forceNetWork, long movieId);

    Observable<PublicPraiseRealTime> refreshPraiseRealTime(boolean forceNetWork, String accessToken, long movieId);

    /**
     * This chooses a span by startDate and endDate only. requestWebMovieGraphRange adds pUnit
     * ahead of its sdate and edate, and both return a list of WebMovieGraph.
     */
    Observable<List<WebMovieGraph>> requestWebMovieGraph(long movieId, String startDate, String endDate, int type);

    Observable<List<WebMovieGraph>> requestWebMovieGraphRange(long movieId, int pUnit, String sdate, String edate, int type);

    Observable<MineCenterInfo> requestMineCenterInfo(String pid, int cityId);

    Observable<PreSalePerformanceV2> refreshMovieDetailPreSale(boolean forceNetWork, long movieId);

    Observable<RelatedIpData> requestRelatedIp(boolean forceNetWork, long movieId, int ipSubtype);

    Observable<BottomAndHeaderBox> requestXuanfaConfig(boolean forceNetWork, int userRole);

    Observable<List<MovieHeaderBoxText>> requestTopIcon(boolean forceNetWork, int type);

    Observable<List<TopRankList>> requestTopRank();

    /**
     * isActor is passed alongside movieId here and in requestDetailHeader, so the same id can lead
     * to two different detail requests depending on the flag.
     */
    Observable<Detail> requestDetail(boolean forceNetWork, long movieId, boolean isActor);

    Observable<HeaderInfo> requestDetailHeader(boolean forceNetWork, long movieId, boolean isActor);

    Observable<GlobalTabList> requestTabList();

    Observable<MoviesWarReport> requestMoviesWarReport(boolean forceNetWork, String startDate, int movieTimeType, int top);

    /**
     * This shares the channelType and channelCode pair with requestPlayCount and
     * requestAttentionRateTrend. requestPlayCount adds top and creaType and returns a
     * PlayCountList instead of a List of Heat.
     */
    Observable<List<Heat>> requestEffectPlayCount(boolean forceNetWork, long movieId, String channelType, String channelCode, int type);

    /**
     * requestYIHeatList takes these same arguments plus builtIn, and it returns a HeatList object
     * rather than a bare List of Heat.
     */
    Observable<List<Heat>> requestMyHeatList(boolean forceNetWork, long movieId, String sDate, String eDate, int type);

    Observable<WbHeaderInfoV1> requestWbHeaderBaseInfo(boolean forceNetWork, long movieId);

    Observable<SummaryInfo> requestWbSummaryInfo(boolean forceNetWork, long movieId);

    Observable<ActorInfo> requestRoleDetail(long movieId, int movieTimeType);

    Observable<Midpart> requestWebMovieDetailMidpart(long movieId);

    Observable<MovieNetHeaderInfo> requestWebMovieDetailHeader(long movieId);

    Observable<PlayCountList> requestPlayCount(boolean forceNetWork, long movieId, String channelType, String channelCode, int top, int creaType);

    Observable<BigSearchGuidance> requestBigSearchGuidance();

    Observable<HeatList> requestYIHeatList(boolean forceNetWork, long movieId, String sDate, String eDate, int type, int builtIn);

    /**
     * year is a separate int next to type, so a call such as requestDailyBox(false, type, 2020,
     * id) depends on keeping the two ints in this order.
     */
    Observable<DateBoxInfo> requestDailyBox(boolean forceNetWork, int type, int year, long movieId);

    /**
     * This pages by page and pageSize, and memberType and channelType narrow the event list before
     * paging.
     */
    Observable<MarketEventInfo> requestMarketEventList(boolean forceNetWork, long movieId, String memberType, String channelType, int type, int page, int pageSize);
}
