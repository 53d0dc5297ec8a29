package com.drarevel.connectx.logwatcher;

import io.netty.handler.codec.http.FullHttpRequest;

/** Receives the outcome of each command, ack and tunnelled HTTP request (see ConnectionWatcher.setReporter). */
public interface MonitorCallback {

    void onCommandResult(String cmd, int code, long time);

    void onAckResult(String host, boolean success, long time);

    void onHttpResult(String url, FullHttpRequest request, int code, int requestBytes, int responseBytes,
                      long requestStartTime, boolean isMultiplex);
}
