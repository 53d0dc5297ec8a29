/*
 * Implements MovieShowService by forwarding each call, with its arguments unchanged, to the
 * MovieShowAPI held in the service field inherited from GenericApiDomain. Every method first packs
 * its arguments into an Object array, boxing primitives and turning each boolean into a Byte of 1
 * or 0, and asks PatchProxy whether a patch handles that method. If one does, the patch's result
 * is cast to Observable and returned and the API is not called. Otherwise the API's Observable is
 * returned as it is, and nothing is subscribed here.
 */
package com.sankuai.moviepro.domain.movieshow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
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
import com.sankuai.moviepro.model.restapi.api.MovieShowAPI;

import java.util.List;

import rx.Observable;

/**
 * Declares no instance fields; the only state it reads is the static changeQuickRedirect and the
 * inherited service.
 */
public class MovieShowServiceImpl extends GenericApiDomain<MovieShowAPI> implements MovieShowService {
    // Robust hot-patch hook: when a patch supports a method, the call is dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<MovieSeatRateData> getMovieSeatNumInfoList(boolean refresh, String showDate, int periodType, int periodStart, int periodEnd, int cityType, String cityName, int provinceCode) {
        // Arguments go into the array in signature order so a patch receives them by position. The
        // boolean becomes Byte 1 for true and 0 for false, and each int becomes an Integer, so
        // refresh=false with periodType=2 gives Byte 0 at index 0 and Integer 2 at index 2.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), showDate, new Integer(periodType), new Integer(periodStart), new Integer(periodEnd), new Integer(cityType), cityName, new Integer(provinceCode)};
        // Copied into a local so that isSupport and accessDispatch see the same hook even if the
        // static field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The constant identifies this method to PatchProxy and is passed again to accessDispatch
        // below. Each method in this class uses a different constant, so a copied method needs its
        // own value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10772857)) {
            // The patched path returns the patch's result as a raw Observable and skips the API
            // call entirely.
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10772857);
        }
        // Unpatched path: arguments reach the API unchanged and in the same order.
        return this.service.getMovieSeatNumInfoList(refresh, showDate, periodType, periodStart, periodEnd, cityType, cityName, provinceCode);
    }

    @Override
    public Observable<CinemaShowRankList> getCinemaShowRankList(boolean refresh, int cityId, long movieId, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int cityTier, Integer page, Integer size) {
        // periodType, page and size are already objects and go in as they are, possibly null. movieId is boxed
        // as a Long.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), new Integer(cityId), new Long(movieId), showDate, periodType, new Integer(periodStart), new Integer(periodEnd), new Integer(provinceCode), new Integer(cityTier), page, size};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6390296)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6390296);
        }
        // The possibly null periodType, page and size are passed through untouched, and no default
        // is substituted here.
        return this.service.getCinemaShowRankList(refresh, cityId, movieId, showDate, periodType, periodStart, periodEnd, provinceCode, cityTier, page, size);
    }

    @Override
    public Observable<List<MovieCityRank>> getShowMovieCityRankList(boolean refresh, String showDate, Integer periodType, long movieId, int periodStart, int periodEnd, int provinceCode, int cityTier) {
        // periodType goes in as is and may be null, and movieId is boxed as a Long, giving eight elements in
        // signature order.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), showDate, periodType, new Long(movieId), new Integer(periodStart), new Integer(periodEnd), new Integer(provinceCode), new Integer(cityTier)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12242591)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12242591);
        }
        // showDate, periodType and movieId come in this method's own signature order, which
        // differs from getCinemaShowRankList.
        return this.service.getShowMovieCityRankList(refresh, showDate, periodType, movieId, periodStart, periodEnd, provinceCode, cityTier);
    }

    @Override
    public Observable<SessionNotifyQuery> querySessionNotify() {
        // The array is empty because the method has no arguments, but PatchProxy still receives
        // one.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16738930)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16738930);
        }
        // The API method takes a boolean that this interface does not expose, so true is passed on
        // every call.
        return this.service.querySessionNotify(true);
    }

    @Override
    public Observable<MovieShowRateData> getMovieShowRate(boolean refresh, String showDate, int periodType, int periodStart, int periodEnd, int cityType, String cityName, int provinceCode) {
        // Same eight-element layout as getMovieSeatNumInfoList, with cityName placed as the String
        // it already is.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), showDate, new Integer(periodType), new Integer(periodStart), new Integer(periodEnd), new Integer(cityType), cityName, new Integer(provinceCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3946399)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3946399);
        }
        return this.service.getMovieShowRate(refresh, showDate, periodType, periodStart, periodEnd, cityType, cityName, provinceCode);
    }

    @Override
    public Observable<List<MovieSessionMovieVO>> getMonitorMovies(boolean refresh) {
        // A single element: the refresh flag as Byte 1 or 0.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13732133)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13732133);
        }
        // The API-side name is getMonitorMoives, which differs from this method's name, so a
        // search for one will not find the other.
        return this.service.getMonitorMoives(refresh);
    }

    @Override
    public Observable<TotalBoardConfig> getBoardConfig(boolean refresh, int pageType) {
        // Two elements: the refresh Byte, then pageType boxed as an Integer.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), new Integer(pageType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 506971)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 506971);
        }
        return this.service.getBoardConfig(refresh, pageType);
    }

    @Override
    public Observable<MovieCompareData> getMovieCompareData(String showDate, int cityId, int cityTier, int provinceCode, int queryType, int queryStart, int queryEnd, int dataType, String movieIds) {
        // There is no refresh flag here, so the array starts with showDate. It has nine elements,
        // with movieIds last.
        Object[] objArr = {showDate, new Integer(cityId), new Integer(cityTier), new Integer(provinceCode), new Integer(queryType), new Integer(queryStart), new Integer(queryEnd), new Integer(dataType), movieIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1766792)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1766792);
        }
        // movieIds passes through as one String, and no splitting or checking happens here.
        return this.service.getMovieCompareData(showDate, cityId, cityTier, provinceCode, queryType, queryStart, queryEnd, dataType, movieIds);
    }

    @Override
    public Observable<MovieMonitorData> getMovieMonitorData(boolean refresh, long movieId) {
        // Two elements: the flag as a Byte and movieId as a Long.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1766537)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1766537);
        }
        // Returns the API's monitor data Observable for this movieId, with no caching or
        // transformation here.
        return this.service.getMovieMonitorData(refresh, movieId);
    }

    @Override
    public Observable<List<MovieCityRank>> getSeatMovieCityRankList(boolean refresh, String showDate, Integer periodType, long movieId, int periodStart, int periodEnd, int provinceCode, int cityTier) {
        // Identical array layout to getShowMovieCityRankList; only the dispatch constant and the
        // API method differ.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), showDate, periodType, new Long(movieId), new Integer(periodStart), new Integer(periodEnd), new Integer(provinceCode), new Integer(cityTier)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15195894)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15195894);
        }
        return this.service.getSeatMovieCityRankList(refresh, showDate, periodType, movieId, periodStart, periodEnd, provinceCode, cityTier);
    }

    @Override
    public Observable<MPMovieData> getTopMovieList(boolean refresh, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int typeId, Integer cityId, int cityTier) {
        // cityId is already an Integer, so it goes in without boxing at index 7, between typeId
        // and cityTier, and may be null like periodType at index 2.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), showDate, periodType, new Integer(periodStart), new Integer(periodEnd), new Integer(provinceCode), new Integer(typeId), cityId, new Integer(cityTier)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15800447)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15800447);
        }
        // periodType and cityId may be null and are forwarded as such.
        return this.service.getTopMovieList(refresh, showDate, periodType, periodStart, periodEnd, provinceCode, typeId, cityId, cityTier);
    }

    @Override
    public Observable<SessionNotifyManage> manageSessionNotify(String time, boolean z) {
        // time comes first and z second, boxed as Byte 1 or 0 like the refresh flags elsewhere.
        // This is the only method whose flag is not at index 0.
        Object[] objArr = {time, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12782658)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12782658);
        }
        // Both values go to the API unchanged.
        return this.service.manageSessionNotify(time, z);
    }

    @Override
    public Observable<PostSuccessEntity> updateOrders(boolean refresh, String movieStr) {
        // Two elements: the refresh Byte, then movieStr as given, which may be null.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), movieStr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 432592)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 432592);
        }
        // A write call whose PostSuccessEntity Observable is returned from the API as is.
        return this.service.updateOrders(refresh, movieStr);
    }

    @Override
    public Observable<PostSuccessEntity> updateTarget(boolean refresh, long movieId, int monitorLevel, int targetNum) {
        // The flag is a Byte and movieId a Long, followed by two Integers, giving four elements in
        // signature order.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), new Long(movieId), new Integer(monitorLevel), new Integer(targetNum)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11725718)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11725718);
        }
        // monitorLevel and targetNum are forwarded without range checks.
        return this.service.updateTarget(refresh, movieId, monitorLevel, targetNum);
    }

    @Override
    public Observable<CinemaSeatRankListData> getCinemaSeatRankList(boolean refresh, int cityId, long movieId, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int cityTier, Integer page, Integer size) {
        // Same eleven-element layout as getCinemaShowRankList: Byte, Integer, Long, showDate, the
        // nullable periodType, four Integers, then the nullable page and size.
        Object[] objArr = {new Byte(refresh ? (byte) 1 : 0), new Integer(cityId), new Long(movieId), showDate, periodType, new Integer(periodStart), new Integer(periodEnd), new Integer(provinceCode), new Integer(cityTier), page, size};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14930232)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14930232);
        }
        // Same argument layout as getCinemaShowRankList, so keep the two in step if either
        // changes.
        return this.service.getCinemaSeatRankList(refresh, cityId, movieId, showDate, periodType, periodStart, periodEnd, provinceCode, cityTier, page, size);
    }
}
