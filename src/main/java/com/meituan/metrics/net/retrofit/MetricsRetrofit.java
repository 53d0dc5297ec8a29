/*
 * Builds one shared Retrofit client lazily, using double-checked locking, and uses it to post
 * metrics request bodies to a fixed report endpoint, with Gson parsing the responses.
 */
package com.meituan.metrics.net.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;

public class MetricsRetrofit {

    /**
     * Volatile so that the double-checked locking in getInstance only hands other threads a fully
     * constructed object.
     */
    public static volatile MetricsRetrofit instance;

    public Retrofit retrofit;

    public MetricsRetrofit() {
        this.retrofit = new Retrofit.Builder().baseUrl("https://metrics-report.example/")
                .callFactory(CallFactoryProvider.get())
                //对于响应进行解析，需要用GsonConverterFactory
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    public static MetricsRetrofit getInstance() {
        if (instance == null) {
            synchronized (MetricsRetrofit.class) {
                if (instance == null) {
                    instance = new MetricsRetrofit();
                }
            }
        }
        return instance;
    }

    public Call<Object> postMetricsData(@Body RequestBody body) {
        // A service proxy is made from the shared client on every call, and the returned Call has
        // not run yet, so the caller must execute or enqueue it.
        MetricsRetrofitService metricsRetrofitService = this.retrofit.create(MetricsRetrofitService.class);
        return metricsRetrofitService.postMetricsData("https://metrics-report.example/", body);
    }
}
