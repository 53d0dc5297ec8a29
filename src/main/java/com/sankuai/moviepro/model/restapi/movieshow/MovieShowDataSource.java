/*
 * Implements IMovieShowSource by delegating every call to a Retrofit proxy of MovieShowAPI, with
 * no caching, validation or transformation. The constructor builds the proxy once from the
 * retrofit instance inherited from BaseDataSource. Each method call then yields a fresh Call that
 * the caller must execute or enqueue; a Retrofit Call can run only once, so a retry needs clone().
 * Some parameter names differ from the query keys they feed, as noted per method.
 */
package com.sankuai.moviepro.model.restapi.movieshow;

import android.content.Context;

import com.sankuai.moviepro.model.entities.CinemaSeatRankListData;
import com.sankuai.moviepro.model.entities.CinemaShowRankList;
import com.sankuai.moviepro.model.entities.MPMovie;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.model.entities.MovieSeatRateData;
import com.sankuai.moviepro.model.entities.MovieShowRateData;
import com.sankuai.moviepro.model.entities.SeatRateInfoTrend;
import com.sankuai.moviepro.model.entities.SeatRateList;
import com.sankuai.moviepro.model.entities.ShowRateInfoTrend;
import com.sankuai.moviepro.model.restapi.BaseDataSource;

import java.util.List;

import retrofit.Call;

public class MovieShowDataSource extends BaseDataSource implements IMovieShowSource {

    /**
     * Set only in the constructor and read by every method.
     */
    private MovieShowAPI movieShowAPI;

    public MovieShowDataSource(Context context){
        super(context);
        // retrofit comes from BaseDataSource and must already be set by its constructor, or this
        // line throws NullPointerException.
        movieShowAPI = retrofit.create(MovieShowAPI.class);
    }

    @Override
    public Call<MovieShowRateData> getMovieShowRateList(String showDate, int periodType, int cityType, String cityName) {
        // Forwards to getMovieShowRate, whose path is /show/showRank.json, even though the method
        // names differ.
        return movieShowAPI.getMovieShowRate(showDate,periodType,cityType,cityName);
    }

    @Override
    public Call<MovieSeatRateData> getMovieSeatNumInfoList(String showDate, int periodType, int cityType, String cityName) {
        return movieShowAPI.getMovieSeatNumInfoList(showDate, periodType, cityType, cityName);
    }

    @Override
    public Call<ShowRateInfoTrend> getShowRateInfo(String startDate, String endDate, Integer periodType, Integer cityTier, String cityName) {
        return movieShowAPI.getShowRateByDate(startDate, endDate, periodType, cityTier, cityName);
    }

    @Override
    public Call<SeatRateInfoTrend> getSeatRateInfo(String startDate, String endDate, Integer periodType, Integer cityTier, String cityName) {
        return movieShowAPI.getSeatRateByDate(startDate, endDate, periodType, cityTier, cityName);
    }

    @Override
    public Call<List<MPMovie>> getTopMovieList(String showDate, Integer periodType, int typeId, Integer cityId) {
        return movieShowAPI.getTopMovieList(showDate, periodType, typeId, cityId);
    }

    @Override
    public Call<List<MovieCityRank>> getShowMovieCityRankList(String showDate, Integer periodType, long movieId) {
        return movieShowAPI.getShowMovieCityRankList(showDate, periodType, movieId);
    }

    @Override
    public Call<List<MovieCityRank>> getSeatMovieCityRankList(String showDate, Integer periodType, long movieId) {
        return movieShowAPI.getSeatMovieCityRankList(showDate, periodType, movieId);
    }

    @Override
    public Call<CinemaShowRankList> getCinemaShowRankList(int cityId, long movieId, String showDate, Integer periodType, Integer page, Integer size) {
        // Arguments pass through in the same order, so page and size reach the query unchanged,
        // including null.
        return movieShowAPI.getCinemaShowRankList(cityId, movieId, showDate, periodType, page, size);
    }

    @Override
    public Call<CinemaSeatRankListData> getCinemaSeatRankList(int cityId, long movieId, String showDate, Integer periodType, Integer page, Integer size) {
        return movieShowAPI.getCinemaSeatRankList(cityId, movieId, showDate, periodType, page, size);
    }

    @Override
    public Call<SeatRateList> getSeatRateList(String showDate, int periodType, int showTier, String showCity) {
        // showTier is sent under the cityType query key and showCity under cityName. The int
        // periodType is boxed to match the API's Integer parameter.
        return movieShowAPI.getSeatRateList(showDate, periodType, showTier, showCity);
    }

}
