/*
 * Supplies the HttpClient that BaseDataSource hands to Retrofit on its first construction.
 */
package com.sankuai.moviepro.model.restapi;

import com.http.client.HttpClient;

public interface HttpClientProvider {
    HttpClient getClient();
}
