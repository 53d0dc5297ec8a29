/*
 * Logs a user in through a third-party account. start picks loginByWx or loginByQQ on the account
 * API from requestBody.type, wraps that choice in the credential-combining observable from
 * RxUtils, and runs it through ObservableHelper with the base error chain and a User callback.
 * Both request builders send only the stored MyPstThirdLoginBody.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstThirdLoginBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class ThirdLoginPresenter extends BasePresenter<MyPstThirdLoginBody, User> {

    @Override
    public void start() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1168055)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1168055);
            return;
        }
        final FragmentActivity activity = getActivity();
        // The body is dereferenced just below, so the null check here must come before the type
        // test.
        if (activity == null || requestBody == null) {
            return;
        }

        SuccessCallback<User> callback = getCallback();
        Observable observable;
        // Only a type of exactly 7 selects loginByWx; any other value, including an unexpected
        // one, falls through to loginByQQ. For example, type 7 goes to loginByWx and type 6 to
        // loginByQQ.
        if (7 == requestBody.type) {
            observable = RxUtils.combineLatestFlatMap((appId, appSecret) -> createWxLoginObservable(appId, appSecret));
        } else {
            observable = RxUtils.combineLatestFlatMap((appId, appSecret) -> createQqLoginObservable(appId, appSecret));
        }
        ObservableHelper.builder()
                .withErrorHandler(buildErrorHandler(activity, 100))
                .withFragmentManager(
                        activity.getSupportFragmentManager()).withObservable(observable)
                .withCallback(callback)
                .execute();

    }

    private Observable createWxLoginObservable( String appId, String appSecret) {
        Object[] args = {appId, appSecret};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12390862)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12390862);
        }
            return NetworkUtils.getAccountApi().loginByWx(this.requestBody);
    }

    private Observable createQqLoginObservable( String appId, String appSecret) {
        Object[] args = {appId, appSecret};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14349289)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14349289);
        }
        return NetworkUtils.getAccountApi().loginByQQ(this.requestBody);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
