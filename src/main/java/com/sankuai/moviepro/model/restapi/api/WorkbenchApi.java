package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.minecenter.CinemaBusniess;
import com.sankuai.moviepro.model.entities.minecenter.MoviePropaganda;
import com.sankuai.moviepro.model.entities.minecenter.MoviePublic;
import com.sankuai.moviepro.model.entities.workbench.CinemaResult;
import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.model.entities.workbench.RedRemoveResult;
import com.sankuai.moviepro.model.entities.workbench.SumResult;
import com.sankuai.moviepro.model.entities.workbench.WorkCinema;
import com.sankuai.moviepro.model.entities.workbench.WorkCinemaPage;

import java.util.List;

import rx.Observable;

public interface WorkbenchApi {
    @GET("/api/workbench/cinema/all.json")
    Observable<WorkCinemaPage> getAllMonitorCinema(@Header("refresh") boolean isRefresh, @Query("cityId") int cityId, @Query("longitude") double longitude, @Query("latitude") double latitude, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/workbench/cinema/search.json")
    Observable<WorkCinemaPage> getSearchCinemaList(@Header("refresh") boolean isRefresh, @Query("key") String key, @Query("cityId") int cityId, @Query("longitude") double longitude, @Query("latitude") double latitude);

    @GET("/api/workbench/cinema/attentionList.json")
    Observable<WorkCinemaPage> getAttentionCinemaList(@Header("refresh") boolean isRefresh, @Query("longitude") double longitude, @Query("latitude") double latitude, @Query("offset") int offset, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("/api/workbench/cinema/addMonitor.json")
    Observable<CinemaResult> addMonitorCinema(@Header("refresh") boolean isRefresh, @Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/workbench/cinema/delMonitor.json")
    Observable<CinemaResult> removeMonitorCinema(@Header("refresh") boolean isRefresh, @Field("ids") String ids);

    @GET("/api/workbench/monitorNumber.json")
    Observable<List<SumResult>> getSumNumber(@Header("refresh") boolean isRefresh);

    @GET("/api/workbench/cinema/monitorList.json")
    Observable<List<WorkCinema>> getMonitorList(@Header("refresh") boolean isRefresh, @Query("longitude") double longitude, @Query("latitude") double latitude);


    /** The Me page's publicity tab: the monitored movies' schedules, wishes, trailers, marketing and praise. URL guessed. */
    @GET("/api/workbench/movie/propaganda.json")
    Observable<MoviePropaganda> getMoviePropaganda(@Header("refresh") boolean isRefresh, @Query("type") int type);

    /** The Me page's distribution tab: presale, first-day shows and real-time box office of the monitored movies. URL guessed. */
    @GET("/api/workbench/movie/publish.json")
    Observable<MoviePublic> getMoviePublish(@Header("refresh") boolean isRefresh);

    /** The Me page's cinema tab: the monitored cinemas' business figures near the given place. URL guessed. */
    @GET("/api/workbench/cinema/business.json")
    Observable<CinemaBusniess> getCinemaBusiness(@Header("refresh") boolean isRefresh, @Query("cityId") int cityId, @Query("longitude") double longitude, @Query("latitude") double latitude);

    /** The child ids (sections of a Me page tab) that have news since last read. URL guessed. */
    @GET("/api/workbench/redDot.json")
    Observable<RedDotResult> getRedDots(@Header("refresh") boolean isRefresh, @Query("parentId") int parentId);

    /** Marks one section as read. URL guessed. */
    @FormUrlEncoded
    @POST("/api/workbench/redDot/remove.json")
    Observable<RedRemoveResult> removeRedDot(@Field("childId") int childId);
}
