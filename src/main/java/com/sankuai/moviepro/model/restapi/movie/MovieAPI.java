/*
 * Retrofit description of the movie endpoints, turned into a working client by retrofit.create in
 * MovieDataSource. Paths are relative to the base URL configured outside this interface, except
 * getUpdateInfo, whose @Url argument gives the whole address. Query names differ from the Java
 * parameter names in places, so the annotation, not the parameter name, decides what the server
 * sees.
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
import retrofit.cache.CacheConfig;
import retrofit.cache.CacheStrategy;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.Url;

public interface MovieAPI {
    /**
     * Takes a CacheStrategy in place of any query parameter, so the request itself carries no
     * parameters; MovieDataSource supplies a CityCache built from its country flag.
     */
    @GET("/getAllCity.json")
    @CacheConfig(storeType = CacheConfig.StoreType.CUSTOM)
    Call<Object> getAllCityList(CacheStrategy strategy);

    /**
     * version is sent as start and width as end; for example movie 42, version 1, width 2, offset
     * 0, limit 20 yields movie=42&start=1&end=2&offset=0&limit=20.
     */
    @GET("/history/movie/box.json")
    Call<HistoryMovieBoxList> getHistoryMovieBoxList(@Query("movie") long movieId, @Query("start") int version, @Query("end") int width, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/movie/viewerStatistic.json")
    Call<ViewerStatistic> getViewerStatisticList(@Query("movieId") long movieId);

    @GET("/history/movie/dailyBox.json")
    Call<DailyBoxList> getDailyBoxList(@Query("movieId") long movieId, @Query("page") int page, @Query("size") int size);

    @GET("/movie/wish/date.json")
    Call<List<MovieDayWish>> getMovieDayWishList(@Query("movie") long movieId);

    @GET("/movie/detailInfo.json")
    Call<MovieHeader> getMovieHeaderInfo(@Query("movieId") long movieId);

    @GET("/movie/boxinfo/more.json")
    Call<MovieDetailBox> getMovieDetailBox(@Query("movieId") long movieId);

    @GET("/movie/info.json")
    Call<MovieMoreInfo> getMovieMoreInfo(@Query("movieId") long movieId);

    @GET
    Call<VersionUpdateInfo> getUpdateInfo(@Url String url, @Query("type") String type, @Query("name") String name, @Query("version") String versionCode, @Query("channel") String channel);

    /**
     * A POST whose data all travels in the query string, with no request body.
     */
    @POST("/push/setting.json")
    Call<PushInfo> setPushStatu(@Query("devId") String devId, @Query("pushToken") String pushToken, @Query("devType") String devType, @Query("isPush") int isPush);
}
