/*
 * Carrier for a response that pairs a request id with a message string. The no-argument
 * constructor leaves both null, and with no setters, plain Java code can set them only through the
 * two-argument constructor.
 */
package com.drarevel.connectx.protobuf;

import java.io.Serializable;

public class NettyResponse implements Serializable {

    private String reqId;

    private String message;

    public NettyResponse() {
    }

    public NettyResponse(String reqId, String message) {
        this.reqId = reqId;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getReqId() {
        return reqId;
    }

    @Override
    public String toString() {
        return "NettyResponse{" +
                "reqId='" + reqId + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
