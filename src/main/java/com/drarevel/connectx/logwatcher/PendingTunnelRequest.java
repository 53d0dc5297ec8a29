package com.drarevel.connectx.logwatcher;

import android.os.SystemClock;

import com.drarevel.connectx.listener.ResponseListener;

import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;

/**
 * A request sent through the long connection and still waiting for its answer: it passes the
 * answer or failure on to the caller's listener and logs how long the request took.
 */
public class PendingTunnelRequest implements ResponseListener {
    public static final String TAG = "PendingTunnelRequest";

    public final String url;
    public final FullHttpRequest request;
    public final ResponseListener listener;
    public final long startMs;

    public PendingTunnelRequest(String url, FullHttpRequest request, ResponseListener listener) {
        this.url = url;
        this.request = request;
        this.listener = listener;
        this.startMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResponse(FullHttpResponse response) {
        ConnectionWatcher.reportLatency(url, true, SystemClock.elapsedRealtime() - startMs);
        listener.onResponse(response);
    }

    @Override
    public void onFailure(Exception e) {
        ConnectionWatcher.reportLatency(url, false, SystemClock.elapsedRealtime() - startMs);
        listener.onFailure(e);
    }
}
