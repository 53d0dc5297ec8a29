/*
 * Holds extra request fields for Gson, where each @SerializedName maps a field to the JSON key of
 * the same name. It has no setters, so outside Gson's reflective binding the fields keep their
 * defaults: null strings and a zero code. Only code, keyId and reqId have getters, while iv,
 * timestamp and httpSchema are visible only through toString.
 */
package com.drarevel.connectx.protobuf;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TCPExtInfo implements Serializable {

    @SerializedName("reqId")
    private String reqId;

    @SerializedName("code")
    private int code;

    @SerializedName("keyId")
    private String keyId;

    @SerializedName("iv")
    private String iv;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("httpSchema")
    private String httpSchema;

    public int getCode() {
        return code;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getReqId() {
        return reqId;
    }

    @Override
    public String toString() {
        return "TCPExtInfo{" +
                "reqId='" + reqId + '\'' +
                ", code=" + code +
                ", keyId='" + keyId + '\'' +
                ", iv='" + iv + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", httpSchema='" + httpSchema + '\'' +
                '}';
    }
}
