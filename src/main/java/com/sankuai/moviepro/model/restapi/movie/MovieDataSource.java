/*
 * Adapts MovieAPI to IMovieSource: the constructor asks the inherited retrofit instance for a
 * MovieAPI proxy, and each interface method passes its arguments to one proxy method, returning
 * the Call without running it. Some methods change name on the way, such as getMovieBoxInfo
 * calling getMovieDetailBox and setPush calling setPushStatu. getAllCityList is the only method
 * that builds an extra object before the call.
 */
package com.sankuai.moviepro.model.restapi.movie;

import android.content.Context;

import com.sankuai.moviepro.model.cache.CityCache;
import com.sankuai.moviepro.model.entities.DailyBoxList;
import com.sankuai.moviepro.model.entities.HistoryMovieBoxList;
import com.sankuai.moviepro.model.entities.MovieDayWish;
import com.sankuai.moviepro.model.entities.MovieDetailBox;
import com.sankuai.moviepro.model.entities.MovieHeader;
import com.sankuai.moviepro.model.entities.MovieMoreInfo;
import com.sankuai.moviepro.model.entities.PushInfo;
import com.sankuai.moviepro.model.entities.VersionUpdateInfo;
import com.sankuai.moviepro.model.entities.ViewerStatistic;
import com.sankuai.moviepro.model.restapi.BaseDataSource;

import java.util.List;

import retrofit.Call;

public class MovieDataSource extends BaseDataSource implements IMovieSource {
    /**
     * Assigned once in the constructor and shared by every method below.
     */
    private MovieAPI movieAPI;

    public MovieDataSource(Context context) {
        // super(context) has to run first, since the retrofit instance used on the next line comes
        // from BaseDataSource.
        super(context);

        movieAPI = retrofit.create(MovieAPI.class);
    }

    @Override
    public Call<HistoryMovieBoxList> getHistoryMovieBoxList(long movieId, int version, int width, int offset, int limit) {
        return movieAPI.getHistoryMovieBoxList(movieId, version, width, offset, limit);
    }

    @Override
    public Call<ViewerStatistic> getViewerStatistic(long movieId) {
        return movieAPI.getViewerStatisticList(movieId);
    }

    @Override
    public Call<Object> getAllCityList(boolean country) {
        // The country flag is wrapped in a CityCache, which is passed where MovieAPI expects a
        // CacheStrategy, so CityCache has to remain a CacheStrategy for this call to compile.
        return movieAPI.getAllCityList(new CityCache(country));
    }

    @Override
    public Call<DailyBoxList> getDailyBoxList(long movieId, int page, int size) {
        return movieAPI.getDailyBoxList(movieId, page, size);
    }

    @Override
    public Call<List<MovieDayWish>> getMovieDayWishList(long movieId) {
        return movieAPI.getMovieDayWishList(movieId);
    }

    @Override
    public Call<MovieHeader> getMovieHeaderInfo(long movieId) {
        return movieAPI.getMovieHeaderInfo(movieId);
    }

    @Override
    public Call<MovieDetailBox> getMovieBoxInfo(long movieId) {
        return movieAPI.getMovieDetailBox(movieId);
    }

    @Override
    public Call<MovieMoreInfo> getMovieMoreInfo(long movieId) {
        return movieAPI.getMovieMoreInfo(movieId);
    }

    @Override
    public Call<VersionUpdateInfo> getUpdataInfo(String url, String type, String name, String versionCode, String channel) {
        // url has to be a full address, because MovieAPI sends it through @Url and not through the
        // base URL.
        return movieAPI.getUpdateInfo(url, type, name, versionCode, channel);
    }

    @Override
    public Call<PushInfo> setPush(String devId, String pushToken, String devType, int isPush) {
        return movieAPI.setPushStatu(devId, pushToken, devType, isPush);
    }

}
