/*
 * Declares the reactive data-access contract for movie show and seat statistics: seat and show
 * rates, city and cinema rankings, top movie lists, board configuration, monitored movies, and
 * session notifications. Every method returns an RxJava Observable, so callers get results by
 * subscribing rather than from the return value itself. Most methods take a leading refresh flag,
 * but querySessionNotify, getMovieCompareData and manageSessionNotify do not. Many share parameter
 * groups such as showDate, periodType with periodStart and periodEnd, provinceCode and cityTier.
 */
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

public interface MovieShowService {
    /**
     * Identifies the city by cityType and cityName rather than a numeric id, and getMovieShowRate
     * takes the same eight parameters in the same order.
     */
    Observable<MovieSeatRateData> getMovieSeatNumInfoList(boolean refresh, String showDate, int periodType, int periodStart, int periodEnd, int cityType, String cityName, int provinceCode);

    /**
     * Same parameter list as getCinemaSeatRankList. The three Integer parameters are boxed and
     * may be null, unlike the int ones.
     */
    Observable<CinemaShowRankList> getCinemaShowRankList(boolean refresh, int cityId, long movieId, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int cityTier, Integer page, Integer size);

    /**
     * Shares its parameter list with getSeatMovieCityRankList, and periodType may be null.
     */
    Observable<List<MovieCityRank>> getShowMovieCityRankList(boolean refresh, String showDate, Integer periodType, long movieId, int periodStart, int periodEnd, int provinceCode, int cityTier);

    /**
     * The only method with no parameters, so callers have no refresh flag to pass here.
     */
    Observable<SessionNotifyQuery> querySessionNotify();

    Observable<MovieShowRateData> getMovieShowRate(boolean refresh, String showDate, int periodType, int periodStart, int periodEnd, int cityType, String cityName, int provinceCode);

    Observable<List<MovieSessionMovieVO>> getMonitorMovies(boolean refresh);

    Observable<TotalBoardConfig> getBoardConfig(boolean refresh, int pageType);

    /**
     * movieIds is one String rather than a list, and the query window is given by queryType,
     * queryStart and queryEnd instead of the period parameters.
     */
    Observable<MovieCompareData> getMovieCompareData(String showDate, int cityId, int cityTier, int provinceCode, int queryType, int queryStart, int queryEnd, int dataType, String movieIds);

    Observable<MovieMonitorData> getMovieMonitorData(boolean refresh, long movieId);

    Observable<List<MovieCityRank>> getSeatMovieCityRankList(boolean refresh, String showDate, Integer periodType, long movieId, int periodStart, int periodEnd, int provinceCode, int cityTier);

    /**
     * Both periodType and cityId are boxed Integers here, so either may be null, while typeId and
     * cityTier are plain ints.
     */
    Observable<MPMovieData> getTopMovieList(boolean refresh, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int typeId, Integer cityId, int cityTier);

    /**
     * The only method whose boolean is not the first parameter; it follows the time String.
     */
    Observable<SessionNotifyManage> manageSessionNotify(String time, boolean z);

    /**
     * Returns a PostSuccessEntity, as updateTarget does, and carries the movies as a single String
     * in movieStr.
     */
    Observable<PostSuccessEntity> updateOrders(boolean refresh, String movieStr);

    Observable<PostSuccessEntity> updateTarget(boolean refresh, long movieId, int monitorLevel, int targetNum);

    /**
     * Takes the same eleven parameters as getCinemaShowRankList, with page and size as nullable
     * Integers, but yields CinemaSeatRankListData instead.
     */
    Observable<CinemaSeatRankListData> getCinemaSeatRankList(boolean refresh, int cityId, long movieId, String showDate, Integer periodType, int periodStart, int periodEnd, int provinceCode, int cityTier, Integer page, Integer size);
}
