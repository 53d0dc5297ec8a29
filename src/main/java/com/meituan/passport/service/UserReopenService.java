/*
 * Reopens a user account through the user API and lets a chain of resume handlers retry the call.
 * The constructor stores a login token, ticket code, verify code, device id and client id, which
 * are handed to those handlers. The first call sends empty resume values. ResumeCallbackHandler
 * can build a new call through resumeCallback that carries a resume token and code instead. The
 * captcha, secondary-verification and SMS resume handlers follow it in the chain, and the request
 * is submitted with a loading message.
 */
package com.meituan.passport.service;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportResources;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.CaptchaResumeHandler;
import com.meituan.passport.handler.resume.ResumeCallbackHandler;
import com.meituan.passport.handler.resume.SecondaryVerificationResumeHandler;
import com.meituan.passport.handler.resume.SmsResumeHandler;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.TokenRequest;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func2;

public class UserReopenService extends BasePassportService<TokenRequest<String>, User> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nullable; given to the captcha and secondary-verification resume handlers.
     */
    @Nullable
    public String loginToken;
    /**
     * Nullable; given only to the secondary-verification handler.
     */
    @Nullable
    public String ticketCode;
    /**
     * Nullable; given only to the captcha handler, together with 100.
     */
    @Nullable
    public String verifyCode;
    /**
     * Both ids are passed to each of the four resume handlers.
     */
    public String deviceId;
    public String clientId;

    public UserReopenService(String loginToken, String ticketCode, String verifyCode, String deviceId, String clientId) {
        Object[] args = new Object[5];
        args[0] = loginToken;
        args[1] = ticketCode;
        args[2] = verifyCode;
        args[3] = deviceId;
        args[4] = clientId;
        // When PatchProxy redirects the constructor, none of the fields are assigned.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3239181)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3239181);
            return;
        }
        this.loginToken = loginToken;
        this.ticketCode = ticketCode;
        this.verifyCode = verifyCode;
        this.deviceId = deviceId;
        this.clientId = clientId;
    }

    @Override
    public void doExecute() {
        FragmentActivity activity;
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UserReopenService.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5839105)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5839105);
        } else if ((activity = getActivity()) != null) {
            Observable observable = ObservableFactory.create(new Func2<String, String, Observable<User>>() {
                @Override
                public Observable<User> call(String yodaToken, String yodaExtra) {
                    // On the first attempt the resume token and code are empty strings, and only
                    // the second ObservableFactory string is sent. The login token and ticket come
                    // from the request, not from the loginToken and ticketCode fields.
                    return ApiClientProvider.getUserApi().userReopen(((TokenRequest) UserReopenService.this.request).getLoginToken(), (String) ((TokenRequest) UserReopenService.this.request).ticket.get(), "", "", yodaExtra);
                }
            });
            ResumeCallbackHandler.Callback resumeCallback = new ResumeCallbackHandler.Callback<User>() {
                @Override
                public Observable<User> apply(final String resumeToken, final String resumeCode) {
                    return ObservableFactory.create(new Func2<String, String, Observable<User>>() {
                        @Override
                        public Observable<User> call(String yodaToken, String yodaExtra) {
                            return ApiClientProvider.getUserApi().userReopen(((TokenRequest) UserReopenService.this.request).getLoginToken(), (String) ((TokenRequest) UserReopenService.this.request).ticket.get(), resumeToken, resumeCode, yodaExtra);
                        }
                    });
                }
            };
            // Handler order is resume callback, captcha, secondary verification, SMS. The last two
            // also receive the service callback, and the SMS handler also receives the data
            // converter.
            BaseResumeHandler buildResumeHandler = (BaseResumeHandler) HandlerChainBuilder.chainFactory.newChain().add(new ResumeCallbackHandler<>(activity, resumeCallback, this.deviceId, this.clientId)).add(new CaptchaResumeHandler(activity, this.loginToken, 100, this.verifyCode, this.deviceId, this.clientId)).add(new SecondaryVerificationResumeHandler(activity, this.loginToken, this.ticketCode, this.deviceId, getCallback(), this.clientId)).add(new SmsResumeHandler(activity, getCallback(), getDataConverter(), this.deviceId, this.clientId)).build();
            RequestSubmitter instance = RequestSubmitter.getInstance();
            // Besides the resume chain and error handler, the submission shows the reopen loading
            // message while it runs.
            instance.withResumeHandler(buildResumeHandler).withErrorHandler(buildActivityErrorHandler(activity)).withFragmentManager(activity.getSupportFragmentManager()).withObservable(observable).withCallback(getCallback()).withLoadingMessage(PassportResources.passport_reopen_loading).submit();
        }
    }
}
