package com.sankuai.meituan.switchtestenv;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;

/**
 * Sends the one-click service's requests: each call is created by its provider and run
 * asynchronously, its result going to the callback.
 */
final class RequestExecutor {

    interface CallProvider<T> {
        Call<T> createCall();
    }

    private RequestExecutor() {
    }

    static <T> void execute(CallProvider<T> callProvider, Callback<T> callback) {
        Call<T> call = callProvider.createCall();
        if (call != null) {
            call.enqueue(callback);
        }
    }
}
