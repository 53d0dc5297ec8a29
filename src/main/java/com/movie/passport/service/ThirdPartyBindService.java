/*
 * Binds a third-party account using the MyPstRequestBody held in requestBody. start needs an
 * attached activity and a non-null body, so set the body before calling start. It wraps bindThird2
 * in RxUtils.combineLatestFlatMap, and ObservableHelper runs it with an error handler, the
 * fragment manager and a User success callback.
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

public class ThirdPartyBindService extends BasePresenter<MyPstRequestBody, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6433449)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6433449);
        } else {
            FragmentActivity activity = this.getActivity();
            // If either the activity or the body is missing, start ends without making a request.
            // The patched path above skips this check entirely.
            if (activity != null && this.requestBody != null) {
                SuccessCallback<User> callback = this.getCallback();
                Observable observable = RxUtils.combineLatestFlatMap((first, second) -> this.bindThird2(first, second));
                // Unlike the login services, no loadingText is set on this builder chain.
                ObservableHelper.builder().errorHandler(this.buildErrorHandler(activity, 100)).fragmentManager(activity.getSupportFragmentManager()).observable(observable).successCallback(callback).execute();
            }
        }
    }

    private Observable bindThird2(String encrypt, String fingerprint) {
        // requestBody is read when the mapper runs rather than at start, so a body replaced in
        // between is the one sent.
        return PatchProxy.isSupport(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 12772988) ? (Observable) PatchProxy.accessDispatch(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 12772988) : NetworkUtils.getAccountApi().bindThird(this.requestBody);
    }
}
