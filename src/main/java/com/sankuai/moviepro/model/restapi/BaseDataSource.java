/*
 * Builds the Retrofit instance that every data source subclass shares, using static fields so it
 * is built once. The first constructor call fetches the HTTP client from the provider in
 * ModelConfig and sets up Gson conversion and RxJava call adapters. Later constructions reuse both
 * fields.
 */
package com.sankuai.moviepro.model.restapi;

import android.content.Context;

import com.http.client.HttpClient;
import com.sankuai.moviepro.model.MovieGsonConverterFactory;

import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class BaseDataSource{
    public static Retrofit retrofit;
    private static HttpClient client;
    private HttpClientProvider httpClientProvider;


    /**
     * ModelConfig.setHttpClientProvider must run before the first construction, otherwise
     * getClient is invoked on a null provider.
     */
    public BaseDataSource(Context context){
        httpClientProvider = ModelConfig.httpClientProvider;
        if (client == null){
            client = httpClientProvider.getClient();
        }

        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder(context);
            builder.addConverterFactory(MovieGsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            builder.baseUrl("http://api.example");
            builder.client(client);

            retrofit = builder.build();
        }
    }

}
