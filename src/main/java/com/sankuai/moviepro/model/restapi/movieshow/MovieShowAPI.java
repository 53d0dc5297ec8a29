/*
 * Maps each movie show and seat statistic request to a relative GET path with query parameters,
 * and Retrofit builds the implementation from this at runtime. Every method returns a Call holding
 * the request, and the response body is converted into the declared entity or list. Retrofit drops
 * boxed Integer and String parameters left null from the query string, while int and long
 * parameters are always sent, so only the boxed ones are optional.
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
import retrofit.http.GET;
import retrofit.http.Query;

public interface MovieShowAPI {
    /**
     * The show and seat cinema rankings take the same six parameters and differ only in path and
     * result type.
     */
    @GET("/show/rate/cinema/rank.json")
    Call<CinemaShowRankList> getCinemaShowRankList(@Query("cityId") int cityId, @Query("movieId") long movieId, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("page") Integer page, @Query("size") Integer size);

    @GET("/seat/rate/cinema/rank.json")
    Call<CinemaSeatRankListData> getCinemaSeatRankList(@Query("cityId") int cityId, @Query("movieId") long movieId, @Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("page") Integer page, @Query("size") Integer size);

    @GET("/seat/rate/movieCityRank.json")
    Call<List<MovieCityRank>> getSeatMovieCityRankList(@Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("movieId") long movieId);

    @GET("/show/rate/movieCityRank.json")
    Call<List<MovieCityRank>> getShowMovieCityRankList(@Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("movieId") long movieId);

    /**
     * Both the method name and the path differ from IMovieShowSource.getMovieShowRateList, which
     * MovieShowDataSource maps onto this method.
     */
    @GET("/show/showRank.json")
    Call<MovieShowRateData> getMovieShowRate(@Query("showDate") String showDate, @Query("periodType") int periodType, @Query("cityType") int cityType, @Query("cityName") String cityName);

    @GET("/seat/seatRank.json")
    Call<MovieSeatRateData> getMovieSeatNumInfoList(@Query("showDate") String showDate, @Query("periodType") int periodType, @Query("cityType") int cityType, @Query("cityName") String cityName);

    /**
     * Trend queries take a startDate/endDate range instead of a single showDate. They name the
     * tier cityTier where the ranking queries use cityType.
     */
    @GET("/show/getShowRateByDate.json")
    Call<ShowRateInfoTrend> getShowRateByDate(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("periodType") Integer periodType, @Query("cityTier") Integer cityTier, @Query("cityName") String cityName);

    @GET("/show/seatRankDate.json")
    Call<SeatRateInfoTrend> getSeatRateByDate(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("periodType") Integer periodType, @Query("cityTier") Integer cityTier, @Query("cityName") String cityName);

    @GET("/rank/topMovie.json")
    Call<List<MPMovie>> getTopMovieList(@Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("typeId") int typeId, @Query("cityId") Integer cityId);

    /**
     * periodType is boxed here while the other ranking methods take int. The int argument passed
     * by MovieShowDataSource.getSeatRateList is autoboxed, so it is never null and always appears
     * in the query.
     */
    @GET("/attend/rate/rank.json")
    Call<SeatRateList> getSeatRateList(@Query("showDate") String showDate, @Query("periodType") Integer periodType, @Query("cityType") int cityType, @Query("cityName") String cityName);

}
