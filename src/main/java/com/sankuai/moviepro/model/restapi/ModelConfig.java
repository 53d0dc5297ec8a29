/*
 * Global holder for the HttpClientProvider, which must be set before any BaseDataSource is
 * constructed.
 */
package com.sankuai.moviepro.model.restapi;

public class ModelConfig {

    public static HttpClientProvider httpClientProvider;

    public static void setHttpClientProvider(HttpClientProvider httpClientProvider) {
        ModelConfig.httpClientProvider = httpClientProvider;
    }
}
