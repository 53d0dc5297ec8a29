/*
 * Describes actor detail endpoints as a Retrofit interface, where each method maps to one GET or
 * POST and returns an RxJava Observable of the parsed entity. Most read calls take a refresh
 * header plus an actor id in the path or query, and the list calls page with offset and limit. The
 * edit group covers check, config, detail, upload and submit calls, and doActorFollow posts a
 * form.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.actordetail.ActorAwards;
import com.sankuai.moviepro.model.entities.actordetail.ActorBrandWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorCloudPackageEntrance;
import com.sankuai.moviepro.model.entities.actordetail.ActorConfigMenu;
import com.sankuai.moviepro.model.entities.actordetail.ActorContact;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorHotSearchDynamic;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.model.entities.actordetail.ActorNewsDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.model.entities.actordetail.ActorResult;
import com.sankuai.moviepro.model.entities.actordetail.ActorRoleWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.model.entities.actordetail.ActorWard;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorkPerformance;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorks;
import com.sankuai.moviepro.model.entities.actordetail.HonorMoment;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.model.entities.actordetail.PhotoTypesWrap;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.model.entities.actordetail.StateWrap;
import com.sankuai.moviepro.model.entities.actordetail.UGCSwitchs;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditableCheck;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Paths with a leading slash, such as the /mmdb ones, resolve from the host root of the base URL,
 * while paths without one are appended to its path. The absolute URL on getNewsDetailHeader
 * ignores the base entirely, and the boolean refresh header is sent as the text true or false.
 */
public interface ActorService {

    /**
     * This call sends all of its data in the query string and no body; the Java parameter type is
     * sent under the query name action.
     */
    @POST("/mmdb/celebrity/edit/submit.json")
    rx.Observable<ActorResult> submitActorEdit(@Query("action") int type,
                                               @Query("celebrityId") int celebrityId);

    /**
     * The JSON content and accept headers are fixed for every call. The ActorEditDetail body is
     * serialised by the Retrofit converter, and type and celebrityId go in the query string.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/mmdb/celebrity/edit/upload.json")
    rx.Observable<UploadResult> uploadActorEdit(@Query("type") int type,
                                                @Query("celebrityId") int celebrityId,
                                                @Body ActorEditDetail detail);

    /**
     * Filtered by photoType, this returns the same ActorEditDetail type as getEditDetail, so one
     * model handles the general, photo and video variants.
     */
    @GET("/mmdb/celebrity/edit/detail/photo.json")
    rx.Observable<ActorEditDetail> getEditPhotoByType(@Query("celebrityId") int celebrityId,
                                                      @Query("photoType") int photoType);

    /**
     * This is the video counterpart of the photo call above; only the path and the videoType query
     * name differ.
     */
    @GET("/mmdb/celebrity/edit/detail/video.json")
    rx.Observable<ActorEditDetail> getEditVideoByType(@Query("celebrityId") int celebrityId,
                                                      @Query("videoType") int videoType);

    /**
     * Unlike the calls around it, this sends no refresh header, only the actor id as a query
     * parameter.
     */
    @GET("/mmdb/celebrity/edit/check.json")
    rx.Observable<ActorEditableCheck> checkActorEdit(@Query("celebrityId") int celebrityId);

    /**
     * The config is keyed by type alone, with no actor id.
     */
    @GET("/mmdb/celebrity/edit/config.json")
    rx.Observable<ActorEditConfig> getEditConfig(@Header("refresh") boolean refresh,
                                                 @Query("type") int type);

    /**
     * The argument order is refresh, type, celebrityId; both trailing values are int, so swapping
     * them at a call site still compiles.
     */
    @GET("/mmdb/celebrity/edit/detail.json")
    rx.Observable<ActorEditDetail> getEditDetail(@Header("refresh") boolean refresh,
                                                 @Query("type") int type,
                                                 @Query("celebrityId") int celebrityId);

    /**
     * This is rooted at /mmdb like the edit calls and sends no refresh header.
     */
    @GET("/mmdb/celebrity/menu.json")
    rx.Observable<ActorConfigMenu> getActorDetailMenu(@Query("celebrityId") int celebrityId);

