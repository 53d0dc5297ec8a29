/*
 * Sends a phone number change built from the MyPstChangePhoneBody held in requestBody. start needs
 * an attached activity and a non-null body, so set the body before calling start. It wraps
 * changeMobile2 in RxUtils.combineLatestFlatMap and runs it through ObservableHelper with an error
 * handler, the fragment manager and a Boolean success callback.
 */
package com.movie.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.converter.ObservableHelper;
import com.movie.passport.pojo.request.MyPstChangePhoneBody;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.RxUtils;

import rx.Observable;

public class ChangePhoneService extends BasePresenter<MyPstChangePhoneBody, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11193093)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11193093);
            return;
        }
        FragmentActivity activity = this.getActivity();
        if (activity != null && this.requestBody != null) {
            com.movie.passport.converter.SuccessCallback<Boolean> callback = this.getCallback();
            Observable observable = RxUtils.combineLatestFlatMap((first, second) -> this.changeMobile2(first, second));
            // Unlike the login and password services, this builder chain sets no loadingText.
            ObservableHelper.builder().errorHandler(this.buildErrorHandler(activity, 100)).fragmentManager(activity.getSupportFragmentManager()).observable(observable).successCallback(callback).execute();
        }
    }

    private Observable changeMobile2(String encrypt, String fingerprint) {
        // requestBody is read each time the mapper runs, so the body sent is whatever the field
        // holds at that moment, not at start.
        return PatchProxy.isSupport(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 1811443) ? (Observable) PatchProxy.accessDispatch(new Object[]{encrypt, fingerprint}, this, changeQuickRedirect, 1811443) : NetworkUtils.getAccountApi().changeMobile(this.requestBody);
    }
}
