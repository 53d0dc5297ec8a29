/*
 * Plain holder for a parsed service reply: status fields, an error message and the raw JSON data.
 */
package com.meituan.android.common.unionid.oneid.network;

import com.google.gson.JsonElement;

/**
 * 接口返回的数据体
 */
public class RealResponse {
    public int serviceStatus;

    /**
     * -1表示非正常返回未收到服务端数据。
     */
    public int code = -1;

    /**
     * errmsg
     */
    public String message;

    /**
     * data部分
     */
    public JsonElement data;
}
