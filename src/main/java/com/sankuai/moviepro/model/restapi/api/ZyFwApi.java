package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.meta.ZyFwMetaEntity;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.usercenter.ProductResult;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;
import com.sankuai.moviepro.model.entities.zyfw.CandeleteCelebrityWorksData;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityContactsData;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotosData;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityWorksData;
import com.sankuai.moviepro.model.entities.zyfw.ProfileContactParam;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;

import java.util.List;

import rx.Observable;

public  interface ZyFwApi {
    /**
     * This path has no leading slash, so it resolves against the base URL's path rather than the
     * host root.
     */
    @GET("celebrity/profile/simple.json")
    Observable<SimpleProfile> getSimpleProfile(@Header("refresh") boolean refresh, @Header("token") String token);

    /** The meta lists of the connect service (created by ZyFw2Provider, whose base ends in connect/; URL guessed). */
    @GET("meta.json")
    Observable<ZyFwMetaEntity> getMeta(@Header("refresh") boolean refresh);

    /** Films matching keyword, for adding one as a work of the given works type. */
    @GET("celebrity/works/movie/search.json")
    Observable<List<Movie>> searchWorksMovies(@Header("refresh") boolean refresh, @Query("keyword") String keyword,
                                             @Query("type") int type);

    /** Adds a work to the signed-in celebrity's works; the params go as the JSON body. */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("celebrity/works/add.json")
    Observable<ProductResult> addCelebrityWorks(@Body ProductAddPresenter.ProductAddParams params);

    /** Adds a proof picture (document) of documentType to an existing work. */
    @FormUrlEncoded
    @POST("celebrity/works/document/add.json")
    Observable<ProductResult> addWorksDocument(@Field("uniqueId") long uniqueId, @Field("document") String document,
                                               @Field("documentType") int documentType);

    /** Adds a contact to the signed-in celebrity's profile; the contact goes as the JSON body. */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("celebrity/contact/add.json")
    Observable<ZfNoDataBean> addProfileContact(@Body ProfileContactParam param);

    /** Saves an edited contact (the param carries its id). */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("celebrity/contact/update.json")
    Observable<ZfNoDataBean> updateProfileContact(@Body ProfileContactParam param);

    /** The signed-in celebrity's awards and nominations (URL guessed: no caller in the tree names it). */
    @GET("celebrity/award/list.json")
    Observable<List<CelebrityAward>> getCelebrityAwards(@Header("refresh") boolean refresh);

    /** Adds an award or nomination (awardType 2 award, 1 nomination) to the signed-in celebrity (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/award/add.json")
    Observable<ZfNoDataBean> addCelebrityAward(@Field("festival") String festival, @Field("award") String award,
                                               @Field("year") Integer year, @Field("work") String work,
                                               @Field("role") String role, @Field("awardType") Integer awardType);

    /** Saves an edited award, keeping its id and audit status (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/award/update.json")
    Observable<ZfNoDataBean> updateCelebrityAward(@Field("id") int id, @Field("festival") String festival,
                                                  @Field("award") String award, @Field("year") Integer year,
                                                  @Field("work") String work, @Field("role") String role,
                                                  @Field("awardType") Integer awardType,
                                                  @Field("auditStatus") Integer auditStatus);

    /** Deletes awards by id, the ids joined by commas (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/award/delete.json")
    Observable<ZfNoDataBean> deleteCelebrityAwards(@Field("ids") String ids);

    /** The signed-in celebrity's contacts (URL guessed: no caller in the tree names it). */
    @GET("celebrity/contact/list.json")
    Observable<CelebrityContactsData> getCelebrityContacts(@Header("refresh") boolean refresh, @Header("token") String token,
                                                          @Query("userId") Long userId);

    /** Deletes contacts by id, the ids joined by commas (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/contact/delete.json")
    Observable<ZfNoDataBean> deleteCelebrityContacts(@Header("refresh") boolean refresh, @Header("token") String token,
                                                     @Field("ids") String ids);

    /** A page of the celebrity's works in a category (-1 all), with the works under review and the counts (URL guessed). */
    @GET("celebrity/works/list.json")
    Observable<CelebrityWorksData> getCelebrityWorks(@Header("refresh") boolean refresh, @Header("token") String token,
                                                     @Query("userId") long userId, @Query("categoryId") int categoryId,
                                                     @Query("offset") int offset, @Query("limit") int limit);

    /** The celebrity's works that may be deleted (URL guessed). */
    @GET("celebrity/works/candelete.json")
    Observable<CandeleteCelebrityWorksData> getDeletableWorks(@Header("refresh") boolean refresh, @Header("token") String token,
                                                              @Query("userId") long userId);

    /** Deletes works by uniqueId, the ids joined by commas (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/works/delete.json")
    Observable<ZfNoDataBean> deleteCelebrityWorks(@Header("refresh") boolean refresh, @Header("token") String token,
                                                  @Field("userId") long userId, @Field("uniqueIds") String uniqueIds);

    /** The celebrity's photo wall (URL guessed). */
    @GET("celebrity/photo/list.json")
    Observable<CelebrityPhotosData> getCelebrityPhotos(@Header("refresh") boolean refresh, @Header("token") String token,
                                                       @Query("userId") long userId);

    /** Adds uploaded pictures to the photo wall, their links joined by commas (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/photo/add.json")
    Observable<ZfNoDataBean> addCelebrityPhotos(@Header("token") String token, @Field("links") String links);

    /** Deletes photos by id, the ids joined by commas (URL guessed). */
    @FormUrlEncoded
    @POST("celebrity/photo/delete.json")
    Observable<ZfNoDataBean> deleteCelebrityPhotos(@Header("refresh") boolean refresh, @Header("token") String token,
                                                   @Field("ids") String ids);
}
