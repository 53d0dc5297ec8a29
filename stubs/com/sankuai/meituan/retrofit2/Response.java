// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a typed response (code, headers, converted body).
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.d_2;

import java.util.List;

public final class Response<T> {
    private final d_2 raw;
    private final T body;
    private final ResponseBody errorBody;

    private Response(d_2 raw, T body, ResponseBody errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, d_2 raw) {
        return new Response<>(raw, body, null);
    }

    public static <T> Response<T> error(ResponseBody body, d_2 raw) {
        return new Response<>(raw, null, body);
    }

    public d_2 raw() {
        return raw;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.reason();
    }

    public List<Header> headers() {
        return raw.headers();
    }

    public boolean isSuccessful() {
        return code() >= 200 && code() < 300;
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
