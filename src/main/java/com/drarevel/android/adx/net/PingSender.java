/*
 * Fires tracking pings as asynchronous HTTP GETs. getInstance builds the singleton once: it
 * creates an OkHttpClient, passes it to a metrics hook, limits it to HTTP/1.1, SPDY/3 and HTTP/2,
 * sets a 20 s connect timeout and 60 s read and write timeouts, and turns off retries of failed
 * connections. sendPing then enqueues a request with the provider's user agent and ignores the
 * outcome apart from closing the response body.
 */
package com.drarevel.android.adx.net;

import android.content.Context;

import com.drarevel.android.adx.service.UserAgentProvider;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PingSender {
    public OkHttpClient client;
    public UserAgentProvider userAgentProvider;
    public static volatile PingSender instance;

    /**
     * Sets only the user agent provider; client is assigned in getInstance, so sendPing needs an
     * instance obtained from there.
     */
    public PingSender(Context context) {
        userAgentProvider = ProviderLoader.getProvider(context, UserAgentProvider.class);
    }

    public static PingSender getInstance(Context context) {
        // Every call holds the class lock, and the client is fully set up before any caller of
        // getInstance receives the instance.
        synchronized (PingSender.class) {
            if (instance == null) {
                synchronized (PingSender.class) {
                    if (instance == null) {
                        instance = new PingSender(context);
                        OkHttpClient newClient = new OkHttpClient();
                        com.meituan.metrics.traffic.reflection.OkHttpClientHook.hook(newClient);
                        instance.client = newClient;
                        configureProtocols(instance.client);

                        instance.client.setConnectTimeout(20, TimeUnit.SECONDS);
                        instance.client.setWriteTimeout(60, TimeUnit.SECONDS);
                        instance.client.setReadTimeout(60, TimeUnit.SECONDS);
                        // No automatic retry, so a ping that fails to connect is dropped rather
                        // than attempted again on another route.
                        instance.client.setRetryOnConnectionFailure(false);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Returns at once while the request runs on the client's dispatcher. Errors while building the
     * request, such as a malformed URL, are caught and printed, so callers never see an exception.
     */
    public void sendPing(String url) {
        try {
            Request r = new Request.Builder().url(url)
                    .header("user-agent", userAgentProvider.userAgent()).build();

            client.newCall(r).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Closes the body without reading it, which releases the connection.
                    response.body().close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the client's protocol list in place and returns the same client; OkHttp requires
     * HTTP/1.1 to be in the list.
     */
    public static OkHttpClient configureProtocols(OkHttpClient client) {
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.SPDY_3);
        protocols.add(Protocol.HTTP_2);
        client.setProtocols(protocols);
        return client;
    }
}
