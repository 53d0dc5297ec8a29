/*
 * Submits a verification code through verifyCode on the account API and reports a SimpleResult.
 * Besides the base retry and dialog chain, start builds a chain holding a ProgressErrorHandler
 * that receives both the success callback and the fallback callback. That chain is passed to
 * withFirstErrorHandler, and the base chain goes to withErrorHandler.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.exception.handler.ChainedErrorHandler;
import com.movie.passport.exception.handler.ErrorHandlerFactory;
import com.movie.passport.exception.handler.ProgressErrorHandler;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.pojo.SimpleResult;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class VerifyCodePresenter extends BasePresenter<MyPstRequestBody, SimpleResult> {

    @Override
    public void start() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15584488)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15584488);
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null || requestBody == null) {
            return;
        }
        // BasePresenter has no setter for fallbackCallback, so this passes whatever was written to
        // the public field, or null.
        ProgressErrorHandler progressErrorHandler = new ProgressErrorHandler(activity, getCallback(), getFallbackCallback());
        // The cast assumes the builder returns a ChainedErrorHandler; any other type fails with a
        // ClassCastException at runtime.
        ChainedErrorHandler chainedErrorHandler = (ChainedErrorHandler) ErrorHandlerFactory.ErrorLogHelper.builder()
                .add(progressErrorHandler).build();
        SuccessCallback<SimpleResult> callback = getCallback();
        final Observable observable =
                RxUtils.combineLatestFlatMap((appId, appSecret) -> createVerifyCodeObservable(appId, appSecret));
        ObservableHelper.builder()
                .withFirstErrorHandler(chainedErrorHandler)
                .withErrorHandler(buildErrorHandler(activity, 100))
                .withFragmentManager(activity.getSupportFragmentManager())
                .withObservable(observable)
                .withCallback(callback).execute();
    }

    private Observable createVerifyCodeObservable(String appId, String appSecret) {
        Object[] args = {appId, appSecret};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2755466)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2755466);
        }
        return NetworkUtils.getAccountApi().verifyCode(this.requestBody);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
