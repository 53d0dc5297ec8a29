/*
 * Sends a password change built from the ModifyPswBody held in requestBody. start needs both an
 * attached activity and a non-null body, so the body must be set before start is called. It wraps
 * changePassword2 in RxUtils.combineLatestFlatMap, and ObservableHelper then runs it with an error
 * handler, the fragment manager, the mypst_login_loading text and a Boolean success callback.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.pojo.request.ModifyPswBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class ChangePasswordService extends BasePresenter<ModifyPswBody, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4130597)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4130597);
            return;
        }
        FragmentActivity activity = this.getActivity();
        // If either the activity or the body is missing, start returns without building or running
        // any request.
        if (activity != null && this.requestBody != null) {
            // The callback reference is captured here, so a success callback set after start does
            // not affect this run.
            com.movie.passport.converter.SuccessCallback<Boolean> callback = this.getCallback();
            Observable observable = RxUtils.combineLatestFlatMap((first, second) -> this.changePassword2(first, second));
            ObservableHelper.builder().errorHandler(this.buildErrorHandler(activity, 100)).fragmentManager(activity.getSupportFragmentManager()).observable(observable).loadingText(com.movie.passport.ResourceIds.mypst_login_loading).successCallback(callback).execute();
        }
    }

    private Observable changePassword2(String encrypt, String fingerprint) {
        // requestBody is read when the mapper runs, not when start was called, so the body sent is
        // whatever the field holds at that moment.
        return PatchProxy.isSupport(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 9439096) ? (Observable) PatchProxy.accessDispatch(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 9439096) : NetworkUtils.getAccountApi().changePassword(this.requestBody);
    }
}
