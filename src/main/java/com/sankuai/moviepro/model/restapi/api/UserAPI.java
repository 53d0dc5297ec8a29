package com.sankuai.moviepro.model.restapi.api;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.minecenter.MoreServices;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.minecenter.User;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.MsgList;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.SendMsgResult;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.model.entities.usercenter.ExperienceListResult;
import com.sankuai.moviepro.model.entities.usercenter.ExperienceResult;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.ProUserResult;
import com.sankuai.moviepro.model.entities.usercenter.ProductListResult;
import com.sankuai.moviepro.model.entities.usercenter.ProductResult;

import java.util.List;

import rx.Observable;

/**
 * 用户信息请求接口
 */
public interface UserAPI {

    /**
     * userId is substituted into the path. cache_type is sent as a header alongside refresh.
     */
    @GET("/api/user/{userId}.json")
    Observable<ProUser> getUserInfo(@Header("refresh") boolean refresh, @Header("cache_type") CacheType cacheType, @Path("userId") long _userId);

    @GET("/api/message/sysMsgs.json")
    Observable<BaseResponse<SysMessage>> getSysMessages(@Header("refresh") boolean refresh, @Header("cache_type") CacheType cacheType, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/message/operationMsgs.json")
    Observable<BaseResponse<SysMessage>> getOperationMsgs(@Header("refresh") boolean refresh
            , @Header("cache_type") CacheType cacheType, @Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * earliestId is nullable and is left out of the query when null. limit is always sent.
     */
    @GET("/api/message/mailMsgs.json")
    Observable<List<ChatMessage>> getChatMsgs(@Header("refresh") boolean refresh, @Header("cache_type") CacheType cacheType,
                                              @Query("recipientId") long recipientId, @Query("earliestId") Long earliestId, @Query("limit") int limit);

    /**
     * Form-encoded POST: recipientId and message go in the body, while refresh still travels as a
     * header.
     */
    @FormUrlEncoded
    @POST("/api/message/mailMsg.json")
    Observable<SendMsgResult> senMsg(@Header("refresh") boolean refresh, @Field("recipientId") long recipientId, @Field("message") String message);


    @FormUrlEncoded
    @PUT("/api/user/avatar.json")
    Observable<ResponseResult> updateAvatar(@Field("avatar") String imgUrl);

    /**
     * type is nullable, and a null type drops the parameter from the request.
     */
    @GET("/api/message/sessions.json")
    Observable<BaseResponse<MsgSesstion>> getMessageSessions(@Header("refresh") boolean refresh,
                                                             @Header("cache_type") CacheType cacheType,
                                                             @Query("type") Integer type);

    /**
     * Each anchor id is nullable and is omitted on its own when null.
     */
    @GET("/api/message/msgList.json")
    Observable<MsgList> getMsgList(@Query("queryType") int queryType,
                                   @Query("serviceMsgAnchorId") Long serviceMsgAnchorId,
                                   @Query("broadcastAnchorId") Long broadcastMsgAnchorId);

    @GET("/api/message/unread.json")
    Observable<MyUnread> requestMyUnread();

    /**
     * These read markers POST with no body. The id is a String placed in the path, so Retrofit
     * URL-encodes it.
     */
    @POST("/api/message/sysMsg/{sysMsgId}/read.json")
    Observable<BaseResponse<SysMessage>> markSysMsgRead(@Path("sysMsgId") String sysMsgId);

    @POST("/api/message/session/{sessionId}/read.json")
    Observable<BaseResponse<SysMessage>> markMsgRead(@Path("sessionId") String sessionId);

    /** The work experiences of a user's résumé, a page at a time (URL guessed: no caller in the tree names it). */
    @GET("/api/user/{userId}/experiences.json")
    Observable<ExperienceListResult> getExperiences(@Header("refresh") boolean refresh, @Path("userId") long userId,
                                                    @Query("offset") int offset, @Query("limit") int limit);

    /** Deletes one work experience of the signed-in user (URL guessed, as above). */
    @DELETE("/api/experience/{experienceId}.json")
    Observable<ResponseResult> deleteExperience(@Path("experienceId") long experienceId);

    /** Adds a work experience to the signed-in user's résumé (URL guessed, as above). */
    @FormUrlEncoded
    @POST("/api/experience.json")
    Observable<ExperienceResult> addExperience(@Field("topPosition") String topPosition, @Field("position") String position,
                                               @Field("duration") String duration, @Field("categories") String categories);

    /** Changes one work experience of the signed-in user (URL guessed, as above). */
    @FormUrlEncoded
    @PUT("/api/experience/{experienceId}.json")
    Observable<ExperienceResult> updateExperience(@Path("experienceId") long experienceId, @Field("topPosition") String topPosition,
                                                  @Field("position") String position, @Field("duration") String duration,
                                                  @Field("categories") String categories);

    /** The works of a user's résumé, a page at a time (URL guessed, as above). */
    @GET("/api/user/{userId}/products.json")
    Observable<ProductListResult> getProducts(@Header("refresh") boolean refresh, @Path("userId") long userId,
                                              @Query("offset") int offset, @Query("limit") int limit);

    /** Deletes one work of the signed-in user (URL guessed, as above). */
    @DELETE("/api/product/{productId}.json")
    Observable<ResponseResult> deleteProduct(@Path("productId") long productId);

    /** Adds a work to the signed-in user's résumé (URL guessed, as above). */
    @FormUrlEncoded
    @POST("/api/product.json")
    Observable<ProductResult> addProduct(@Field("name") String name, @Field("category") String category, @Field("topics") String topics,
                                         @Field("positions") String positions, @Field("year") int year, @Field("link") String link,
                                         @Field("images") String images);

    /** Changes one work of the signed-in user (URL guessed, as above). */
    @FormUrlEncoded
    @PUT("/api/product/{productId}.json")
    Observable<ProductResult> updateProduct(@Path("productId") long productId, @Field("name") String name, @Field("category") String category,
                                            @Field("topics") String topics, @Field("positions") String positions, @Field("year") int year,
                                            @Field("link") String link, @Field("images") String images);

    /**
     * Saves the signed-in user's base profile (name, gender, birthday, city, "/"-joined languages,
     * introduction, the educations as a JSON array); the answer holds the saved user. URL guessed.
     */
    @FormUrlEncoded
    @PUT("/api/user/baseInfo.json")
    Observable<ProUserResult> updateBaseInfo(@Field("nickname") String nickname, @Field("gender") int gender, @Field("birthday") String birthday,
                                             @Field("cityId") int cityId, @Field("languages") String languages,
                                             @Field("introduction") String introduction, @Field("educations") String educations);

    /**
     * The signed-in user of the older Me page (its header, identity and colour). URL guessed.
     */
    @GET("/api/user/my/user.json")
    Observable<User> getMineUser(@Header("refresh") boolean refresh, @Header("token") String token);

    /**
     * Marks one Me page tab (1-based) as read so its badge stays off. URL guessed.
     */
    @FormUrlEncoded
    @POST("/api/user/my/tabRead.json")
    Observable<ResponseResult> reportTabRead(@Header("token") String token, @Field("tab") int tab);

    /**
     * The "more services" tab of the older Me page: services, tools and recommended projects. URL
     * guessed.
     */
    @GET("/api/user/my/services.json")
    Observable<MoreServices> getMoreServices(@Header("refresh") boolean refresh, @Query("userId") long userId);
}
