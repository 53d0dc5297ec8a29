/*
 * Implements CinemaUseCase by turning each call into exactly one request on the service inherited
 * from GenericApiDomain, and returns that request's Observable unchanged. The class adds no
 * caching, mapping or error handling of its own. Every method has one shape: it packs its
 * parameters into a fresh Object array in declared order, asks PatchProxy.isSupport about that
 * array, this instance, the static changeQuickRedirect and an integer constant used by no other
 * method here, and returns the cast result of PatchProxy.accessDispatch instead of calling the
 * service when the check passes. Some methods also add arguments callers never see:
 * CacheType.DAILY or CacheType.HOURLY after the flag, a fixed trailing number, or a literal true.
 * Methods share only that static field and the inherited service, and none requires a particular
 * calling order.
 */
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
 * Declares no instance fields, so nothing set by one call is read by a later one; each request is
 * built only from that method's arguments and the constants written into its body.
 */
public class CinemaDataRepository extends GenericApiDomain<CinemaAPI> implements CinemaUseCase {
    /**
     * Public, static and non-final, so it is shared by every instance and can be set from outside
     * the class; no method here writes it, and each one only reads it once per call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards its ten arguments in order and appends a fixed 7 as an eleventh argument. Callers
     * cannot change that value, and it is not in objArr, so a dispatched replacement sees ten
     * values while the service gets eleven. cityId, districtId, cinemaLevel, onlineAt and power
     * are boxed and may be null; they go into objArr and the request exactly as given.
     */
    @Override
    public Observable<AreaBox> fetchAreaBox(long date, long lastDate, Integer cityId, Integer districtId, Integer cinemaLevel, int businessId, Integer onlineAt, Integer power, int page, int pageSize) {
        // Example of the layout: date and lastDate sit at indexes 0 and 1 as Long, businessId at 5
        // as Integer, and page and pageSize at 8 and 9. Code reading this array must use these
        // positions, because nothing in it carries names.
        Object[] objArr = {new Long(date), new Long(lastDate), cityId, districtId, cinemaLevel, new Integer(businessId), onlineAt, power, new Integer(page), new Integer(pageSize)};
        // The static field is copied into a local so that isSupport and accessDispatch receive the
        // same reference, even if the field is reassigned between the two calls; every method
        // below repeats this step for the same reason.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport is true the service is never called, so this method issues no request.
        // The dispatched value is cast to a raw Observable: a wrong element type is not caught
        // here and only shows when a subscriber uses the item, while a value that is not an
        // Observable throws ClassCastException at this line.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15159996) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15159996) : this.service.getCinemaBoxOfArea(date, lastDate, cityId, districtId, cinemaLevel, businessId, onlineAt, power, page, pageSize, 7);
    }