    /**
     * The relative path resolves under the base URL's path; the id fills the path segment as a
     * long, and type goes in the query string.
     */
    @GET("error/correct/ugc/{id}/entry.json")
    rx.Observable<UGCSwitchs> getUGCEntrance(
            @Header("refresh") boolean refresh, @Path("id") long id, @Query("type") int type);

    /**
     * 获取演员时刻
     */
    @GET("celebrity/{celebrityId}/honor/moment.json")
    rx.Observable<HonoraryEvent> getActorHonorMoment(
            @Header("refresh") boolean refresh, @Path("celebrityId") int celebrityId,
            @Query("channelId") long hotSearchChannel,
            @Query("offset") int offset,
            @Query("limit") int limit);

    /**
     * This returns only the newest honor moment, while getActorHonorMoment above pages through
     * them with offset and limit and sends hotSearchChannel as channelId. Further down,
     * requestAuthStatus takes a boxed Integer id, and a null id is left out of the query string.
     */
    @GET("celebrity/{actorId}/honor/moment/newest.json")
    rx.Observable<HonorMoment> getActorHonor(
            @Header("refresh") boolean refresh, @Path("actorId") long actorId);

    /**
     * 获取演员作品表现
     */
    @GET("celebrity/{celebrityId}/v2/work/performance.json")
    rx.Observable<ActorWorkPerformance> getActorWorkPerformance(
            @Header("refresh") boolean refresh, @Path("celebrityId") int celebrityId);

    /**
     * 获取认证状态
     */
    @GET("celebrity/auth/statusV2.json")
    rx.Observable<List<ActorAuthStatus>> requestAuthStatus(@Query("celebrityId") Integer celebrityId, @Query("page") int page);

    /**
     * 获取演员视频信息
     */
    @GET("celebrity/video/list.json")
    rx.Observable<ActorVideos> getActorVideos(@Header("refresh") boolean refresh,
                                              @Query("celebrityId") int celebrityId,
                                              @Query("hasTypes") int hasTypes,
                                              @Query("type") int type);


    /**
     * 演员照片相册入口数据请求
     */
    @GET("celebrity/{celebrityId}/photos/types.json")
    rx.Observable<PhotoTypesWrap> getCelebrityPhotoTypes(@Header("refresh") boolean refresh,
                                                         @Path("celebrityId") long celebrityId);

    @GET("celebrity/{celebrityId}/achievement/card.json")
    rx.Observable<ActorAchievementCard> getActorAchievementCard(@Header("refresh") boolean refresh,
                                                                @Path("celebrityId") int celebrityId,
                                                                @Query("channelId") long hotSearchChannel);

    /**
     * 获取Banner信息
     */
    @GET("v7/celebrity/{actorId}.json")
    rx.Observable<ActorInfo> getActorInfo(@Header("refresh") boolean refresh,
                                          @Path("actorId") long actorId,
                                          @Query("refer") int refer,
                                          @Query("channelId") long hotSearchChannel);

    /**
     * 通过演员Id获取演员照片
     */
    @GET("celebrity/v8/photos.json")
    rx.Observable<ActorPhotos> getActorPhotos(@Header("refresh") boolean refresh,
                                              @Query("celebrityId") int celebrityId,
                                              @Query("hasTypes") int hasTypes,
                                              @Query("type") int type,
                                              @Query("limit") int limit);

