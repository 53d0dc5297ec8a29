package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.workbench.CinemaResult;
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

}
