/*
 * Parses JSON text into a TCPExtInfo with one shared Gson instance; null or empty text yields null
 * without parsing.
 */
package com.drarevel.connectx.utils;

import com.google.gson.Gson;
import com.drarevel.connectx.protobuf.TCPExtInfo;

import io.netty.util.internal.StringUtil;

public class GsonUtil {

    public static final Gson gson = new Gson();

    public static TCPExtInfo fromJson(String json) {
        if (StringUtil.isNullOrEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, TCPExtInfo.class);
    }
}