    /**
     * 通过演员Id获取演员获奖
     */
    @GET("celebrity/{celebrityId}/award.json")
    rx.Observable<ActorAwards> getActorAwards(@Header("refresh") boolean refresh,
                                              @Path("celebrityId") int celebrityId,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    /**
     * 通过演员Id获取演员作品信息
     */
    @GET("celebrity/{celebrityId}/v2/rank/movies.json")
    rx.Observable<ActorWorks> getActorWorks(@Header("refresh") boolean refresh,
                                            @Path("celebrityId") long celebrityId,
                                            @Query("offset") int offset,
                                            @Query("limit") int limit);

    /**
     * 演员新闻
     */
    @GET("celebrity/{celebrityId}/news.json")
    rx.Observable<ActorNews> getActorDynamic(@Header("refresh") boolean refresh,
                                             @Path("celebrityId") long celebrityId,
                                             @Query("channelId") long hotSearchChannel,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * 相关演员
     */
    @GET("celebrity/{actorId}/relationship.json")
    rx.Observable<RelatedActorList> getActorRelatedActor(@Header("refresh") boolean refresh,
                                                         @Path("actorId") long actorId);


    /**
     * 影响力评估
     */
    @GET("celebrity/{celebrityId}/influence.json")
    rx.Observable<ActorInfluence> getActorInfluence(@Header("refresh") boolean refresh,
                                                    @Path("celebrityId") long celebrityId);


    /**
     * 获取最新的关注状态
     */
    @FormUrlEncoded
    @POST("user/follow/{celebrityId}/changed/state.json")
    rx.Observable<StateWrap> doActorFollow(@Path("celebrityId") long celebrityId1,
                                           @Field("celebrityId") long celebrityId2,
                                           @Field("token") String token,
                                           @Header("needAuthorization") boolean needAuthorization);


    /**
     * This returns a List directly rather than a wrapper entity, like requestAuthStatus and
     * getActorRecentMovies. getActorRoleWrap and getActorBrandWrap below carry the same doc text
     * but call different paths and return different types.
     */
    @GET("celebrity/{celebrityId}/contact.json")
    rx.Observable<List<ActorContact>> getActorContact(@Header("refresh") boolean refresh,
                                                      @Path("celebrityId") int celebrityId);

    /**
     * 云上剧组入口接口
     */
    @GET("celebrity/entry.json")
    rx.Observable<ActorCloudPackageEntrance> getActorCloudPackageEntrance(@Header("refresh") boolean refresh,
                                                                          @Query("celebrityId") long celebrityId,
                                                                          @Query("channelId") long channelId);

    /**
     * 获取演员品牌 颜值 偶像数据
     */
    @GET("celebrity/{celebrityId}/heat/list/role.json")
    rx.Observable<ActorRoleWrap> getActorRoleWrap(@Header("refresh") boolean refresh,
                                                  @Path("celebrityId") long celebrityId);

    /**
     * 获取演员品牌 颜值 偶像数据
     */
    @GET("celebrity/{celebrityId}/brand/newest.json")
    rx.Observable<ActorBrandWrap> getActorBrandWrap(@Header("refresh") boolean refresh,
                                                    @Path("celebrityId") long celebrityId);

    /**
     * 演员热搜动态
     */
    @GET("celebrity/{celebrityId}/news/recent.json")
    rx.Observable<ActorHotSearchDynamic> getActorHotSearchDynamic(@Header("refresh") boolean refresh,
                                                                  @Path("celebrityId") int celebrityId,
                                                                  @Query("channelId") long hotSearchChannel);

    /**
     * 近期电影
     */
    @GET("celebrity/{celebrityId}/v4/recentMovies.json")
    rx.Observable<List<RecentMovie>> getActorRecentMovies(@Header("refresh") boolean refresh,
                                                          @Path("celebrityId") long celebrityId);

    /**
     * 新闻列表页头部信息
     */
    static String NEWS_URL = "https://m.service.example/json/v2/information/{news_id}";

    /**
     * NEWS_URL above holds the same string, but this annotation repeats it as a literal, so
     * editing one does not change the other. news_id fills the path, _v_ takes fields, and each
     * extraInfo entry is appended as a further query parameter.
     */
    @GET("https://m.service.example/json/v2/information/{news_id}")
    rx.Observable<ActorNewsDetail> getNewsDetailHeader(@Header("refresh") boolean refresh,
                                                       @Path("news_id") long newsId,
                                                       @Query("_v_") String fields,
                                                       @QueryMap Map<String, String> extraInfo);

    /**
     * This differs from getActorAwards: it calls honors.json without paging and returns ActorWard,
     * while getActorAwards calls award.json with offset and limit.
     */
    @GET("celebrity/{actorId}/honors.json")
    rx.Observable<ActorWard> getActorAward(@Header("refresh") boolean refresh, @Path("actorId") long actorId);
}
