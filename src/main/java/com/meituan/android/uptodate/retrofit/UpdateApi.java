/*
 * Builds the retrofit client for the update server's version check. getInstance keeps one
 * UpdateApi and rebuilds it whenever the requested environment differs from the one it was built
 * for, so a change to the test switch takes effect on the next call. Each request goes through an
 * OkHttp client with the host rewrite interceptor, and the shared converter factory turns the
 * reply into a VersionInfoBean.
 */
package com.meituan.android.uptodate.retrofit;

import android.content.Context;

import com.meituan.android.uptodate.model.VersionInfoBean;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.netconfig.interceptors.ok.OkHostRewriteInterceptor;
import com.sankuai.moviepro.test.host.HostMappingManager;

import java.util.Map;

import okhttp3.OkHttpClient;

/** The update server's version check. The app's host mapping applies to it as to every other request. */
public class UpdateApi {
    public static final String HOST = "https://update.service.example/";
    public static final String TEST_HOST = "https://update.service.test.example/";
    public static UpdateApi instance;
    /**
     * The environment the cached instance was built for; getInstance compares it with the one
     * requested.
     */
    public static boolean instanceTestEnv;

    public final Service service;

    public interface Service {
        @GET("appupgrade/version")
        Call<VersionInfoBean> checkVersion(@Query("appkey") String appKey, @Query("platform") int platform,
                @Query("token") String token, @Query("privateToken") String privateToken,
                @Query("version") long currentVersion, @Query("latestVersion") long latestVersion,
                @HeaderMap Map<String, String> headers);
    }

    public UpdateApi(boolean useTestEnv) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHostRewriteInterceptor(HostMappingManager.getInstance())).build();
        // The base URL is fixed here, so another environment needs a new instance rather than a
        // setting change.
        service = new Retrofit.Builder().baseUrl(useTestEnv ? TEST_HOST : HOST)
                .callFactory(OkHttp3CallFactory.create(client))
                .addConverterFactory(ConverterProvider.getConverterFactory())
                .build().create(Service.class);
    }

    public static synchronized UpdateApi getInstance(Context context, boolean useTestEnv) {
        // For example, an instance built for production is asked for with useTestEnv true, and a
        // new one on TEST_HOST replaces it; asked again with true, the same instance is returned.
        if (instance == null || instanceTestEnv != useTestEnv) {
            instance = new UpdateApi(useTestEnv);
            instanceTestEnv = useTestEnv;
        }
        return instance;
    }

    public Call<VersionInfoBean> checkVersion(String appKey, int platform, String token, String privateToken,
            long currentVersion, long latestVersion, Map<String, String> headers) {
        // This only builds the Call; nothing is sent until the caller executes or enqueues it.
        return service.checkVersion(appKey, platform, token, privateToken, currentVersion, latestVersion, headers);
    }
}
