/*
 * Declares the Retrofit endpoints for cinema data and for the shadowId-keyed queries. Retrofit's
 * create generates the implementation, turning each method into a GET against the shared base URL
 * with the annotated query parameters. Most methods return a Call that the caller must execute or
 * enqueue, and a Call runs at most once. The cinemaIds notice lookup and the search return RxJava
 * Observables through the call adapter factory registered in BaseDataSource.
 */
package com.sankuai.moviepro.model.restapi.cinema;

import com.sankuai.moviepro.model.dao.AttentionCinema;
import com.sankuai.moviepro.model.entities.CinemaBoxModel;
import com.sankuai.moviepro.model.entities.CinemaBoxModelList;
import com.sankuai.moviepro.model.entities.CinemaCompBox;
import com.sankuai.moviepro.model.entities.CinemaInfo;
import com.sankuai.moviepro.model.entities.CinemaSearched;
import com.sankuai.moviepro.model.entities.CinemaValidDate;
import com.sankuai.moviepro.model.entities.MovieBoxList;
import com.sankuai.moviepro.model.entities.ShadowBoxList;
import com.sankuai.moviepro.model.entities.ShadowBoxModel;
import com.sankuai.moviepro.model.entities.ShadowCompBox;
import com.sankuai.moviepro.model.entities.ShadowInfo;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface CinemaAPI {
    /**
     * 综合票房/排片/上座
     */
    @GET("/getCinemaCompBox/info.json")
    Call<CinemaCompBox> getCinemaCompBox(@Query("cinemaId") int cinemaId);

    /**
     * cinemaId is a primitive int and always appears in the query. date is a String and, like the
     * Integer parameters below, is left out of the URL by Retrofit when null.
     */
    @GET("/getCinemaMovie/list.json")
    Call<MovieBoxList> getCinemaMovie(@Query("cinemaId") int cinemaId, @Query("date") String date);

    /**
     * 影院详细信息
     */

    @GET("/getCinemaInfo/info.json")
    Call<CinemaInfo> getCinemaInfo(@Query("cinemaId") int cinemaId);

    /**
     * 影院页-按排名类型排序
     */
    @GET("/getCinemaBox/list.json")
    Call<CinemaBoxModelList> getCinemaBoxList(@Query("typeId") int type,
                                              @Query("date") String date,
                                              @Query("page") Integer page,
                                              @Query("size") Integer size,
                                              @Query("cinemaId") Integer cinameId,
                                              @Query("cityId") Integer cityId,
                                              @Query("cityTier") Integer cityTier, @Query("isSum") Integer isSum);

    /**
     * 获取最大可选择时间
     */
    @GET("/getMaxValidDate/info.json")
    Call<CinemaValidDate> getCinemaMaxValidDate(@Query("cinemaId") Integer cinemaId, @Query("type") Integer type);

    /**
     * Takes the same filters as getCinemaBoxList, with shadowId in place of cinameId. The body is
     * decoded straight into a List of ShadowBoxModel instead of a wrapper object. Passing null for
     * page, size or any other Integer omits that query parameter.
     */
    @GET("/getShadowBox/list.json")
    Call<List<ShadowBoxModel>> getShadowBoxList(@Query("typeId") int type,
                                                @Query("date") String date,
                                                @Query("page") Integer page,
                                                @Query("size") Integer size,
                                                @Query("shadowId") Integer shadowId,
                                                @Query("cityId") Integer cityId,
                                                @Query("cityTier") Integer cityTier, @Query("isSum") Integer isSum);

    /**
     * 获取最大可选择时间
     */
    @GET("/getShadowMaxValidDate/info.json")
    Call<CinemaValidDate> getInvestmentMaxValidDate(@Query("shadowId") Integer shadowId, @Query("type") Integer type);


    /**
     * 我的投资页-获取综合票房/排片占比/上座数/占比
     */
    @GET("/getShadowCompBox/info.json")
    Call<ShadowCompBox> getShadowComp(@Query("shadowId") int shadowId);

    /**
     * 我的投资页-获取相关电影票房
     */
    @GET("/getShadowMovie/list.json")
    Call<ShadowBoxList> getShadowMovie(@Query("shadowId") int shadowId, @Query("date") int date);

    /**
     * 影投页
     */

    @GET("/getShadowInfo/info.json")
    Call<ShadowInfo> getShadowInfo(@Query("shadowId") int shadowId);

    /**
     * cinemaIds goes out as one query value, so several ids must already be combined into a single
     * string by the caller. The Observable starts the request only when subscribed.
     */
    @GET("/getCinemasCmp/list.json")
    Observable<List<AttentionCinema>> getCinemasNotice(@Query("cinemaIds") String cinemaIds);

    /**
     * searchKey is URL-encoded by Retrofit by default, so callers pass the raw text. cityId and
     * type are primitives and are always sent.
     */
    @GET("/cinemas/getOrSearchCinemas.json")
    Observable<List<CinemaSearched>> getCinemaSearch(@Query("cityId") int cityId, @Query("type") int type,@Query("searchKey") String
            searchKey);

    /**
     * timeType is a primitive and is always sent, while a null cityId or cityTier is dropped from
     * the query. cinemaIds is one string, as in getCinemasNotice.
     */
    @GET("/getCinemasBox/list.json")
    Call<List<CinemaBoxModel>> getAttentionCinemaRank(@Query("cityId") Integer cityId,
                                                      @Query("date") String date,
                                                      @Query("cinemaIds") String cinemaIds,
                                                      @Query("cityTier") Integer cityTier,
                                                      @Query("timeType") int timeType);
}
