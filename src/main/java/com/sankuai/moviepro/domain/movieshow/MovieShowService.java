package com.sankuai.moviepro.domain.movieshow;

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
 * Each method returns an rx Observable. The implementation forwards the arguments unchanged and in
 * the same order to the matching MovieShowAPI call, so the parameter order here must stay in step
 * with that API.
 */
public interface MovieShowService {
    Observable<MovieSeatRateData> getMovieSeatNumInfoList2(boolean z, String str, int i, int i2, int i3, int i4, String str2, int i5);

    /**
     * Same parameter list as getCinemaSeatRankList2. The three Integer parameters are boxed and
     * may be null, unlike the int ones.
     */
    Observable<CinemaShowRankList> getCinemaShowRankList2(boolean z, int i, long j, String str, Integer num, int i2, int i3, int i4, int i5, Integer num2, Integer num3);

    /**
     * Shares its parameter list with getSeatMovieCityRankList2, and num may be null.
     */
    Observable<List<MovieCityRank>> getShowMovieCityRankList2(boolean z, String str, Integer num, long j, int i, int i2, int i3, int i4);

    /**
     * Takes no flag because the implementation always sends true.
     */
    Observable<SessionNotifyQuery> querySessionNotify2();

    Observable<MovieShowRateData> getMovieShowRate2(boolean z, String str, int i, int i2, int i3, int i4, String str2, int i5);

    Observable<List<MovieSessionMovieVO>> getMonitorMovies(boolean z);

    Observable<TotalBoardConfig> getBoardConfig(boolean z, int i);

    Observable<MovieCompareData> getMovieCompareData(String str, int i, int i2, int i3, int i4, int i5, int i6, int i7, String str2);

    Observable<MovieMonitorData> getMovieMonitorData(boolean z, long j);

    Observable<List<MovieCityRank>> getSeatMovieCityRankList2(boolean z, String str, Integer num, long j, int i, int i2, int i3, int i4);

    Observable<MPMovieData> getTopMovieList2(boolean z, String str, Integer num, int i, int i2, int i3, int i4, Integer num2, int i5);

    Observable<SessionNotifyManage> manageSessionNotify(String str, boolean z);

    Observable<PostSuccessEntity> updateOrders(boolean z, String str);

    Observable<PostSuccessEntity> updateTarget(boolean z, long j, int i, int i2);

    Observable<CinemaSeatRankListData> getCinemaSeatRankList2(boolean z, int i, long j, String str, Integer num, int i2, int i3, int i4, int i5, Integer num2, Integer num3);
}
