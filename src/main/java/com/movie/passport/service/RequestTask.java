package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;

/**
 * T is the parameter given to setParam, and R is the result handed to the success callback.
 */
public interface RequestTask<T, R> {
    void attach(FragmentActivity activity);

    void setParam(T param);

    void setResultCallback(SuccessCallback<R> callback);

    void setErrorCallback(ErrorPredicate errorPredicate);

    /**
     * Call this after attach and setParam; the services above send nothing without an activity.
     */
    void start();
}
