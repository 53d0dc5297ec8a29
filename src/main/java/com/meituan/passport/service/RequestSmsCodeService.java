/*
 * Requests an SMS code for a mobile number through the login API and routes the reply through a
 * resume chain and an error handler. doExecute reads the version, the platform id and whether
 * PassportConfig is enabled once. It then builds a lambda that calls requestSmsCode with those
 * captured values plus the two strings that ObservableFactory passes in. The result goes to a
 * YodaSmsCodeCallback stored in smsCallback, which wraps the activity and the service callback.
 * Without an activity nothing is sent.
 */
package com.meituan.passport.service;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.handler.resume.recommend.BindNewPhoneErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.DefaultErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.LoginCommonErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.NotBindPhoneErrorResumeHandler;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.successcallback.YodaSmsCodeCallback;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func2;

/**
 * 获取验证码服务
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RequestSmsCodeService extends BasePassportService<MobileParams, SmsRequestCode> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on each doExecute; this, rather than getCallback() directly, is the callback
     * registered with RequestSubmitter.
     */
    public ResultConverter<YodaResult> smsCallback;

    @Override
    public void doExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13918758)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13918758);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Read outside the lambda, so every call of it, including repeats with new strings,
            // sends the same version, platform and flag.
            int version = Utils.getVersionCode();
            int platform = Utils.getPlatformId();
            boolean pidEnabled = PassportConfig.isEnabled();
            smsCallback = new YodaSmsCodeCallback(activity, getCallback());
            // Resume handlers are chained in this order. The not-bind-phone handler is given 200
            // and the service callback, and the bind-new-phone handler is given the current
            // fragment.
            final BaseResumeHandler resumeHandler = (BaseResumeHandler) HandlerChainBuilder.chainFactory.newChain()
                    .add(new YodaResumeHandler(activity))
                    .add(new NotBindPhoneErrorResumeHandler(activity, 200, getCallback()))
                    .add(new BindNewPhoneErrorResumeHandler(activity, getFragment()))
                    .add(new LoginCommonErrorResumeHandler(activity))
                    .add(new DefaultErrorResumeHandler(activity))
                    .build();
            Observable<SmsRequestCode> observable = ObservableFactory.create((Func2<String, String, Observable<SmsRequestCode>>) (yodaToken, yodaExtra) ->
                    requestSmsCode(version, platform, pidEnabled, yodaToken, yodaExtra));
            // The error handler is built with code 200, the same value handed to the
            // not-bind-phone resume handler.
            RequestSubmitter.getInstance()
                    .withErrorHandler(buildErrorHandlerWithCode(activity, 200))
                    .withResumeHandler(resumeHandler)
                    .withFragmentManager(activity.getSupportFragmentManager())
                    .withObservable(observable)
                    .withCallback(smsCallback)
                    .submit();
        }
    }

    private Observable<SmsRequestCode> requestSmsCode(int version, int platform, boolean pidEnabled,
                                                      String yodaToken, String yodaExtra) {
        if (PatchProxy.isSupport(new Object[]{new Integer(version), new Integer(platform), new Byte(pidEnabled ? (byte) 1 : (byte) 0), yodaToken, yodaExtra}, this, changeQuickRedirect, 11788379)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(version), new Integer(platform), new Byte(pidEnabled ? (byte) 1 : (byte) 0), yodaToken, yodaExtra}, this, changeQuickRedirect, 11788379);
        } else {
            // The app id is sent as text only when the flag is true. For example, with the flag
            // false the fourth argument is an empty string whatever getAppId returns.
            return ApiClientProvider.getLoginApi().peaseRequestCode(
                    request.getMobile(), version, platform,
                    pidEnabled ? String.valueOf(PassportConfig.getAppId()) : "", 0,
                    yodaToken, yodaExtra
            );
        }
    }
}