    /**
     * Forwards sourceType and productId first and second. cinemaIds is a single String sent
     * unchanged, so any joining of several ids must happen in the caller, because nothing here
     * splits, joins or checks it.
     */
    @Override
    public Observable<List<CinemaInitConfig>> fetchCinemaInitConfigs(int sourceType, long productId, String cinemaIds) {
        Object[] objArr = {new Integer(sourceType), new Long(productId), cinemaIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11691817) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11691817) : this.service.getCinemaInitConfig(sourceType, productId, cinemaIds);
    }

    /**
     * The boolean goes into objArr as a Byte, so needCache = true becomes (byte) 1 and needCache = false becomes
     * (byte) 0. A dispatched replacement therefore receives a Byte, not a Boolean. getYXInfo still
     * gets the primitive needCache, with CacheType.DAILY inserted as its second argument.
     */
    @Override
    public Observable<CinemaYXInfo> fetchCinemaYxInfo(boolean needCache, int cinemaId) {
        // Two entries, the flag and then cinemaId; the inserted CacheType is not among them, so
        // the array is one value shorter than the argument list of getYXInfo.
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8619745) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8619745) : this.service.getYXInfo(needCache, CacheType.DAILY, cinemaId);
    }

    /**
     * A call with no cache flag. topId and staffId are both longs placed first and last, so
     * swapping them still compiles and sends each id in the other's place; topType and isCancelTop
     * pass through between them unchanged.
     */
    @Override
    public Observable<ResponseResult> updateTop(long topId, String topType, boolean isCancelTop, long staffId) {
        Object[] objArr = {new Long(topId), topType, new Byte(isCancelTop ? (byte) 1 : (byte) 0), new Long(staffId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14003780) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14003780) : this.service.updateTop(topId, topType, isCancelTop, staffId);
    }

    /**
     * monitorId, monitorType and cinemaId go to the service in declared order with no validation;
     * an empty or null monitorType is passed on as it is.
     */
    @Override
    public Observable<ResponseResult> updateMonitors(int monitorId, String monitorType, int cinemaId) {
        Object[] objArr = {new Integer(monitorId), monitorType, new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4977479) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4977479) : this.service.updateMonitors(monitorId, monitorType, cinemaId);
    }

    /**
     * Takes the same four arguments as fetchBusinessBoxListPaged but calls getCinemaMovieShowV1
     * rather than getCinemaMovieV1. pageSize and cinemaId are boxed and may be null, while page
     * and date are primitives and always carry a value.
     */
    @Override
    public Observable<CinemaBusinessBoxListV1> fetchCinemaMovieShowList(int page, Integer pageSize, Integer cinemaId, int date) {
        Object[] objArr = {new Integer(page), pageSize, cinemaId, new Integer(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1327503) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1327503) : this.service.getCinemaMovieShowV1(page, pageSize, cinemaId, date);
    }

    /**
     * Inserts CacheType.DAILY after the flag, like fetchCinemaInfo. date is a long here, while
     * most other date parameters in this class are int or String, so callers must supply the form
     * this method declares.
     */
    @Override
    public Observable<List<FocusCinema>> fetchCinemasAddress(boolean needCache, long date) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14221695) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14221695) : this.service.getCinemasAddress(needCache, CacheType.DAILY, date);
    }

    /**
     * Example: page 1, pageSize 20, cinemaId 5 and an int date reach getCinemaMovieV1 as (1, 20,
     * 5, date), with no flag and no CacheType. fetchBusinessBoxListFiltered returns the same type
     * but takes a cache flag and filters and calls a different service method.
     */
    @Override
    public Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListPaged(int page, Integer pageSize, Integer cinemaId, int date) {
        Object[] objArr = {new Integer(page), pageSize, cinemaId, new Integer(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14614302) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14614302) : this.service.getCinemaMovieV1(page, pageSize, cinemaId, date);
    }

    /**
     * Unlike the methods that insert a CacheType, this one passes the flag straight before date,
     * cinemaId and movieId. Those three are adjacent ints, so a call that swaps them still
     * compiles and sends each value in another's place.
     */
    @Override
    public Observable<GlobalBoxOffice> fetchGlobalBoxOffice(boolean needCache, int date, int cinemaId, int movieId) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(date), new Integer(cinemaId), new Integer(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14531900) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14531900) : this.service.getForeignBox(needCache, date, cinemaId, movieId);
    }

    /**
     * Two-argument pass-through to getForeignDate with no CacheType; date is an int and goes
     * second, right after the flag.
     */
    @Override
    public Observable<GlobalWeekDate> fetchGlobalWeekDate(boolean needCache, int date) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1016476) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1016476) : this.service.getForeignDate(needCache, date);
    }

    /**
     * Same shape as fetchCinemaYxInfo (flag, CacheType.DAILY, cinemaId) but calls getShadowInfo
     * and returns ShadowInfo.
     */
    @Override
    public Observable<ShadowInfo> fetchShadowInfo(boolean needCache, int cinemaId) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9317732) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9317732) : this.service.getShadowInfo(needCache, CacheType.DAILY, cinemaId);
    }

    /**
     * Calls getShadowComp, while fetchCommonBoxDetail calls getYXCompBox. Both return CommonBox
     * from a flag and two ints, but the ints differ: here they are cinemaId then duration, there
     * date then cinemaId.
     */
    @Override
    public Observable<CommonBox> fetchCommonBox(boolean needCache, int cinemaId, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5671478) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5671478) : this.service.getShadowComp(needCache, cinemaId, duration);
    }

    /**
     * date comes before cinemaId both in objArr and in the request, the opposite of the
     * cinemaId-first order in fetchCommonBox, so code moving between the two must not reuse an
     * argument list.
     */
    @Override
    public Observable<CommonBox> fetchCommonBoxDetail(boolean needCache, int date, int cinemaId) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(date), new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7686150) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7686150) : this.service.getYXCompBox(needCache, date, cinemaId);
    }

    /**
     * cinemaId and cinemaId1 are both forwarded, first and last, and duration and endDate are
     * boxed and may be null. Example: (10, d, null, null, 11) reaches getCompetitiveInfo as the
     * same five values in the same order, with no defaults filled in.
     */
    @Override
    public Observable<CompetitiveInfo> getCompetitiveInfo(int cinemaId, int date, Integer duration, Integer endDate, int cinemaId1) {
        Object[] objArr = {new Integer(cinemaId), new Integer(date), duration, endDate, new Integer(cinemaId1)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4201639) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4201639) : this.service.getCompetitiveInfo(cinemaId, date, duration, endDate, cinemaId1);
    }

    /**
     * Ends with the same four values as getCompetitiveInfo (cinemaId, duration, endDate,
     * cinemaId1), preceded by movieId and a long release date. The result comes wrapped in
     * Response around CompetitiveInfo.TableInfo rather than as a bare entity.
     */
    @Override
    public Observable<Response<CompetitiveInfo.TableInfo>> getCompetitiveInfoMovieSchedule(int movieId, long movieReleaseDate, int cinemaId, Integer duration, Integer endDate, int cinemaId1) {
        Object[] objArr = {new Integer(movieId), new Long(movieReleaseDate), new Integer(cinemaId), duration, endDate, new Integer(cinemaId1)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10896676) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10896676) : this.service.getCompetitiveInfoMovieSchedule(movieId, movieReleaseDate, cinemaId, duration, endDate, cinemaId1);
    }

    /**
     * Single-id pass-through with no cache flag; objArr holds only the boxed cinemaId.
     */
    @Override
    public Observable<CinemaWeekReportEntrance> fetchWeekReportEntrance(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1484155) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1484155) : this.service.getCinemaWeekReportEntrance(cinemaId);
    }

    /**
     * Calls getYXMovie, while its Summary twin calls getShadowMovie. For show lists the pairing
     * flips, so the service method is fixed by each body, not by the name suffix; check the call
     * before assuming which endpoint a caller reaches.
     */
    @Override
    public Observable<MovieCommonBoxList> fetchMovieCommonBoxList(boolean needCache, int cinemaId, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10998971) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10998971) : this.service.getYXMovie(needCache, cinemaId, duration);
    }

    /**
     * Calls getShadowMovie with the same flag, cinemaId and duration as fetchMovieCommonBoxList;
     * the two differ only in the service method.
     */
    @Override
    public Observable<MovieCommonBoxList> fetchMovieCommonBoxListSummary(boolean needCache, int cinemaId, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3910158) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3910158) : this.service.getShadowMovie(needCache, cinemaId, duration);
    }

    /**
     * Returns MovieCommonShowList through getShadowMovieShow, while the Summary version goes to
     * getYXMovieShow, the reverse of the box-list pair above.
     */
    @Override
    public Observable<MovieCommonShowList> fetchMovieCommonShowList(boolean needCache, int cinemaId, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12597285) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12597285) : this.service.getShadowMovieShow(needCache, cinemaId, duration);
    }

    /**
     * Calls getYXMovieShow with the same three arguments, in the same order, as the other three
     * list methods; all four share one objArr layout.
     */
    @Override
    public Observable<MovieCommonShowList> fetchMovieCommonShowListSummary(boolean needCache, int cinemaId, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5624204) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5624204) : this.service.getYXMovieShow(needCache, cinemaId, duration);
    }

    /**
     * Sends nine values in order to getYxFilterList: flag, page, pageSize, cinemaId, three
     * filters, then page1 and pageSize1. Example: (true, 1, 20, 5, null, null, null, 1, 20)
     * arrives unchanged; the boxed middle values may be null, and the two trailing ints cannot be.
     */
    @Override
    public Observable<CommonBoxList> fetchCommonBoxList(boolean needCache, int page, Integer pageSize, Integer cinemaId, Integer filter1, Integer filter2, Integer filter3, int page1, int pageSize1) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(page), pageSize, cinemaId, filter1, filter2, filter3, new Integer(page1), new Integer(pageSize1)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10008129) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10008129) : this.service.getYxFilterList(needCache, page, pageSize, cinemaId, filter1, filter2, filter3, page1, pageSize1);
    }

    /**
     * Calls getShadowFilterList with cinemaId as a primitive int and five boxed filters that may
     * be null. Compared with fetchCommonBoxList it has no leading page or pageSize, only the
     * trailing pair.
     */
    @Override
    public Observable<CommonBoxList> fetchCommonBoxListByQuery(boolean needCache, int cinemaId, Integer filter1, Integer filter2, Integer filter3, Integer filter4, Integer filter5, int page, int pageSize) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), filter1, filter2, filter3, filter4, filter5, new Integer(page), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10756370) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10756370) : this.service.getShadowFilterList(needCache, cinemaId, filter1, filter2, filter3, filter4, filter5, page, pageSize);
    }

    /**
     * CacheType.HOURLY is inserted as the second argument to getRelatedHotels. customerType, timePeriodType and distanceRangeType are
     * annotated to take constants of CustomerType, TimePeriodType and DistanceRangeType, and they
     * are passed through unchanged.
     */
    @Override
    public Observable<ProChartPage> fetchRelatedHotels(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType, int page) {
        // The three annotated ints are boxed at indexes 2 to 4 and page at 5. CacheType.HOURLY is
        // not in the array, so a replacement sees six values while the service gets seven.
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodType), new Integer(distanceRangeType), new Integer(page)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5636705) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5636705) : this.service.getRelatedHotels(needCache, CacheType.HOURLY, cinemaId, customerType, timePeriodType, distanceRangeType, page);
    }

    /**
     * Mirrors fetchRelatedHotels argument for argument, including the inserted CacheType.HOURLY, but
     * calls getRelatedRestaurants.
     */
    @Override
    public Observable<ProChartPage> fetchRelatedRestaurants(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType, int page) {
        // objArr matches fetchRelatedHotels index for index; only the constant passed to
        // PatchProxy and the service method differ.
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodType), new Integer(distanceRangeType), new Integer(page)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10171455) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10171455) : this.service.getRelatedRestaurants(needCache, CacheType.HOURLY, cinemaId, customerType, timePeriodType, distanceRangeType, page);
    }

    /**
     * Takes cinemaId and three type ints in the same order as fetchRelatedHotels, but without the
     * enum annotations, without a CacheType and without a page. It returns a plain List of
     * CinemaUserLocation.
     */
    @Override
    public Observable<List<CinemaUserLocation>> fetchCinemaHeat(boolean needCache, int cinemaId, int customerType, int timePeriodType, int distanceRangeType) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodType), new Integer(distanceRangeType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14378182) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14378182) : this.service.getCinemaHeat(needCache, cinemaId, customerType, timePeriodType, distanceRangeType);
    }

    /**
     * Has the same parameter types as fetchCommonBoxDates (boolean, int, int, String, then three
     * Integers), so a call aimed at one compiles against the other. The only difference is
     * getYxDateList versus getShadowDateList. Here cinemaId is the first int and i2 the second.
     */
    @Override
    public Observable<CommonBoxDatesList> fetchCommonBoxDatesList(boolean needCache, int cinemaId, int i2, String date, Integer filter1, Integer filter2, Integer filter3) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(i2), date, filter1, filter2, filter3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10378387) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10378387) : this.service.getYxDateList(needCache, cinemaId, i2, date, filter1, filter2, filter3);
    }

    /**
     * Forwards page, page1 and the String cinemaId in that order to getShadowDateList; the String
     * is sent as given and is never parsed to a number here.
     */
    @Override
    public Observable<CommonBoxDatesList> fetchCommonBoxDates(boolean needCache, int page, int page1, String cinemaId, Integer filter1, Integer filter2, Integer filter3) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(page), new Integer(page1), cinemaId, filter1, filter2, filter3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 512059) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 512059) : this.service.getShadowDateList(needCache, page, page1, cinemaId, filter1, filter2, filter3);
    }

    /**
     * CacheType.DAILY is inserted between the flag and the id, as in fetchCinemaYxInfo,
     * fetchCinemasAddress, fetchShadowInfo and fetchRivalCinemaInfo.
     */
    @Override
    public Observable<CinemaInfo> fetchCinemaInfo(boolean needCache, int cinemaId) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3548958) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3548958) : this.service.getCinemaInfo(needCache, CacheType.DAILY, cinemaId);
    }

    /**
     * showId and date are forwarded in order. Swapping them produces a different request, because
     * both are plain Strings and nothing here checks which is which.
     */
    @Override
    public Observable<CinemaCompareShowInfo> fetchCompareShowInfo(boolean needCache, String showId, String date) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), showId, date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10285607) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10285607) : this.service.getCompareShow(needCache, showId, date);
    }

    /**
     * movieId and cinemaIds are Strings passed on as given, after a leading cache flag; no list
     * handling happens here.
     */
    @Override
    public Observable<CinemaCompareMovieInfo> fetchCompareMovieInfo(boolean needCache, String movieId, String cinemaIds) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), movieId, cinemaIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7753340) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7753340) : this.service.getCompareMovie(needCache, movieId, cinemaIds);
    }

    /**
     * The two cinemas are Strings forwarded in order, cinemaId1 then cinemaId2, followed by an int
     * date. Reversing them compiles and sends the pair the other way round to
     * getCinemaComparisonBox.
     */
    @Override
    public Observable<CompareBusinessBoxList> fetchCompareBusinessBoxList(boolean needCache, String cinemaId1, String cinemaId2, int date) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), cinemaId1, cinemaId2, new Integer(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10807122) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10807122) : this.service.getCinemaComparisonBox(needCache, cinemaId1, cinemaId2, date);
    }

    /**
     * Takes no parameters, so objArr always has length zero. The request is always made with a
     * literal true that callers cannot turn off.
     */
    @Override
    public Observable<FavCinemaRealBoxList> fetchFavCinemaRealBoxList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16272717) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16272717) : this.service.getFavCinemaRealBox(true);
    }

    /**
     * Calls getCinemaPortrait with the same five values, in the same order, as fetchCinemaHeat;
     * only the service method and the result type differ.
     */
    @Override
    public Observable<CinemaPersonaVO> fetchCinemaPersona(boolean needCache, int cinemaId, int customerType, int timePeriodType, int distanceRangeType) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), new Integer(customerType), new Integer(timePeriodType), new Integer(distanceRangeType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1144223) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1144223) : this.service.getCinemaPortrait(needCache, cinemaId, customerType, timePeriodType, distanceRangeType);
    }

    /**
     * Returns PortraitPermission from getHasPermission, keyed by a flag and a duration int rather
     * than by any cinema id.
     */
    @Override
    public Observable<PortraitPermission> fetchPortraitPermission(boolean needCache, int duration) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6228126) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6228126) : this.service.getHasPermission(needCache, duration);
    }

    /**
     * date is a String and isSplit an int, with page between them; nothing here limits isSplit to
     * particular values, and whatever the caller passes is sent.
     */
    @Override
    public Observable<RealCinemaBoxResult> fetchRealCinemaBox(boolean needCache, String date, int page, int isSplit) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), date, new Integer(page), new Integer(isSplit)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8975830) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8975830) : this.service.getRealCinemaBox(needCache, date, page, isSplit);
    }

    /**
     * Appends a fixed 200 after the seven caller arguments to getDistanceNcinemas. Callers cannot
     * set it, and it is not in objArr. The three String parameters sit apart here, but cinemaId, keyword
     * and order must still reach the API in this order.
     */
    @Override
    public Observable<SearchCinemaInfoWrap> searchCinemaInfo(boolean refresh, String cinemaId, int page, int pageSize, int sort, String keyword, String order) {
        // Seven entries for seven parameters. refresh takes the flag position that other methods
        // give needCache, and the fixed 200 is left out.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : (byte) 0), cinemaId, new Integer(page), new Integer(pageSize), new Integer(sort), keyword, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15896268) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15896268) : this.service.getDistanceNcinemas(refresh, cinemaId, page, pageSize, sort, keyword, order, 200);
    }

    /**
     * Forwards six values in declared order to getCinemaSearch. keyword is declared an int and
     * page1 a String, and the body passes each in the slot with the same type, so changing either
     * type here means changing the service call too.
     */
    @Override
    public Observable<CinemaSearched> searchCinemas(boolean needCache, int duration, int keyword, int page, String page1, int order) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(duration), new Integer(keyword), new Integer(page), page1, new Integer(order)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1636651) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1636651) : this.service.getCinemaSearch(needCache, duration, keyword, page, page1, order);
    }

    /**
     * isVideo, sort, page and pageSize are boxed types and may be null. They are placed in objArr and
     * forwarded unchanged. sort is annotated to take DocumentType constants.
     */
    @Override
    public Observable<BigSearchResult> searchBigCinema(boolean needCache, String cinemaId, Boolean isVideo, @DocumentType.Enum Integer sort, Integer page, Integer pageSize, String keyword, String city, String district) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), cinemaId, isVideo, sort, page, pageSize, keyword, city, district};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // city and district follow keyword as the last two Strings. With cinemaId also a String,
        // four String slots exist, so a reordered call still compiles.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13021408) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13021408) : this.service.getBigSearch(needCache, cinemaId, isVideo, sort, page, pageSize, keyword, city, district);
    }

    /**
     * No cache flag. productId is an int here, while fetchCinemaInitConfigs takes productId as a
     * long.
     */
    @Override
    public Observable<CinemaBoxRate> getCinemaBoxRate(int productId, String sortKey) {
        Object[] objArr = {new Integer(productId), sortKey};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12056224) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12056224) : this.service.getCinemaBoxRate(productId, sortKey);
    }

    /**
     * Three String parameters follow one another and then a fourth comes after ssid. Reordering any
     * of them in the getNearbyCinemaList call still compiles and sends values to the wrong fields.
     */
    @Override
    public Observable<CinemaInfoV1> getNearbyCinemaList(int timestamp, Integer version, Integer cookie, int sortType, String userId, String cinemaKey, int ssid, String ssid1) {
        // version and cookie are boxed and may be null; the other six entries are primitives boxed
        // here or Strings passed as given.
        Object[] objArr = {new Integer(timestamp), version, cookie, new Integer(sortType), userId, cinemaKey, new Integer(ssid), ssid1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13680445) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13680445) : this.service.getNearbyCinemaList(timestamp, version, cookie, sortType, userId, cinemaKey, ssid, ssid1);
    }

    /**
     * Sends seven values to followCinemaList in declared order. pageSize and sortType are boxed
     * and may be null, and page, cinemaKey and ssid are three Strings in a row.
     */
    @Override
    public Observable<CinemaInfoV1> followCinemaList(int userId, Integer pageSize, Integer sortType, int polling, String page, String cinemaKey, String ssid) {
        Object[] objArr = {new Integer(userId), pageSize, sortType, new Integer(polling), page, cinemaKey, ssid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7033560) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7033560) : this.service.followCinemaList(userId, pageSize, sortType, polling, page, cinemaKey, ssid);
    }

    /**
     * Calls getYxList with CacheType.HOURLY. fetchShadowYxSummary calls getShadowList with the same
     * inserted value.
     */
    @Override
    public Observable<ShadowYxResult> fetchShadowYxResult(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7530624) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7530624) : this.service.getYxList(needCache, CacheType.HOURLY);
    }

    @Override
    public Observable<ShadowYxResult> fetchShadowYxSummary(boolean needCache) {
        // objArr holds only the flag; the inserted CacheType.HOURLY reaches the service but not
        // the array.
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1060352) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1060352) : this.service.getShadowList(needCache, CacheType.HOURLY);
    }

    /**
     * Sends the body behind a literal true, so no caller can pass false. The same body reference
     * goes into objArr, so a replacement receives the caller's instance rather than a copy.
     */
    @Override
    public Observable<ResponseResult> updateRivalCinema(ModifyRivalCinemaBody modifyRivalCinemaBody) {
        Object[] objArr = {modifyRivalCinemaBody};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15144448) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15144448) : this.service.modifyRivalCinema(true, modifyRivalCinemaBody);
    }

    /**
     * Same flag, CacheType.DAILY and int shape as fetchCinemaInfo; the int is called id here and
     * is sent third, after the inserted CacheType.
     */
    @Override
    public Observable<RivalCinemaInfo> fetchRivalCinemaInfo(boolean needCache, int id) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5290898) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5290898) : this.service.getRivalCinemaInfo(needCache, CacheType.DAILY, id);
    }

    /**
     * Calls getCinemaBusinessBoxListV1 with a cache flag, two boxed filters that may be null, and
     * page and pageSize as primitives. It shares its result type with fetchBusinessBoxListPaged
     * but not its request.
     */
    @Override
    public Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListFiltered(boolean needCache, int cinemaId, Integer filter1, Integer filter2, int page, int pageSize) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(cinemaId), filter1, filter2, new Integer(page), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16559020) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16559020) : this.service.getCinemaBusinessBoxListV1(needCache, cinemaId, filter1, filter2, page, pageSize);
    }

    /**
     * No cache flag; a single cinemaId, boxed into a one-entry objArr.
     */
    @Override
    public Observable<CustomerProfile> requestCinemaCustomerProfile(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1878100) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1878100) : this.service.requestCinemaCustomerProfile(cinemaId);
    }

    /**
     * Takes only cinemaId and returns RedPacket.ApplyRedResp, while getRedPacketStatus below
     * returns RedPacket itself for the same kind of id.
     */
    @Override
    public Observable<RedPacket.ApplyRedResp> applyRedPer(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 27146) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 27146) : this.service.applyRedPer(cinemaId);
    }

    /**
     * One-id pass-through to getRedPacketStatus with no flag and nothing inserted.
     */
    @Override
    public Observable<RedPacket> getRedPacketStatus(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15121276) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15121276) : this.service.getRedPacketStatus(cinemaId);
    }

    /**
     * Pass-through keyed by cinemaId with no flag, like the three methods before it.
     */
    @Override
    public Observable<AuthCinemaList> getAuthCinemaList(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5966840) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5966840) : this.service.getAuthCinemaList(cinemaId);
    }

    /**
     * employeeId comes first and date second, both ints, so swapping them still compiles and sends
     * each value in the other's place.
     */
    @Override
    public Observable<CinemaBusinessData> getCinemaHostDetailBusinessData(int employeeId, int date) {
        Object[] objArr = {new Integer(employeeId), new Integer(date)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2440132) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2440132) : this.service.getCinemaHostDetailBusinessData(employeeId, date);
    }

    /**
     * No cache flag here, unlike fetchPortraitPermission; the cinemaId is the only entry of
     * objArr.
     */
    @Override
    public Observable<PortraitPermission> getCinemaDetailStatus(int cinemaId) {
        Object[] objArr = {new Integer(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6880371) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6880371) : this.service.getCinemaDetailStatus(cinemaId);
    }

    /**
     * Sends fifteen values in order to getFilterCinemaBox: flag, a boxed cinemaId, a date String,
     * ten boxed filters, page and pageSize. Example: with only filter3 set, objArr index 5 holds
     * that value, while indexes 3, 4 and 6 to 12 are null.
     */
    @Override
    public Observable<CommonBoxList> fetchCommonBoxListWithFilters(boolean needCache, Integer cinemaId, String date, Integer filter1, Integer filter2, Integer filter3, Integer filter4, Integer filter5, Integer filter6, Integer filter7, Integer filter8, Integer filter9, Integer filter10, int page, int pageSize) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), cinemaId, date, filter1, filter2, filter3, filter4, filter5, filter6, filter7, filter8, filter9, filter10, new Integer(page), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1892855) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1892855) : this.service.getFilterCinemaBox(needCache, cinemaId, date, filter1, filter2, filter3, filter4, filter5, filter6, filter7, filter8, filter9, filter10, page, pageSize);
    }
}
