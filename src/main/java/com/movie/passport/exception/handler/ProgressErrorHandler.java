package com.movie.passport.exception.handler;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.converter.SuccessCallback;

/**
 * For a request whose failure still lets the flow go on: the fallback callback, when set, takes
 * the error and the chain stops there.
 */
public class ProgressErrorHandler extends ErrorHandler {
    public final FragmentActivity activity;
    public final SuccessCallback callback;
    public final SuccessCallback fallback;

    public ProgressErrorHandler(FragmentActivity activity, SuccessCallback callback, SuccessCallback fallback) {
        this.activity = activity;
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handle(Throwable throwable) {
        if (fallback == null) {
            return false;
        }
        fallback.onSuccess(throwable);
        return true;
    }
}
