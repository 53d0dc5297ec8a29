/*
 * Fetches the connector configuration as an RxJava Observable. The relative path connectors.json
 * resolves against the Retrofit base URL, and uuid, userid, ci and channelId all go in the query
 * string.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.model.entities.myconnect.MYConnectModel;

import rx.Observable;

public interface MYConnectService {
    @GET("connectors.json")
    Observable<MYConnectModel> getConnectConfig(@Query("uuid") String uuid,
                                                @Query("userid") long userid,
                                                @Query("ci") int client,
                                                @Query("channelId") long id);
}
