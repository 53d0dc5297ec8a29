/*
 * Requests an SMS verification code. start checks for a live activity and a request body, then
 * builds an observable that turns the combined app credentials into a sendSmsVerificationCode3
 * call. It runs that observable through ObservableHelper with the base error chain and a Boolean
 * callback, and also passes a pending-message resource.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.ResourceIds;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class SendSmsCodePresenter extends BasePresenter<MyPstRequestBody, Boolean> {

    @Override
    public void start() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3620664)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3620664);
            return;
        }
        final FragmentActivity activity = getActivity();
        // A missing activity or body ends start silently, with no request and no callback.
        if (activity == null || requestBody == null) {
            return;
        }
        SuccessCallback<Boolean> callback = getCallback();
        // The lambda receives appId and appSecret from RxUtils and returns the API observable for
        // this presenter's body.
        final Observable observable =
                RxUtils.combineLatestFlatMap((appId, appSecret) -> createSmsObservable(appId, appSecret));
        ObservableHelper.builder()
                .withErrorHandler(buildErrorHandler(activity, 100))
                .withFragmentManager(
                        activity.getSupportFragmentManager()).withObservable(observable)
                .withCallback(callback)
                .withMessage(ResourceIds.mypst_sms_pending)
                .execute();

    }

    private Observable createSmsObservable(String appId, String appSecret) {
        Object[] args = {appId, appSecret};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12222561)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12222561);
        }
        return NetworkUtils.getAccountApi().sendSmsVerificationCode3(this.requestBody);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
