package com.drarevel.connectx.listener;

import io.netty.handler.codec.http.FullHttpResponse;

/**
 * Receives the answer to a request sent over the long connection, or its failure.
 */
public interface ResponseListener {
    void onResponse(FullHttpResponse response);

    void onFailure(Exception e);
}
