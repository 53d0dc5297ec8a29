/*
 * Logs in with a ticket. doExecute wraps requestTicketLogin in an observable and submits it
 * through RequestSubmitter with a fragment-based error handler, the fragment manager of the
 * fragment's activity and the service callback. The login token and ticket are read from the
 * request held by the service.
 */
package com.meituan.passport.service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.TokenRequest;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func2;

public class TicketLoginService extends BasePassportService<TokenRequest<String>, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doExecute() {
        Fragment fragment;
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TicketLoginService.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5237977)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5237977);
        } else if ((fragment = getFragment()) != null) {
            // The activity is taken from the fragment and used only for its fragment manager.
            FragmentActivity activity = fragment.getActivity();
            Observable observable = ObservableFactory.create(new Func2<String, String, Observable<User>>() {
                @Override
                public Observable<User> call(String yodaToken, String yodaExtra) {
                    return TicketLoginService.this.requestTicketLogin(yodaToken, yodaExtra);
                }
            });
            RequestSubmitter.getInstance().withErrorHandler(buildErrorHandler(fragment)).withFragmentManager(activity.getSupportFragmentManager()).withObservable(observable).withCallback(getCallback()).submit();
        }
    }

    private Observable<User> requestTicketLogin(String yodaToken, String yodaExtra) {
        if (PatchProxy.isSupport(new Object[]{yodaToken, yodaExtra}, this, changeQuickRedirect, 15752932)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{yodaToken, yodaExtra}, this, changeQuickRedirect, 15752932);
        }
        // Both strings from ObservableFactory are sent after the login token and the ticket.
        return ApiClientProvider.getLoginApi().ticketLogin(request.getLoginToken(), (String) request.ticket.get(), yodaToken, yodaExtra);
    }
}
