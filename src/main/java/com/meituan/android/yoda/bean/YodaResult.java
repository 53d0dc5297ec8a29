package com.meituan.android.yoda.bean;

import com.meituan.android.yoda.retrofit.Error;

import java.util.Map;

/** A verify server reply: status 1 with its data, or status 0 with the error. Numbers in data arrive as Double. */
public class YodaResult {
    public int status;
    public Error error;
    public Map<String, Object> data;
}
