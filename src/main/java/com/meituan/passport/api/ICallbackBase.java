package com.meituan.passport.api;

/** Result callback of the passport's asynchronous services. */
public interface ICallbackBase<T> {
    void onSuccess(T result);

    void onFailed(Exception e);
}
