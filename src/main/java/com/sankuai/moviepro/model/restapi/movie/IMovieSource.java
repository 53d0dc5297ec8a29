/*
 * Declares the movie-level data calls the app uses: box office history, daily box office, viewer
 * statistics, wish counts, header, detail and extra info, the city list, update checks and push
 * settings. Each method returns a Retrofit Call, so nothing is sent until the caller executes or
 * enqueues it.
 */
package com.sankuai.moviepro.model.restapi.movie;

import com.sankuai.moviepro.model.entities.DailyBoxList;
import com.sankuai.moviepro.model.entities.HistoryMovieBoxList;
import com.sankuai.moviepro.model.entities.MovieDayWish;
import com.sankuai.moviepro.model.entities.MovieDetailBox;
import com.sankuai.moviepro.model.entities.MovieHeader;
import com.sankuai.moviepro.model.entities.MovieMoreInfo;
import com.sankuai.moviepro.model.entities.PushInfo;
import com.sankuai.moviepro.model.entities.VersionUpdateInfo;
import com.sankuai.moviepro.model.entities.ViewerStatistic;

import java.util.List;

import retrofit.Call;

public interface IMovieSource {
    /**
     * The second and third arguments reach the server as the start and end query parameters, not
     * under their Java names.
     */
    Call<HistoryMovieBoxList> getHistoryMovieBoxList(long movieId, int version, int platform, int offset, int limit);

    Call<ViewerStatistic> getViewerStatistic(long movieId);

    Call<Object> getAllCityList(boolean country);

    Call<DailyBoxList> getDailyBoxList(long movieId, int offset, int limit);

    Call<List<MovieDayWish>> getMovieDayWishList(long movieId);

    Call<MovieHeader> getMovieHeaderInfo(long movieId);

    Call<MovieDetailBox> getMovieBoxInfo(long movieId);

    Call<MovieMoreInfo> getMovieMoreInfo(long movieId);

    Call<VersionUpdateInfo> getUpdataInfo(String url, String type, String name, String versionCode, String channel);

    Call<PushInfo> setPush(String devId, String pushToken, String devType, int isPush);
}
