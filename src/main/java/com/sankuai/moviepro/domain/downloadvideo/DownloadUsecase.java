/*
 * Declares a Retrofit-style streaming GET whose target is the whole URL string passed at call
 * time.
 */
package com.sankuai.moviepro.domain.downloadvideo;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.Observable;

public interface DownloadUsecase {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
