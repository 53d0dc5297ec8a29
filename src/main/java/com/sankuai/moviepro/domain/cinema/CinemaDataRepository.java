package com.sankuai.moviepro.domain.cinema;

import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.chart.ProChartPage;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinema.CinemaSearched;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.entities.cinema.FavCinemaRealBoxList;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.cinema.ModifyRivalCinemaBody;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.model.entities.cinema.RivalCinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfoWrap;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaYXInfo;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalWeekDate;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.entities.cinemabox.RedPacket;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowInfo;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYxResult;
import com.sankuai.moviepro.model.entities.common.Response;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareMovieInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareShowInfo;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBoxList;
import com.sankuai.moviepro.model.entities.portrait.CinemaPersonaVO;
import com.sankuai.moviepro.model.entities.portrait.CinemaUserLocation;
import com.sankuai.moviepro.model.entities.portrait.PortraitPermission;
import com.sankuai.moviepro.model.enumtype.CustomerType;
import com.sankuai.moviepro.model.enumtype.DistanceRangeType;
import com.sankuai.moviepro.model.enumtype.DocumentType;
import com.sankuai.moviepro.model.enumtype.TimePeriodType;
import com.sankuai.moviepro.model.restapi.api.CinemaAPI;

import java.util.List;

import rx.Observable;

/**
 * Implements CinemaUseCase as a thin layer over the CinemaAPI held in service. Every method
 * forwards its arguments, sometimes with one fixed extra value, to a single CinemaAPI call and
 * returns that Observable unchanged. Nothing here subscribes, caches, retries or maps a result, so
 * scheduling and error handling belong to the caller.
 */
public class CinemaDataRepository extends GenericApiDomain<CinemaAPI> implements CinemaUseCase {
    /**
     * Static, so one value is shared by every instance. Each method copies it into a local first,
     * so that isSupport and accessDispatch both see the same reference even if the field is
     * reassigned between the two calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards to getCinemaBoxOfArea with a fixed 7 as the eleventh argument. Callers cannot
     * change that value. It is not in objArr, so a dispatched replacement sees only the ten caller
     * arguments.
     */
    @Override
    public Observable<AreaBox> fetchAreaBox(long j, long j2, Integer num, Integer num2, Integer num3, int i, Integer num4, Integer num5, int i2, int i3) {
        // objArr holds the arguments in parameter order, with primitives boxed, and this array is
        // what accessDispatch receives. If parameters are added or reordered, this array must
        // change to match. The nullable Integer arguments go in as they are, null included.
        Object[] objArr = {new Long(j), new Long(j2), num, num2, num3, new Integer(i), num4, num5, new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport accepts this method id, the service is never called. The accessDispatch
        // result is cast to Observable and returned in its place. Both calls must pass the same id
        // and the same objArr, and every method in this class uses its own id.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15159996) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15159996) : this.service.getCinemaBoxOfArea(j, j2, num, num2, num3, i, num4, num5, i2, i3, 7);
    }

    @Override
    public Observable<List<CinemaInitConfig>> fetchCinemaInitConfigs(int i, long j, String str) {
        Object[] objArr = {new Integer(i), new Long(j), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11691817) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11691817) : this.service.getCinemaInitConfig(i, j, str);
    }

