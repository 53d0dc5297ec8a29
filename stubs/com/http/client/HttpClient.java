// Stand-in for the HTTP client of the app's old Retrofit fork (com.http.client, origin unknown): the OkHttp 2 client
// that Retrofit 2.0.0-beta1 takes.
package com.http.client;

public class HttpClient extends com.squareup.okhttp.OkHttpClient {
}
