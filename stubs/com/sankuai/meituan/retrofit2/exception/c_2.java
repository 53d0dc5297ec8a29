// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): HTTP error (non-2xx) under its obfuscated name (a = code, b = message); an IOException, as RetrofitException expects.
package com.sankuai.meituan.retrofit2.exception;

import com.sankuai.meituan.retrofit2.Response;

public class c_2 extends java.io.IOException {
    private final int code;
    private final String message;
    private final transient Response<?> response;

    public c_2(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    public Response<?> c() {
        return response;
    }
}
