/*
 * Turns every retrofit failure into an ApiException before passing it to the subclass's
 * onApiError, and leaves onResponse entirely to subclasses. A null throwable becomes a fixed
 * unknown exception. An ApiException, whether thrown directly or as the cause, is forwarded
 * unchanged. Anything else is wrapped with a user-facing message chosen by the kind of failure.
 * Every path except the null one logs the code and message before the callback.
 */
package com.meituan.passport.interfaces;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.PassportResources;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.io.IOException;

/**
 * 接口回调的基类，主要包含了一些基础的异常处理
 * @param <T>
 */
public abstract class PassportBaseCallback<T> implements com.sankuai.meituan.retrofit2.Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        ApiException apiException;
        String log = "";
        // Null is handled first so the later instanceof and getMessage calls never see it. On this
        // path onApiError runs before the log line, not after it.
        if (throwable == null) {
            apiException = new ApiException("unKnow_exception", -999, "unKnown_type");
            onApiError(call, apiException);
            PassportLogger.log("PassportBaseCallback.onFailure", "exception is null", "");
            return;
        }
        // An existing ApiException is reused rather than rewrapped. The getCause check finds one
        // that is wrapped exactly one level deep.
        if (throwable instanceof ApiException) {
            apiException = (ApiException) throwable;
        } else if (throwable.getCause() instanceof ApiException) {
            apiException = (ApiException) throwable.getCause();
        } else {
            log = throwable.getMessage();
            String type;
            // The timeout is matched by message text. An IOException whose message equals the
            // network-timeout string maps to the network-error text. Other IOExceptions fall
            // through to the checks below.
            if (throwable instanceof IOException &&
                    TextUtils.equals(throwable.getMessage(), Utils.getString(PassportResources.passport_network_timeout))) {
                type = Utils.getString(PassportResources.passport_network_error);
            } else if (throwable instanceof com.sankuai.meituan.retrofit2.exception.c_2
                    && ((com.sankuai.meituan.retrofit2.exception.c_2) throwable).a() == 10) {
                type = Utils.getString(PassportResources.passport_login_tips_traffic_limit);
            } else if (Utils.isSystemClockError(throwable)) {
                type = Utils.getString(PassportResources.passport_login_tips_system_clock_error);
            } else {
                type = Utils.getString(PassportResources.passport_tips_io_error);
            }
            apiException = new ApiException(type, throwable, 0, "");
        }
        // log stays empty unless the throwable was wrapped, because only the else branch assigns
        // it.
        PassportLogger.log("PassportBaseCallback.onFailure", "exception code = " + apiException.code + ", exception msg = " + apiException.getMessage(), "throwable message = " + log);
        onApiError(call, apiException);
    }
    /**
     *默认处理exception的方法
     */
    public abstract void onApiError(Call<T> call, @NonNull ApiException error);

    @Override
    public abstract void onResponse(Call<T> call, Response<T> response);
}
