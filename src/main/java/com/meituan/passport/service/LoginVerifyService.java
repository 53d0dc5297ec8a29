/*
 * Submits a login-verification request for the current activity. doExecute wraps
 * requestVerifyLogin in an observable from ObservableFactory and passes it to RequestSubmitter,
 * together with an activity-level error handler, the activity's fragment manager and the service
 * callback. The login token, ticket, phone and captcha all come from the request set on the
 * service before execution.
 */
package com.meituan.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.VerifyRequest;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func2;

public class LoginVerifyService extends BasePassportService<VerifyRequest, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doExecute() {
        FragmentActivity activity;
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoginVerifyService.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is forwarded there and
        // nothing below runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3286327)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3286327);
        } else if ((activity = getActivity()) != null) {
            Observable observable = ObservableFactory.create(new Func2<String, String, Observable<User>>() {
                @Override
                public Observable<User> call(String yodaToken, String yodaExtra) {
                    return LoginVerifyService.this.requestVerifyLogin(yodaToken, yodaExtra);
                }
            });
            RequestSubmitter.getInstance().withErrorHandler(buildActivityErrorHandler(activity)).withFragmentManager(activity.getSupportFragmentManager()).withObservable(observable).withCallback(getCallback()).submit();
        }
    }

    private Observable<User> requestVerifyLogin(String yodaToken, String yodaExtra) {
        if (PatchProxy.isSupport(new Object[]{yodaToken, yodaExtra}, this, changeQuickRedirect, 9997979)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{yodaToken, yodaExtra}, this, changeQuickRedirect, 9997979);
        }
        // Only the first of the two strings from ObservableFactory reaches the API, sent after the
        // phone and captcha values read from the request.
        return ApiClientProvider.getLoginApi().verifyLogin(request.getLoginToken(), request.ticket.get(), request.phone.get(), request.captcha.get(), yodaToken);
    }
}
