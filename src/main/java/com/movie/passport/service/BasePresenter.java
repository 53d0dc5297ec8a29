/*
 * Base for request presenters: it keeps the request body, success callback and error predicate
 * passed in through the RequestTask setters, plus a weak reference to the host activity set by
 * attach. Subclasses read these fields in start, find a live activity with getActivity, and pass
 * the error chain from buildErrorHandler to the request pipeline. The setters and attach must run
 * before start, since the subclasses shown return early when the activity or body is missing. Each
 * patchable method first asks PatchProxy whether it supports the call and, if so, dispatches to it
 * and skips its own body.
 */
package com.movie.passport.service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.exception.handler.DialogErrorHandler;
import com.movie.passport.exception.handler.ErrorHandler;
import com.movie.passport.exception.handler.ErrorHandlerFactory;
import com.movie.passport.exception.handler.RetryErrorHandler;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T, R> implements RequestTask<T, R> {

    public T requestBody;
    public SuccessCallback<R> callback;
    public ErrorPredicate errorListener;
    public SuccessCallback fallbackCallback;

    /**
     * Held weakly so a presenter that outlives its screen does not keep the activity alive; read
     * only through getActivity.
     */
    public WeakReference<FragmentActivity> activityRef;

    public WeakReference<Fragment> fragmentRef;

    @Override
    public void attach(FragmentActivity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8533266)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8533266);
            return;
        }
        activityRef = new WeakReference<>(activity);
    }

    public ErrorHandler buildErrorHandler(FragmentActivity activity, int errorType) {
        Object[] args = {activity, errorType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9760595)) {
            return (ErrorHandler) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9760595);
        }
        // The retry handler is added ahead of the dialog handler. Both get the same activity and
        // error predicate, and only the retry handler receives errorType.
        return ErrorHandlerFactory.ErrorLogHelper.builder()
                .add(new RetryErrorHandler(activity, getErrorListener(), errorType))
                .add(new DialogErrorHandler(activity, getErrorListener())).build();
    }

    @Override
    public void setResultCallback(SuccessCallback<R> callback) {
        this.callback = callback;
    }

    @Override
    public void setRequestBody(T body) {
        this.requestBody = body;
    }

    @Override
    public void setErrorCallback(ErrorPredicate listener) {
        this.errorListener = listener;
    }

    public SuccessCallback getFallbackCallback() {
        return fallbackCallback;
    }

    public ErrorPredicate getErrorListener() {
        return errorListener;
    }

    public SuccessCallback<R> getCallback() {
        return callback;
    }

    public <T> void onResult(T t) {
        // no-op by default
    }

    public FragmentActivity getActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10232630)) {
            return (FragmentActivity) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10232630);
        }
        // A set activityRef decides the result on its own: if its activity was collected or is
        // finishing, null is returned without trying fragmentRef.
        if (activityRef != null) {
            FragmentActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
            return null;
        }
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            // A fragment counts only while it is added; a detached or collected fragment falls
            // through to the final null.
            if (fragment != null && fragment.isAdded()) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Static hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
