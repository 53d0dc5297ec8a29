/*
 * Exposes one Observable-returning method per NewHostUsecase operation by forwarding its arguments
 * to the NewHostAPI instance held in the api field inherited from BaseUsecase. Every method except
 * modifyPassword first packs its parameters into an Object array and asks PatchProxy, through the
 * shared static changeQuickRedirect field, whether a replacement is registered for that method's
 * integer constant. If one is, the Observable comes from PatchProxy.accessDispatch; otherwise it
 * comes from the matching api call. No method keeps state of its own, transforms a response, or
 * needs another method to have been called first, though several rename the call or fix a leading
 * argument to true on the way through.
 */
package com.sankuai.moviepro.domain.newhost;

import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.BaseUsecase;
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
import com.sankuai.moviepro.model.restapi.api.NewHostAPI;

import java.util.List;

import rx.Observable;

/**
 * Adds no instance fields of its own; the only field is static, so every instance reads the same
 * redirect object.
 */
public class NewHostUsecaseImpl extends BaseUsecase<NewHostAPI> implements NewHostUsecase {
    /**
     * Read once per call by every guarded method below and handed to both PatchProxy.isSupport and
     * PatchProxy.accessDispatch; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves as the pattern for the guarded methods that follow: pack the arguments, check
     * PatchProxy, then either dispatch or call the api.
     */
    @Override
    public Observable<MyHeatRankV0> requestMyHeatRankHistoryList(boolean refresh, Integer filter, Integer otherFilter, String text, String otherText, int value, int otherValue, String extraText, int extraValue) {
        // The nine parameters go into args in declaration order, with refresh turned into Byte 1
        // for true and Byte 0 for false. A call (true, 2, null, "a", "b", 3, 4, "c", 5) therefore
        // yields {1, 2, null, "a", "b", 3, 4, "c", 5}. filter and otherFilter are already Integer
        // objects, so a null is stored and forwarded as null.
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), filter, otherFilter, text, otherText, Integer.valueOf(value), Integer.valueOf(otherValue), extraText, Integer.valueOf(extraValue)};
        // Copying the static field into a local gives isSupport and accessDispatch the same
        // reference, even if the field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, the api is never called, and the Observable returned by
        // accessDispatch is cast to the declared type without a check. When it returns false, the
        // same-named api method receives the original unboxed parameters. The same constant goes
        // to both PatchProxy calls.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 15918556) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 15918556) : this.api.requestMyHeatRankHistoryList(refresh, filter, otherFilter, text, otherText, value, otherValue, extraText, extraValue);
    }

    /**
     * Forwards to api.requestWantChart rather than to an api method named requestWantData. The six
     * parameters keep their order, with text in third place.
     */
    @Override
    public Observable<WantData> requestWantData(int value, int otherValue, String text, int extraValue, int fourthValue, int fifthValue) {
        Object[] args = {Integer.valueOf(value), Integer.valueOf(otherValue), text, Integer.valueOf(extraValue), Integer.valueOf(fourthValue), Integer.valueOf(fifthValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 10793723) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 10793723) : this.api.requestWantChart(value, otherValue, text, extraValue, fourthValue, fifthValue);
    }

    /**
     * Delegates to api.getMoviesWarReport with refresh, text, value and otherValue in the order
     * they arrive.
     */
    @Override
    public Observable<MoviesWarReport> requestMoviesWarReport(boolean refresh, String text, int value, int otherValue) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), text, Integer.valueOf(value), Integer.valueOf(otherValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 14400742) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 14400742) : this.api.getMoviesWarReport(refresh, text, value, otherValue);
    }

    /**
     * Routes to api.requestWbMyHeat. requestWbSummaryInfo, further down, also returns
     * Observable<SummaryInfo> from the same (refresh, id) pair but reaches
     * api.requestWbSummaryInfo, so choosing between the two selects the api method, not the result
     * type.
     */
    @Override
    public Observable<SummaryInfo> requestSummaryInfo(boolean refresh, long id) {
        // id is boxed as Long, so (false, 7L) becomes {Byte 0, Long 7}.
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 9643753) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 9643753) : this.api.requestWbMyHeat(refresh, id);
    }

    /**
     * The three strings pass through untouched and in order to api.getMineTabVersion; with no
     * boolean involved, args holds only those strings.
     */
    @Override
    public Observable<MineTabVersion> requestMineTabVersion(String text, String otherText, String extraText) {
        Object[] args = {text, otherText, extraText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 350516) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 350516) : this.api.getMineTabVersion(text, otherText, extraText);
    }

    /**
     * Hands the FingerprintRequest to api.myLogout. Both this method and requestCloseRadar yield
     * CloseRadarEntity, but through different api methods. The request object is stored in args by
     * reference.
     */
    @Override
    public Observable<CloseRadarEntity> requestCloseRadarByFingerprint(FingerprintRequest fingerprintRequest) {
        Object[] args = {fingerprintRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 13270367) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 13270367) : this.api.myLogout(fingerprintRequest);
    }

    /**
     * Forwards refresh, id and value to api.getMovieDayReport; (true, 100L, 3) packs as {Byte 1,
     * Long 100, Integer 3}.
     */
    @Override
    public Observable<MovieDayReport> requestMovieDayReport(boolean refresh, long id, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 7809238) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 7809238) : this.api.getMovieDayReport(refresh, id, value);
    }

    /**
     * Yields a list of Holiday rather than a single entity. Only refresh is placed in args, so the
     * fixed cache argument passed to the api is not among the values PatchProxy receives.
     */
    @Override
    public Observable<List<Holiday>> requestHolidays(boolean refresh) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // refresh is the only value the caller controls. The second argument is always CacheType.DAILY.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 504501) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 504501) : this.api.requestHolidays(refresh, CacheType.DAILY);
    }

    /**
     * Same-named pass-through of refresh and id to api.getMovieMidEntrance.
     */
    @Override
    public Observable<MovieDetailEntry> getMovieMidEntrance(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 9746002) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 9746002) : this.api.getMovieMidEntrance(refresh, id);
    }

    /**
     * url goes to api.getShortUrl exactly as given; this method does not check it for null or
     * format.
     */
    @Override
    public Observable<ShortUrlBean> getShortUrl(String url) {
        Object[] args = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12302816) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12302816) : this.api.getShortUrl(url);
    }

    /**
     * Takes no parameters, so args is an empty array; PatchProxy is still consulted with it before
     * api.getTokenPermission is reached.
     */
    @Override
    public Observable<PermissionResult> getTokenPermission() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5186514) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5186514) : this.api.getTokenPermission();
    }

    /**
     * Only refresh is packed and forwarded, and the result is a list of WbShowCalendarTab.
     */
    @Override
    public Observable<List<WbShowCalendarTab>> getWbShowCalendarTab(boolean refresh) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 14912023) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 14912023) : this.api.getWbShowCalendarTab(refresh);
    }

    /**
     * Takes no refresh flag but calls api.requestPerformanceGraph with a literal true first, so
     * callers cannot set that leading argument. args holds only the four caller-supplied values:
     * (5L, 1, 2, 3) packs as {5, 1, 2, 3}, while the api sees (true, 5, 1, 2, 3).
     */
    @Override
    public Observable<PerformanceForGraph> requestPerformanceForGraph(long id, int value, int otherValue, int extraValue) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(value), Integer.valueOf(otherValue), Integer.valueOf(extraValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12770142) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12770142) : this.api.requestPerformanceGraph(true, id, value, otherValue, extraValue);
    }

    /**
     * Forwards to api.requestMidPart, an api method with a different name, leaving refresh and id
     * unchanged.
     */
    @Override
    public Observable<MiddleInfo> requestMiddleInfo(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 1837883) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 1837883) : this.api.requestMidPart(refresh, id);
    }

    /**
     * The single int is boxed into args and passed to the same-named api method; the result is a
     * list of NetcastingTabCofig.
     */
    @Override
    public Observable<List<NetcastingTabCofig>> requestNetcastingTabConfig(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 11660507) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 11660507) : this.api.requestNetcastingTabConfig(value);
    }

    /**
     * Uses an empty args array and forwards to api.requestFrequency.
     */
    @Override
    public Observable<Frequency> requestFrequency() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5425160) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5425160) : this.api.requestFrequency();
    }

    /**
     * Prepends a literal true and calls api.requestTvAttentions. The remaining values keep their
     * order: id, then value, then the two strings. The fixed true is not part of args.
     */
    @Override
    public Observable<AttentionRateTrend> requestAttentionRateTrend(long id, int value, String text, String otherText) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(value), text, otherText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 15166452) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 15166452) : this.api.requestTvAttentions(true, id, value, text, otherText);
    }

    /**
     * Has no parameters, so args is empty, yet the api receives closeRadarRequest(true); the fixed
     * argument never reaches PatchProxy.
     */
    @Override
    public Observable<CloseRadarEntity> requestCloseRadar() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 2983147) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 2983147) : this.api.closeRadarRequest(true);
    }

    /**
     * The BAvatarNick object is passed by reference to api.modifyNickAvatar. The returned
     * Observable emits a BAccountUser, not the submitted object.
     */
    @Override
    public Observable<BAccountUser> modifyNickAvatar(BAvatarNick bAvatarNick) {
        Object[] args = {bAvatarNick};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 16544173) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 16544173) : this.api.modifyNickAvatar(bAvatarNick);
    }

    /**
     * Unlike every other method here, it builds no args array and never consults PatchProxy or
     * changeQuickRedirect, so a registered redirect cannot replace this call. The three strings
     * reach api.modifyPassword in order, and this method does not compare newPassword with
     * newPassword2.
     */
    @Override
    public Observable<UserModifyResult> modifyPassword(String oldPassword, String newPassword, String newPassword2) {
        return this.api.modifyPassword(oldPassword, newPassword, newPassword2);
    }

    /**
     * Routes refresh and id to api.requestWbBottomInfo.
     */
    @Override
    public Observable<BottomInfo> requestBottomInfo(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 1872934) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 1872934) : this.api.requestWbBottomInfo(refresh, id);
    }

    /**
     * Passes the CalendarObject by reference to api.getWbSpecialCalendar and returns a list of
     * SpecailCalendarData.
     */
    @Override
    public Observable<List<SpecailCalendarData>> requestSpecialCalendar(CalendarObject calendarObject) {
        Object[] args = {calendarObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 2295910) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 2295910) : this.api.getWbSpecialCalendar(calendarObject);
    }

    /**
     * Calls api.getWmHeat with a literal true ahead of id, text, otherText and value.
     * requestWebMovieGraphRange also returns List<WebMovieGraph> but takes value second and the
     * strings after it, so switching between the two means reordering arguments.
     */
    @Override
    public Observable<List<WebMovieGraph>> requestWebMovieGraph(long id, String text, String otherText, int value) {
        Object[] args = {Long.valueOf(id), text, otherText, Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 3426770) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 3426770) : this.api.getWmHeat(true, id, text, otherText, value);
    }

    /**
     * Forwards both strings to api.requestRecommandList and returns a list of Tools.
     */
    @Override
    public Observable<List<Tools>> requestTools(String text, String otherText) {
        Object[] args = {text, otherText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 4161426) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 4161426) : this.api.requestRecommandList(text, otherText);
    }

    /**
     * Calls api.getWmPlatformData with a literal true first, followed by the five caller values in
     * their order. For example, (3L, 1, "x", "y", 2) reaches the api as (true, 3, 1, "x", "y", 2).
     */
    @Override
    public Observable<List<WebMovieGraph>> requestWebMovieGraphRange(long id, int value, String text, String otherText, int otherValue) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(value), text, otherText, Integer.valueOf(otherValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 1460338) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 1460338) : this.api.getWmPlatformData(true, id, value, text, otherText, otherValue);
    }

    /**
     * Takes text before id, unlike most methods here, which take id directly after refresh. The
     * api.refreshMovieDetail call keeps that same order.
     */
    @Override
    public Observable<BoxDetail> refreshMovieDetail(boolean refresh, String text, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), text, Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 4581700) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 4581700) : this.api.refreshMovieDetail(refresh, text, id);
    }

    /**
     * Same-named pass-through of refresh and id, yielding PreSalePerformanceV2.
     */
    @Override
    public Observable<PreSalePerformanceV2> refreshMovieDetailPreSale(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 6386738) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 6386738) : this.api.refreshMovieDetailPreSale(refresh, id);
    }

    /**
     * Has the same (refresh, text, id) shape as refreshMovieDetail but reaches
     * api.refreshPraiseRealTime and yields PublicPraiseRealTime.
     */
    @Override
    public Observable<PublicPraiseRealTime> refreshPraiseRealTime(boolean refresh, String text, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), text, Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5882717) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5882717) : this.api.refreshPraiseRealTime(refresh, text, id);
    }

    /**
     * Uses an empty args array and forwards to api.requestBigSearchGuidance.
     */
    @Override
    public Observable<BigSearchGuidance> requestBigSearchGuidance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 7685599) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 7685599) : this.api.requestBigSearchGuidance();
    }

    /**
     * Places id last. (false, 1, 2, 9L) packs as {Byte 0, Integer 1, Integer 2, Long 9}, and the
     * api gets the same order unboxed.
     */
    @Override
    public Observable<DateBoxInfo> requestDailyBox(boolean refresh, int value, int otherValue, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(value), Integer.valueOf(otherValue), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 13908665) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 13908665) : this.api.requestDailyBox(refresh, value, otherValue, id);
    }

    /**
     * Both booleans are boxed as Byte, so (true, 8L, false) packs as {1, 8, 0}; the api still
     * receives the original boolean values.
     */
    @Override
    public Observable<Detail> requestDetail(boolean refresh, long id, boolean flag) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), Byte.valueOf(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 4384452) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 4384452) : this.api.requestDetail(refresh, id, flag);
    }

    /**
     * Packs its arguments exactly like requestDetail but calls api.requestDetailHeader and yields
     * HeaderInfo.
     */
    @Override
    public Observable<HeaderInfo> requestDetailHeader(boolean refresh, long id, boolean flag) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), Byte.valueOf(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12733837) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12733837) : this.api.requestDetailHeader(refresh, id, flag);
    }

    /**
     * Shares its parameter list and List<Heat> result with requestMyHeatList; the two differ only
     * in the api method and the PatchProxy constant.
     */
    @Override
    public Observable<List<Heat>> requestEffectPlayCount(boolean refresh, long id, String text, String otherText, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), text, otherText, Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5902832) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5902832) : this.api.requestEffectPlayCount(refresh, id, text, otherText, value);
    }

    /**
     * Seven parameters travel in declaration order, with refresh boxed as Byte and the rest boxed
     * to their wrapper types.
     */
    @Override
    public Observable<MarketEventInfo> requestMarketEventList(boolean refresh, long id, String text, String otherText, int value, int otherValue, int extraValue) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), text, otherText, Integer.valueOf(value), Integer.valueOf(otherValue), Integer.valueOf(extraValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5440922) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5440922) : this.api.requestMarketEventList(refresh, id, text, otherText, value, otherValue, extraValue);
    }

    /**
     * Forwards text and value to api.requestMineCenterInfo; there is no refresh flag.
     */
    @Override
    public Observable<MineCenterInfo> requestMineCenterInfo(String text, int value) {
        Object[] args = {text, Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12798344) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12798344) : this.api.requestMineCenterInfo(text, value);
    }

    /**
     * Reaches api.requestMyHeatList with the same arguments that requestEffectPlayCount sends to
     * its own api method.
     */
    @Override
    public Observable<List<Heat>> requestMyHeatList(boolean refresh, long id, String text, String otherText, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), text, otherText, Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 1278619) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 1278619) : this.api.requestMyHeatList(refresh, id, text, otherText, value);
    }

    /**
     * filter is an Integer and is forwarded as is, so a null filter reaches
     * api.requestMyHeatRankDateRange as null.
     */
    @Override
    public Observable<List<SeriesRangList>> requestMyHeatRankDateRange(boolean refresh, Integer filter) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), filter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12045069) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12045069) : this.api.requestMyHeatRankDateRange(refresh, filter);
    }

    /**
     * Same-named pass-through of refresh and id, yielding MyHeat.
     */
    @Override
    public Observable<MyHeat> requestNetMovieHeat(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 6315677) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 6315677) : this.api.requestNetMovieHeat(refresh, id);
    }

    /**
     * Has the same six-parameter shape as requestYIHeatList but yields PlayCountList instead of
     * HeatList.
     */
    @Override
    public Observable<PlayCountList> requestPlayCount(boolean refresh, long id, String text, String otherText, int value, int otherValue) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), text, otherText, Integer.valueOf(value), Integer.valueOf(otherValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5210466) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5210466) : this.api.requestPlayCount(refresh, id, text, otherText, value, otherValue);
    }

    /**
     * Only refresh is packed and forwarded to api.requestRadar.
     */
    @Override
    public Observable<Radar> requestRadar(boolean refresh) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 10257311) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 10257311) : this.api.requestRadar(refresh);
    }

    /**
     * Forwards refresh, id and value in order to api.requestRelatedIp.
     */
    @Override
    public Observable<RelatedIpData> requestRelatedIp(boolean refresh, long id, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 2325186) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 2325186) : this.api.requestRelatedIp(refresh, id, value);
    }

    /**
     * Has no refresh flag; id and value are boxed as Long and Integer before the check.
     */
    @Override
    public Observable<ActorInfo> requestRoleDetail(long id, int value) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 13237640) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 13237640) : this.api.requestRoleDetail(id, value);
    }

    /**
     * Uses an empty args array and forwards to api.requestTabList.
     */
    @Override
    public Observable<GlobalTabList> requestTabList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 7343272) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 7343272) : this.api.requestTabList();
    }

    /**
     * Forwards refresh and value to api.requestTopIcon and returns a list of MovieHeaderBoxText.
     */
    @Override
    public Observable<List<MovieHeaderBoxText>> requestTopIcon(boolean refresh, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 5868204) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 5868204) : this.api.requestTopIcon(refresh, value);
    }

    /**
     * Uses an empty args array and returns a list of TopRankList from api.requestTopRank.
     */
    @Override
    public Observable<List<TopRankList>> requestTopRank() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 10241831) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 10241831) : this.api.requestTopRank();
    }

    /**
     * Same-named pass-through of refresh and id, yielding WbHeaderInfoV1.
     */
    @Override
    public Observable<WbHeaderInfoV1> requestWbHeaderBaseInfo(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 4247073) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 4247073) : this.api.requestWbHeaderBaseInfo(refresh, id);
    }

    /**
     * Reaches api.requestWbSummaryInfo, the same-named api method, whereas requestSummaryInfo
     * reaches api.requestWbMyHeat for the same result type.
     */
    @Override
    public Observable<SummaryInfo> requestWbSummaryInfo(boolean refresh, long id) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 13273347) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 13273347) : this.api.requestWbSummaryInfo(refresh, id);
    }

    /**
     * Takes only id, so args holds a single Long, and no refresh flag reaches the api.
     */
    @Override
    public Observable<MovieNetHeaderInfo> requestWebMovieDetailHeader(long id) {
        Object[] args = {Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 2325801) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 2325801) : this.api.requestWebMovieDetailHeader(id);
    }

    /**
     * Mirrors requestWebMovieDetailHeader with a single id but calls
     * api.requestWebMovieDetailMidpart and yields Midpart.
     */
    @Override
    public Observable<Midpart> requestWebMovieDetailMidpart(long id) {
        Object[] args = {Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 2205185) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 2205185) : this.api.requestWebMovieDetailMidpart(id);
    }

    /**
     * Forwards refresh and value to api.requestXuanfaConfig and yields BottomAndHeaderBox.
     */
    @Override
    public Observable<BottomAndHeaderBox> requestXuanfaConfig(boolean refresh, int value) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 12776879) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 12776879) : this.api.requestXuanfaConfig(refresh, value);
    }

    /**
     * Packs refresh, id, both strings and both ints in declaration order; (true, 4L, "a", "b", 1,
     * 2) packs as {1, 4, "a", "b", 1, 2}.
     */
    @Override
    public Observable<HeatList> requestYIHeatList(boolean refresh, long id, String text, String otherText, int value, int otherValue) {
        Object[] args = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Long.valueOf(id), text, otherText, Integer.valueOf(value), Integer.valueOf(otherValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, 6197444) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, 6197444) : this.api.requestYIHeatList(refresh, id, text, otherText, value, otherValue);
    }
}
