/*
 * An IOException carrying a request id, a numeric code and a detail text, which getMessage
 * returns. The two-argument constructor sets the request id to an empty string.
 */
package com.drarevel.connectx.exception;

import androidx.annotation.NonNull;

import java.io.IOException;

public class ConnectXException extends IOException {
    public final String requestId;
    public final int code;
    public final String detail;

    public ConnectXException(@NonNull String req, int code, @NonNull String detail) {
        super(detail);
        this.requestId = req;
        this.code = code;
        this.detail = detail;
    }

    /** 无请求链路上下文的异常 */
    public ConnectXException(int code, @NonNull String detail) {
        super(detail);
        this.requestId = "";
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * failAll copies this value into each per-request exception it creates.
     */
    @Override
    public String getMessage() {
        return detail;
    }
}
