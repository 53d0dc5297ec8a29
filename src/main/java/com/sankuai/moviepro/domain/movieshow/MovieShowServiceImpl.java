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
 * Every method first offers the call to the Robust patch. Only when no patch supports it does the
 * call reach this.service, cast to MovieShowAPI.
 */
public class MovieShowServiceImpl extends GenericApiDomain<MovieShowAPI> implements MovieShowService {
    // Robust hot-patch hook: when a patch supports a method, the call is dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<MovieSeatRateData> getMovieSeatNumInfoList2(boolean z, String str, int i, int i2, int i3, int i4, String str2, int i5) {
        // Arguments are boxed in declaration order, with the boolean as a Byte of 1 or 0 rather
        // than a Boolean. A patch reads them by position, so reordering or retyping a parameter
        // must be mirrored in this array.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), str2, new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Keep this constant identical in isSupport and accessDispatch. Each method here uses a
        // different one.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10772857)) {
            // The patch result is cast to a raw Observable. Anything else throws
            // ClassCastException here, and a wrong element type fails only later in the
            // subscriber.
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10772857);
        }
        // Without a patch this is a plain pass-through. No argument is checked or changed, so
        // nulls reach the API as given.
        return this.service.getMovieSeatNumInfoList(z, str, i, i2, i3, i4, str2, i5);
    }

    @Override
    public Observable<CinemaShowRankList> getCinemaShowRankList2(boolean z, int i, long j, String str, Integer num, int i2, int i3, int i4, int i5, Integer num2, Integer num3) {
        // num, num2 and num3 are already objects and go in as they are, possibly null. j is boxed
        // as a Long.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Integer(i), new Long(j), str, num, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), num2, num3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6390296)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6390296);
        }
        return this.service.getCinemaShowRankList(z, i, j, str, num, i2, i3, i4, i5, num2, num3);
    }

    @Override
    public Observable<List<MovieCityRank>> getShowMovieCityRankList2(boolean z, String str, Integer num, long j, int i, int i2, int i3, int i4) {
        // num goes in as is and may be null, and j is boxed as a Long, giving eight elements in
        // signature order.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, num, new Long(j), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12242591)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12242591);
        }
        return this.service.getShowMovieCityRankList(z, str, num, j, i, i2, i3, i4);
    }

    @Override
    public Observable<SessionNotifyQuery> querySessionNotify2() {
        // With no arguments, an empty array is still passed rather than null.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16738930)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16738930);
        }
        // Always true, since the interface offers no way to pass another value.
        return this.service.querySessionNotify(true);
    }

    @Override
    public Observable<MovieShowRateData> getMovieShowRate2(boolean z, String str, int i, int i2, int i3, int i4, String str2, int i5) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), str2, new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3946399)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3946399);
        }
        return this.service.getMovieShowRate(z, str, i, i2, i3, i4, str2, i5);
    }

    @Override
    public Observable<List<MovieSessionMovieVO>> getMonitorMovies(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13732133)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13732133);
        }
        return this.service.getMonitorMoives(z);
    }

    @Override
    public Observable<TotalBoardConfig> getBoardConfig(boolean z, int i) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 506971)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 506971);
        }
        return this.service.getBoardConfig(z, i);
    }

    @Override
    public Observable<MovieCompareData> getMovieCompareData(String str, int i, int i2, int i3, int i4, int i5, int i6, int i7, String str2) {
        // There is no boolean here, so every element is either a String or a boxed int, nine in
        // signature order.
        Object[] objArr = {str, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), new Integer(i6), new Integer(i7), str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1766792)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1766792);
        }
        return this.service.getMovieCompareData(str, i, i2, i3, i4, i5, i6, i7, str2);
    }

    @Override
    public Observable<MovieMonitorData> getMovieMonitorData(boolean z, long j) {
        // Two elements: the flag as a Byte and j as a Long.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1766537)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1766537);
        }
        return this.service.getMovieMonitorData(z, j);
    }

    @Override
    public Observable<List<MovieCityRank>> getSeatMovieCityRankList2(boolean z, String str, Integer num, long j, int i, int i2, int i3, int i4) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, num, new Long(j), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15195894)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15195894);
        }
        return this.service.getSeatMovieCityRankList(z, str, num, j, i, i2, i3, i4);
    }

    @Override
    public Observable<MPMovieData> getTopMovieList2(boolean z, String str, Integer num, int i, int i2, int i3, int i4, Integer num2, int i5) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, num, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), num2, new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15800447)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15800447);
        }
        // num and num2 may be null and are forwarded as such.
        return this.service.getTopMovieList(z, str, num, i, i2, i3, i4, num2, i5);
    }

    @Override
    public Observable<SessionNotifyManage> manageSessionNotify(String str, boolean z) {
        // The string comes first and the flag second, the reverse of most methods here, and the
        // array follows that order.
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12782658)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12782658);
        }
        return this.service.manageSessionNotify(str, z);
    }

    @Override
    public Observable<PostSuccessEntity> updateOrders(boolean z, String str) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 432592)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 432592);
        }
        return this.service.updateOrders(z, str);
    }

    @Override
    public Observable<PostSuccessEntity> updateTarget(boolean z, long j, int i, int i2) {
        // The flag is a Byte and j a Long, followed by two Integers, giving four elements in
        // signature order.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Long(j), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11725718)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11725718);
        }
        return this.service.updateTarget(z, j, i, i2);
    }

    @Override
    public Observable<CinemaSeatRankListData> getCinemaSeatRankList2(boolean z, int i, long j, String str, Integer num, int i2, int i3, int i4, int i5, Integer num2, Integer num3) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Integer(i), new Long(j), str, num, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5), num2, num3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14930232)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14930232);
        }
        // Same argument layout as getCinemaShowRankList2, so keep the two in step if either
        // changes.
        return this.service.getCinemaSeatRankList(z, i, j, str, num, i2, i3, i4, i5, num2, num3);
    }
}
