// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): failure inside the request/response flow (converter, adapter).
package com.sankuai.meituan.retrofit2.exception;

public class RetrofitFlowException extends RuntimeException {
    public RetrofitFlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
