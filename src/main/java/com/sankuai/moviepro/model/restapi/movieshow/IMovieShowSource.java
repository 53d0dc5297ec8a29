/*
 * Declares how movie show-count and seat-count data is fetched: rankings, date-range trends,
 * per-city breakdowns and paged per-cinema lists. Every method returns a Retrofit Call that does
 * nothing until the caller executes or enqueues it. MovieShowDataSource implements it by
 * forwarding each method to the MovieShowAPI endpoint of matching purpose.
 */
package com.sankuai.moviepro.model.restapi.movieshow;

import com.sankuai.moviepro.model.entities.CinemaSeatRankListData;
import com.sankuai.moviepro.model.entities.CinemaShowRankList;
import com.sankuai.moviepro.model.entities.MPMovie;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.model.entities.MovieSeatRateData;
import com.sankuai.moviepro.model.entities.MovieShowRateData;
import com.sankuai.moviepro.model.entities.SeatRateInfoTrend;
import com.sankuai.moviepro.model.entities.SeatRateList;
import com.sankuai.moviepro.model.entities.ShowRateInfoTrend;

import java.util.List;

import retrofit.Call;

public interface IMovieShowSource {

    /**
     * periodType and cityType are primitives here, so a caller can never leave them out, unlike
     * the boxed Integer parameters of the trend and ranking methods below.
     */
    Call<MovieShowRateData> getMovieShowRateList(String showDate, int periodType, int cityType, String cityName);

    Call<MovieSeatRateData> getMovieSeatNumInfoList(String showDate, int periodType, int cityType, String cityName);

    Call<ShowRateInfoTrend> getShowRateInfo(String startDate, String endDate, Integer periodType, Integer cityTier, String cityName);

    Call<SeatRateInfoTrend> getSeatRateInfo(String startDate, String endDate, Integer periodType, Integer cityTier, String cityName);

    Call<List<MPMovie>> getTopMovieList(String showDate, Integer periodType, int typeId, Integer cityId);

    Call<List<MovieCityRank>> getShowMovieCityRankList(String showDate, Integer periodType, long movieId);

    Call<List<MovieCityRank>> getSeatMovieCityRankList(String showDate, Integer periodType, long movieId);

    /**
     * page and size are boxed, so a caller may pass null. In MovieShowDataSource they reach
     * Retrofit query parameters of the same names.
     */
    Call<CinemaShowRankList> getCinemaShowRankList(int cityId, long movieId, String showDate, Integer periodType, Integer page, Integer size);

    Call<CinemaSeatRankListData> getCinemaSeatRankList(int cityId, long movieId, String showDate, Integer periodType, Integer page, Integer size);

    Call<SeatRateList> getSeatRateList(String showDate, int periodType, int showTier, String showCity);
}
