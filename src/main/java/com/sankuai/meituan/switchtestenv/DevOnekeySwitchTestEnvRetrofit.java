/*
 * Fetches test-environment data over HTTP from a fixed base URL: fetchEnvList requests the list of
 * environments, and fetchUrlList requests the URLs of one environment by its envId. Each fetch
 * builds a fresh Retrofit instance through RetrofitFactory, wraps the service call in a
 * CallProvider, and hands it with a callback to RequestExecutor.execute. On a successful, non-null
 * response, the callbacks store the body in the shared static envList or urlList before notifying
 * the listener. Those fields therefore hold the last loaded result, and each later success
 * overwrites them.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

public class DevOnekeySwitchTestEnvRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last successful environment-list body, written by EnvListCallback.onResponse; it stays null
     * until the first success.
     */
    public static Map envList;
    /**
     * Last successful URL-list body for any envId, written by UrlListCallback.onResponse. A reply
     * for one envId replaces the map from another, so the envId passed to the listener is the only
     * record of which environment the map belongs to.
     */
    public static Map urlList;

    /**
     * Both endpoints resolve against the base URL given to RetrofitFactory, and the Gson converter
     * decodes each JSON body into a Map.
     */
    private interface DevOnekeySwitchTestEnvService {
        @GET("api/env/list")
        Call<Map> getDevOnekeySwitchTestEnvList();

        @GET("api/env/get")
        Call<Map> getDevOnekeySwitchTestEnvUrlList(@Query("envId") int envId);
    }

    interface EnvListListener {
        void onEnvListLoaded(Map map);
    }

    /**
     * onUrlListFailed is reached only from UrlListCallback.onFailure. An unsuccessful status or an
     * empty body calls neither method.
     */
    interface UrlListListener {
        void onUrlListFailed(int envId);

        void onUrlListLoaded(Map map, int envId);
    }

    public static void fetchEnvList(EnvListListener envListListener) {
        Object[] objArr = {envListListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // request below is skipped. Every other method and constructor here opens with the same
        // check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bca36efe10926cb615523a2e6039781b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bca36efe10926cb615523a2e6039781b");
            return;
        }
        Retrofit retrofit = null;
        try {
            retrofit = RetrofitFactory.buildRetrofit("http://oneclick.wpt.test.example");
        } catch (NullPointerException e) {
            throw new NullPointerException(e.getMessage());
        }
        // A null Retrofit ends the fetch without calling the listener.
        if (retrofit == null) {
            return;
        }
        DevOnekeySwitchTestEnvService service = retrofit.create(DevOnekeySwitchTestEnvService.class);
        RequestExecutor.CallProvider<Map> callProvider = new RequestExecutor.CallProvider<Map>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Call<Map> createCall() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7e160264ac14c24fe290d32a7aeb671a", 4611686018427387904L) ? (Call) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7e160264ac14c24fe290d32a7aeb671a") : service.getDevOnekeySwitchTestEnvList();
            }
        };
        // EnvListCallback reports only successful responses with a non-null body. Its onFailure
        // does nothing, so on a transport failure the listener is never called.
        RequestExecutor.execute(callProvider, new EnvListCallback(envListListener));
    }

    /**
     * Sends envId as the envId query parameter and hands the same envId back to the listener, so replies
     * can be matched to requests.
     */
    public static void fetchUrlList(int envId, UrlListListener urlListListener) {
        Object[] objArr = {Integer.valueOf(envId), urlListListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8c7074ba9c780c1258cf5d0fdf7dda5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8c7074ba9c780c1258cf5d0fdf7dda5");
            return;
        }
        Retrofit retrofit = null;
        try {
            retrofit = RetrofitFactory.buildRetrofit("http://oneclick.wpt.test.example");
        } catch (NullPointerException e) {
            throw new NullPointerException(e.getMessage());
        }
        if (retrofit == null) {
            return;
        }
        DevOnekeySwitchTestEnvService service = retrofit.create(DevOnekeySwitchTestEnvService.class);
        RequestExecutor.CallProvider<Map> callProvider = new RequestExecutor.CallProvider<Map>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Call<Map> createCall() {
                // Captures envId, so every call this provider creates asks for the same environment.
                return service.getDevOnekeySwitchTestEnvUrlList(envId);
            }
        };
        // The callback keeps envId because the response itself does not carry the envId.
        RequestExecutor.execute(callProvider, new UrlListCallback(urlListListener, envId));
    }

    /**
     * Each call builds a new Retrofit with URL-connection transport and Gson conversion; no
     * instance is kept between fetches.
     */
    private static final class RetrofitFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static Retrofit buildRetrofit(String baseUrl) throws NullPointerException {
            return new Retrofit.Builder().baseUrl(baseUrl).callFactory(UrlConnectionCallFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    private static final class EnvListCallback implements Callback<Map> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * May be null, in which case onResponse still updates envList but notifies no one.
         */
        public EnvListListener listener;

        public EnvListCallback(EnvListListener envListListener) {
            Object[] objArr = {envListListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a049300de51239e5dcbd41c0e1bd11a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a049300de51239e5dcbd41c0e1bd11a");
            } else {
                this.listener = envListListener;
            }
        }

        @Override // com.sankuai.meituan.retrofit2.Callback
        public void onFailure(Call<Map> call, Throwable throwable) {
        }

        @Override // com.sankuai.meituan.retrofit2.Callback
        public void onResponse(Call<Map> call, Response<Map> response) {
            // A null response, an unsuccessful status or a null body leaves envList at its
            // previous value and the listener uncalled.
            if (response == null || !response.isSuccessful() || response.body() == null) {
                return;
            }
            // The body is stored before the listener runs, so the listener and any later reader of
            // envList see the same map.
            DevOnekeySwitchTestEnvRetrofit.envList = response.body();
            EnvListListener envListListener = this.listener;
            if (envListListener != null) {
                envListListener.onEnvListLoaded(DevOnekeySwitchTestEnvRetrofit.envList);
            }
        }
    }

    private static final class UrlListCallback implements Callback<Map> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed back on both success and failure, so the listener can tell which request
         * finished.
         */
        public int envId;
        public UrlListListener listener;

        public UrlListCallback(UrlListListener urlListListener, int envId) {
            Object[] objArr = {urlListListener, Integer.valueOf(envId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a067df31288820458a7ee316b55e7d38", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a067df31288820458a7ee316b55e7d38");
                return;
            }
            this.listener = urlListListener;
            this.envId = envId;
        }

        @Override // com.sankuai.meituan.retrofit2.Callback
        public void onFailure(Call<Map> call, Throwable throwable) {
            Object[] objArr = {call, throwable};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c28f93c3de05a7bf07ca8a137dd16a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c28f93c3de05a7bf07ca8a137dd16a3");
                return;
            }
            UrlListListener urlListListener = this.listener;
            if (urlListListener != null) {
                urlListListener.onUrlListFailed(this.envId);
            }
        }

        @Override // com.sankuai.meituan.retrofit2.Callback
        public void onResponse(Call<Map> call, Response<Map> response) {
            Object[] objArr = {call, response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "542edda6503155501165fe4147875d0b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "542edda6503155501165fe4147875d0b");
            } else if (response == null || !response.isSuccessful() || response.body() == null) {
            } else {
                // Reached only for a successful response with a non-null body. Any other response
                // leaves urlList unchanged and calls no listener method, including
                // onUrlListFailed.
                DevOnekeySwitchTestEnvRetrofit.urlList = response.body();
                UrlListListener urlListListener = this.listener;
                if (urlListListener != null) {
                    urlListListener.onUrlListLoaded(DevOnekeySwitchTestEnvRetrofit.urlList, this.envId);
                }
            }
        }
    }
}
