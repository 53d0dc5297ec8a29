package com.meituan.android.mrn.update;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/** The bundle update service: given the app and user, it answers with the bundles to use. */
public interface IMRNCheckUpdate {
    @POST("mrn/checkUpdate")
    Observable<MRNCheckUpdateResponse> checkUpdate(@Query("userId") long userId, @Query("token") String token, @Body MRNCheckUpdateRequest request);
}
