package com.meituan.passport.handler.exception;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.HandlerChainBuilder;

import java.lang.ref.WeakReference;

/**
 * Base for one link of a chain of API-error handlers: a handler returns null when it consumed the
 * error, or the error to hand on to the next handler of the chain.
 */
public abstract class BaseExceptionHandler extends HandlerChainBuilder<BaseExceptionHandler> {
    /** Held weakly so a pending request does not keep the activity alive. */
    private final WeakReference<FragmentActivity> activityRef;

    public BaseExceptionHandler(FragmentActivity activity, BaseExceptionHandler next) {
        this.activityRef = new WeakReference<>(activity);
        setNext(next);
    }

    public FragmentActivity getActivity() {
        return activityRef.get();
    }

    public abstract ApiException handleException(ApiException e);
}
