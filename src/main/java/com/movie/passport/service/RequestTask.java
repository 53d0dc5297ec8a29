/*
 * Defines how a request presenter is driven: attach an activity, set the request body and
 * callbacks, then call start. Each default method is an alias that forwards to an abstract one.
 * Implementations therefore only need attach, setRequestBody, setResultCallback, setErrorCallback
 * and start.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;

public interface RequestTask<T, R> {
    void attach(FragmentActivity activity);

    default void bindActivity(FragmentActivity activity) {
        attach(activity);
    }

    void setRequestBody(T param);

    default void setParam(T param) {
        setRequestBody(param);
    }

    void setResultCallback(SuccessCallback<R> callback);

    void setErrorCallback(ErrorPredicate errorPredicate);

    default void setSuccessCallback(SuccessCallback<R> callback) {
        setResultCallback(callback);
    }

    default void setFailureCallback(ErrorPredicate errorPredicate) {
        setErrorCallback(errorPredicate);
    }

    void start();
}
