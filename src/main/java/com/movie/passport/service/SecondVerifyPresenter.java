/*
 * Sends the second verification request. start resolves a live activity and feeds the combined app
 * credentials from RxUtils into a flat-map that calls secondVerifyAuth on the account API with the
 * stored body. The resulting observable goes to ObservableHelper together with the base error
 * chain for error type 100, the activity's fragment manager and the caller's User callback.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class SecondVerifyPresenter extends BasePresenter<MyPstRequestBody, User> {

    @Override
    public void start() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1766143)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1766143);
            return;
        }
        final FragmentActivity activity = getActivity();
        // Without a live activity or a body, nothing is sent and no callback fires, so attach and
        // setRequestBody must run before start.
        if (activity == null || requestBody == null) {
            return;
        }
        SuccessCallback<User> callback = getCallback();
        final Observable observable =
                RxUtils.combineLatestFlatMap((appId, appSecret) -> createSecondVerifyObservable(appId, appSecret));
        ObservableHelper.builder()
                .withErrorHandler(buildErrorHandler(activity, 100))
                .withFragmentManager(
                        activity.getSupportFragmentManager()).withObservable(observable)
                .withCallback(callback)
                .execute();

    }

    private Observable createSecondVerifyObservable(String appId, String appSecret) {
        Object[] args = {appId, appSecret};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10806762)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10806762);
        }
        // The request is built from requestBody alone; appId and appSecret from the combined
        // stream are not added to it here.
        return NetworkUtils.getAccountApi().secondVerifyAuth(this.requestBody);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
