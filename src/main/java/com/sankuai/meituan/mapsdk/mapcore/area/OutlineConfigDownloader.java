/*
 * Builds one shared HTTP client when the class loads and offers a single call that fetches an
 * outline resource by its full URL. The reply body is returned unparsed.
 */
package com.sankuai.meituan.mapsdk.mapcore.area;

import com.meituan.metrics.traffic.reflection.OkHttpTrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public class OutlineConfigDownloader {
    private interface DownloaderApi {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static Retrofit retrofit;
    public static DownloaderApi downloaderApi;


    //初始化
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The traffic hook is attached before build so the finished client carries it.
        OkHttpTrafficHook.attach(builder);
        // Connect and read each time out after ten seconds, and the client retries a failed
        // connection.
        OkHttpClient client = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://outline-config.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .callFactory(OkHttp3CallFactory.create(client))
                .build();

        downloaderApi = retrofit.create(DownloaderApi.class);
    }

    public static Call<ResponseBody> downloadOutline(String url) {
        // When a patch is installed in changeQuickRedirect, its result replaces the normal body.
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "f46efdc9f75460d1c3432832a61e9d0d", 4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "f46efdc9f75460d1c3432832a61e9d0d");
        }
        // This only creates the Call; nothing is sent until the caller executes or enqueues it.
        return downloaderApi.download(url);
    }

}