    /**
     * The boolean goes into objArr as a Byte, so z = true becomes (byte) 1 and z = false becomes
     * (byte) 0. A dispatched replacement therefore receives a Byte, not a Boolean. getYXInfo still
     * gets the primitive z, with CacheType.DAILY inserted as its second argument.
     */
    @Override
    public Observable<CinemaYXInfo> fetchCinemaYxInfo(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8619745) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8619745) : this.service.getYXInfo(z, CacheType.DAILY, i);
    }

    /**
     * Forwards all four arguments to updateTop in the same order, with nothing added.
     */
    @Override
    public Observable<ResponseResult> updateTop(long j, String str, boolean z, long j2) {
        Object[] objArr = {new Long(j), str, new Byte(z ? (byte) 1 : (byte) 0), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14003780) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14003780) : this.service.updateTop(j, str, z, j2);
    }

    /**
     * Forwards to updateMonitors unchanged. The two ints on either side of the String must not be
     * swapped.
     */
    @Override
    public Observable<ResponseResult> updateMonitors(int i, String str, int i2) {
        Object[] objArr = {new Integer(i), str, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4977479) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4977479) : this.service.updateMonitors(i, str, i2);
    }

    /**
     * Same parameters as fetchBusinessBoxListPaged, but calls getCinemaMovieShowV1, while the
     * paged method calls getCinemaMovieV1. The two nullable Integers are forwarded as given.
     */
    @Override
    public Observable<CinemaBusinessBoxListV1> fetchCinemaMovieShowList(int i, Integer num, Integer num2, int i2) {
        Object[] objArr = {new Integer(i), num, num2, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1327503) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1327503) : this.service.getCinemaMovieShowV1(i, num, num2, i2);
    }

    @Override
    public Observable<List<FocusCinema>> fetchCinemasAddress(boolean z, long j) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14221695) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14221695) : this.service.getCinemasAddress(z, CacheType.DAILY, j);
    }

    @Override
    public Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListPaged(int i, Integer num, Integer num2, int i2) {
        Object[] objArr = {new Integer(i), num, num2, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14614302) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14614302) : this.service.getCinemaMovieV1(i, num, num2, i2);
    }

    /**
     * Forwards to getForeignBox. fetchGlobalWeekDate below uses getForeignDate with the flag and a
     * single int.
     */
    @Override
    public Observable<GlobalBoxOffice> fetchGlobalBoxOffice(boolean z, int i, int i2, int i3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14531900) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14531900) : this.service.getForeignBox(z, i, i2, i3);
    }

    @Override
    public Observable<GlobalWeekDate> fetchGlobalWeekDate(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1016476) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1016476) : this.service.getForeignDate(z, i);
    }

    @Override
    public Observable<ShadowInfo> fetchShadowInfo(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9317732) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9317732) : this.service.getShadowInfo(z, CacheType.DAILY, i);
    }

    /**
     * Calls getShadowComp. fetchCommonBoxDetail takes the same arguments but calls getYXCompBox.
     */
    @Override
    public Observable<CommonBox> fetchCommonBox(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5671478) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5671478) : this.service.getShadowComp(z, i, i2);
    }

    @Override
    public Observable<CommonBox> fetchCommonBoxDetail(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7686150) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7686150) : this.service.getYXCompBox(z, i, i2);
    }

    /**
     * The two nullable Integers sit between the ints and are forwarded to getCompetitiveInfo
     * without defaults.
     */
    @Override
    public Observable<CompetitiveInfo> getCompetitiveInfo(int i, int i2, Integer num, Integer num2, int i3) {
        Object[] objArr = {new Integer(i), new Integer(i2), num, num2, new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4201639) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4201639) : this.service.getCompetitiveInfo(i, i2, num, num2, i3);
    }

    /**
     * Same shape as getCompetitiveInfo plus a long in second place, forwarded to
     * getCompetitiveInfoMovieSchedule in the same order.
     */
    @Override
    public Observable<Response<CompetitiveInfo.TableInfo>> getCompetitiveInfoMovieSchedule(int i, long j, int i2, Integer num, Integer num2, int i3) {
        Object[] objArr = {new Integer(i), new Long(j), new Integer(i2), num, num2, new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10896676) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10896676) : this.service.getCompetitiveInfoMovieSchedule(i, j, i2, num, num2, i3);
    }

    @Override
    public Observable<CinemaWeekReportEntrance> fetchWeekReportEntrance(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1484155) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1484155) : this.service.getCinemaWeekReportEntrance(i);
    }

    /**
     * Calls getYXMovie. The Summary variant below calls getShadowMovie with the same three
     * arguments.
     */
    @Override
    public Observable<MovieCommonBoxList> fetchMovieCommonBoxList(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10998971) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10998971) : this.service.getYXMovie(z, i, i2);
    }

    @Override
    public Observable<MovieCommonBoxList> fetchMovieCommonBoxListSummary(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3910158) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3910158) : this.service.getShadowMovie(z, i, i2);
    }

    /**
     * Calls getShadowMovieShow, while its Summary variant calls getYXMovieShow. This is the
     * reverse of the box-list pair above, so keep the endpoint with the method when moving code
     * between the pairs.
     */
    @Override
    public Observable<MovieCommonShowList> fetchMovieCommonShowList(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12597285) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12597285) : this.service.getShadowMovieShow(z, i, i2);
    }

    @Override
    public Observable<MovieCommonShowList> fetchMovieCommonShowListSummary(boolean z, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5624204) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5624204) : this.service.getYXMovieShow(z, i, i2);
    }

    /**
     * Calls getYxFilterList. fetchCommonBoxListByQuery has the identical signature but calls
     * getShadowFilterList. Five Integer parameters run in a row here, so a swapped pair still
     * compiles and silently changes the request.
     */
    @Override
    public Observable<CommonBoxList> fetchCommonBoxList(boolean z, int i, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, int i2, int i3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), num, num2, num3, num4, num5, new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10008129) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10008129) : this.service.getYxFilterList(z, i, num, num2, num3, num4, num5, i2, i3);
    }

    @Override
    public Observable<CommonBoxList> fetchCommonBoxListByQuery(boolean z, int i, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, int i2, int i3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), num, num2, num3, num4, num5, new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10756370) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10756370) : this.service.getShadowFilterList(z, i, num, num2, num3, num4, num5, i2, i3);
    }

    /**
     * CacheType.HOURLY is inserted as the second argument to getRelatedHotels. i2, i3 and i4 are
     * annotated to take constants of CustomerType, TimePeriodType and DistanceRangeType, and they
     * are passed through unchanged.
     */
    @Override
    public Observable<ProChartPage> fetchRelatedHotels(boolean z, int i, @CustomerType.ENUM int i2, @TimePeriodType.ENUM int i3, @DistanceRangeType.ENUM int i4, int i5) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5636705) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5636705) : this.service.getRelatedHotels(z, CacheType.HOURLY, i, i2, i3, i4, i5);
    }

    /**
     * Mirrors fetchRelatedHotels argument for argument, including the inserted CacheType.HOURLY, but
     * calls getRelatedRestaurants.
     */
    @Override
    public Observable<ProChartPage> fetchRelatedRestaurants(boolean z, int i, @CustomerType.ENUM int i2, @TimePeriodType.ENUM int i3, @DistanceRangeType.ENUM int i4, int i5) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10171455) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10171455) : this.service.getRelatedRestaurants(z, CacheType.HOURLY, i, i2, i3, i4, i5);
    }

    @Override
    public Observable<List<CinemaUserLocation>> fetchCinemaHeat(boolean z, int i, int i2, int i3, int i4) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14378182) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14378182) : this.service.getCinemaHeat(z, i, i2, i3, i4);
    }

    /**
     * Calls getYxDateList. fetchCommonBoxDates has the same signature and calls getShadowDateList.
     */
    @Override
    public Observable<CommonBoxDatesList> fetchCommonBoxDatesList(boolean z, int i, int i2, String str, Integer num, Integer num2, Integer num3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), str, num, num2, num3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10378387) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10378387) : this.service.getYxDateList(z, i, i2, str, num, num2, num3);
    }

    @Override
    public Observable<CommonBoxDatesList> fetchCommonBoxDates(boolean z, int i, int i2, String str, Integer num, Integer num2, Integer num3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), str, num, num2, num3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 512059) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 512059) : this.service.getShadowDateList(z, i, i2, str, num, num2, num3);
    }

    /**
     * CacheType.DAILY is inserted between the flag and the id, as in fetchCinemaYxInfo,
     * fetchCinemasAddress, fetchShadowInfo and fetchRivalCinemaInfo.
     */
    @Override
    public Observable<CinemaInfo> fetchCinemaInfo(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3548958) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3548958) : this.service.getCinemaInfo(z, CacheType.DAILY, i);
    }

    /**
     * str and str2 are forwarded in order. Swapping them produces a different request, because
     * both are plain Strings and nothing here checks which is which.
     */
    @Override
    public Observable<CinemaCompareShowInfo> fetchCompareShowInfo(boolean z, String str, String str2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10285607) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10285607) : this.service.getCompareShow(z, str, str2);
    }

    @Override
    public Observable<CinemaCompareMovieInfo> fetchCompareMovieInfo(boolean z, String str, String str2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7753340) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7753340) : this.service.getCompareMovie(z, str, str2);
    }

    /**
     * Same two Strings as fetchCompareShowInfo, followed by an int, sent to
     * getCinemaComparisonBox.
     */
    @Override
    public Observable<CompareBusinessBoxList> fetchCompareBusinessBoxList(boolean z, String str, String str2, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, str2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10807122) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10807122) : this.service.getCinemaComparisonBox(z, str, str2, i);
    }

    /**
     * Takes no parameters, so objArr is empty and only the method id tells dispatch which call
     * this is. It always passes true to getFavCinemaRealBox, so callers have no way to send false.
     */
    @Override
    public Observable<FavCinemaRealBoxList> fetchFavCinemaRealBoxList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16272717) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16272717) : this.service.getFavCinemaRealBox(true);
    }

    @Override
    public Observable<CinemaPersonaVO> fetchCinemaPersona(boolean z, int i, int i2, int i3, int i4) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1144223) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1144223) : this.service.getCinemaPortrait(z, i, i2, i3, i4);
    }

    @Override
    public Observable<PortraitPermission> fetchPortraitPermission(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6228126) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6228126) : this.service.getHasPermission(z, i);
    }

    /**
     * Forwards to getRealCinemaBox with the String ahead of the two ints, in parameter order.
     */
    @Override
    public Observable<RealCinemaBoxResult> fetchRealCinemaBox(boolean z, String str, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8975830) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8975830) : this.service.getRealCinemaBox(z, str, i, i2);
    }

    /**
     * Appends a fixed 200 after the seven caller arguments to getDistanceNcinemas. Callers cannot
     * set it, and it is not in objArr. The three String parameters sit apart here, but str, str2
     * and str3 must still reach the API in this order.
     */
    @Override
    public Observable<SearchCinemaInfoWrap> searchCinemaInfo(boolean z, String str, int i, int i2, int i3, String str2, String str3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, new Integer(i), new Integer(i2), new Integer(i3), str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15896268) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15896268) : this.service.getDistanceNcinemas(z, str, i, i2, i3, str2, str3, 200);
    }

    @Override
    public Observable<CinemaSearched> searchCinemas(boolean z, int i, int i2, int i3, String str, int i4) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), str, new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1636651) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1636651) : this.service.getCinemaSearch(z, i, i2, i3, str, i4);
    }

    /**
     * bool, num, num2 and num3 are boxed types and may be null. They are placed in objArr and
     * forwarded unchanged. num is annotated to take DocumentType constants.
     */
    @Override
    public Observable<BigSearchResult> searchBigCinema(boolean z, String str, Boolean bool, @DocumentType.Enum Integer num, Integer num2, Integer num3, String str2, String str3, String str4) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str, bool, num, num2, num3, str2, str3, str4};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13021408) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13021408) : this.service.getBigSearch(z, str, bool, num, num2, num3, str2, str3, str4);
    }

    @Override
    public Observable<CinemaBoxRate> getCinemaBoxRate(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12056224) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12056224) : this.service.getCinemaBoxRate(i, str);
    }

    /**
     * Three String parameters follow one another and then a fourth comes after i3. Reordering any
     * of them in the getNearbyCinemaList call still compiles and sends values to the wrong fields.
     */
    @Override
    public Observable<CinemaInfoV1> getNearbyCinemaList(int i, Integer num, Integer num2, int i2, String str, String str2, int i3, String str3) {
        Object[] objArr = {new Integer(i), num, num2, new Integer(i2), str, str2, new Integer(i3), str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13680445) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13680445) : this.service.getNearbyCinemaList(i, num, num2, i2, str, str2, i3, str3);
    }

    /**
     * Same argument shape as getNearbyCinemaList except for the int before the last String, and it
     * forwards to followCinemaList in the same order.
     */
    @Override
    public Observable<CinemaInfoV1> followCinemaList(int i, Integer num, Integer num2, int i2, String str, String str2, String str3) {
        Object[] objArr = {new Integer(i), num, num2, new Integer(i2), str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7033560) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7033560) : this.service.followCinemaList(i, num, num2, i2, str, str2, str3);
    }

    /**
     * Calls getYxList with CacheType.HOURLY. fetchShadowYxSummary calls getShadowList with the same
     * inserted value.
     */
    @Override
    public Observable<ShadowYxResult> fetchShadowYxResult(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7530624) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7530624) : this.service.getYxList(z, CacheType.HOURLY);
    }

    @Override
    public Observable<ShadowYxResult> fetchShadowYxSummary(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1060352) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1060352) : this.service.getShadowList(z, CacheType.HOURLY);
    }

    /**
     * The body is the only entry in objArr. modifyRivalCinema always gets true as its first
     * argument, so unlike most methods here the caller does not choose that flag.
     */
    @Override
    public Observable<ResponseResult> updateRivalCinema(ModifyRivalCinemaBody modifyRivalCinemaBody) {
        Object[] objArr = {modifyRivalCinemaBody};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15144448) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15144448) : this.service.modifyRivalCinema(true, modifyRivalCinemaBody);
    }

    @Override
    public Observable<RivalCinemaInfo> fetchRivalCinemaInfo(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5290898) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5290898) : this.service.getRivalCinemaInfo(z, CacheType.DAILY, i);
    }

    /**
     * Unlike fetchBusinessBoxListPaged, this one takes the leading flag and an extra int, and
     * calls getCinemaBusinessBoxListV1.
     */
    @Override
    public Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListFiltered(boolean z, int i, Integer num, Integer num2, int i2, int i3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), num, num2, new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16559020) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16559020) : this.service.getCinemaBusinessBoxListV1(z, i, num, num2, i2, i3);
    }

    @Override
    public Observable<CustomerProfile> requestCinemaCustomerProfile(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1878100) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1878100) : this.service.requestCinemaCustomerProfile(i);
    }

    @Override
    public Observable<RedPacket.ApplyRedResp> applyRedPer(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 27146) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 27146) : this.service.applyRedPer(i);
    }

    @Override
    public Observable<RedPacket> getRedPacketStatus(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15121276) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15121276) : this.service.getRedPacketStatus(i);
    }

    @Override
    public Observable<AuthCinemaList> getAuthCinemaList(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5966840) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5966840) : this.service.getAuthCinemaList(i);
    }

    /**
     * Both ints go to getCinemaHostDetailBusinessData in parameter order.
     */
    @Override
    public Observable<CinemaBusinessData> getCinemaHostDetailBusinessData(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2440132) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2440132) : this.service.getCinemaHostDetailBusinessData(i, i2);
    }

    @Override
    public Observable<PortraitPermission> getCinemaDetailStatus(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6880371) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6880371) : this.service.getCinemaDetailStatus(i);
    }

    /**
     * Forwards fifteen arguments in declaration order, twelve of them nullable Integer or String.
     * With so many adjacent Integer parameters, a swap in objArr or in the API call compiles
     * without complaint. Both lists must keep exactly the order of the signature.
     */
    @Override
    public Observable<CommonBoxList> fetchCommonBoxListWithFilters(boolean z, Integer num, String str, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, Integer num11, int i, int i2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), num, str, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1892855) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1892855) : this.service.getFilterCinemaBox(z, num, str, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, i, i2);
    }
}
