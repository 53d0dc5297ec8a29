/*
 * Logs in with a password using the MyPstRequestBody held in requestBody. start needs an attached
 * activity and a non-null body, so set the body before calling start. It wraps requestLogin in
 * RxUtils.combineLatestFlatMap, and ObservableHelper runs it with an error handler, the fragment
 * manager, a User success callback and the mypst_login_loading text.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.pojo.User;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class PasswordLoginService extends BasePresenter<MyPstRequestBody, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15167932)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15167932);
            return;
        }
        FragmentActivity activity = this.getActivity();
        // If either the activity or the body is missing, start returns without building or running
        // a request.
        if (activity != null && this.requestBody != null) {
            Observable observable = RxUtils.combineLatestFlatMap((first, second) -> this.requestLogin(first, second));
            ObservableHelper.builder().errorHandler(this.buildErrorHandler(activity, 100)).fragmentManager(activity.getSupportFragmentManager()).observable(observable).successCallback(this.getCallback()).loadingText(com.movie.passport.ResourceIds.mypst_login_loading).execute();
        }
    }

    private Observable requestLogin(String encrypt, String fingerprint) {
        // requestBody is read each time the mapper runs, not when start was called, so a body
        // replaced in between is the one sent.
        return PatchProxy.isSupport(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 15313718) ? (Observable) PatchProxy.accessDispatch(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 15313718) : NetworkUtils.getAccountApi().loginByPassword(this.requestBody);
    }
}
