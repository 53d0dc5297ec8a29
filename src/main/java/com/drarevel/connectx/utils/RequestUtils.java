/*
 * Holds one shared Gson to serialize a single-field {"reqId": ...} object, and makes 64-bit
 * request ids by XOR-ing the two halves of a random UUID.
 */
package com.drarevel.connectx.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestUtils {
    public static final Gson gson = new Gson();

    /**
     * 用 Gson 构建 JSON 字符串
     */
    public static String buildReqIdJson(String reqId) {
        Map<String, String> map = new HashMap<>();
        // 添加 reqId 字段
        map.put("reqId", reqId);
        return gson.toJson(map);
    }

    /**
     * 生成请求 ID
     */
    public static long generateRequestId() {
        UUID uuid = UUID.randomUUID();
        // Folding 128 random bits into 64 keeps ids spread out, though two UUIDs can give the same
        // result.
        return uuid.getLeastSignificantBits() ^ uuid.getMostSignificantBits();
    }
}
