/*
 * Declares a single Retrofit multipart POST that uploads one part and delivers the parsed
 * UploadResult through an RxJava Observable.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.g0;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.moviepro.model.entities.headline.UploadResult;

import rx.Observable;

/**
 * The endpoint comes from the url argument, resolved against the base URL only if it is relative.
 * channelId travels as a header and the body as the one multipart part, while token, source,
 * timestamp and user id go in the query string.
 */
public interface AccountAPI {

    /**
     * 上传图片或者视频
     */
    @Multipart
    @POST
    rx.Observable<UploadResult> uploadPicOrVideo(@Url String url, @Header("channelId") int channelId,
                                                 @Part g0.b_2 requestBody,
                                                 @Query("encrypt_token") String encryptToken,
                                                 @Query("source") String source,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("user_id") String userId);
}
