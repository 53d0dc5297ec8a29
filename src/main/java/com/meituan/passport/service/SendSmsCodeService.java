/*
 * Runs the SMS login flow and acts as a YodaVerifier callback. Each doExecute first creates a
 * fresh verification session in yodaHandler. If the request has no ticket yet, it calls
 * mobileLoginApply with the encrypted phone and routes the answer through a resume chain, an
 * error-handler chain and a YodaSmsCodeCallback whose result goes to onSmsCode. onSmsCode stores
 * the returned value as the ticket, records the action on the request and starts verification;
 * when a ticket is already present, doExecute starts verification directly. onSmsSuccess and
 * onApiError pass results on to the service callback and the error converter.
 */
package com.meituan.passport.service;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.converter.ErrorConverter;
import com.meituan.passport.converter.RequestSubmitter;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.encryption.EncryptionHelper;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.passport.handler.exception.ErrorCodeHandler;
import com.meituan.passport.handler.exception.ErrorDialogHandler;
import com.meituan.passport.handler.exception.ErrorToastHandler;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.handler.resume.recommend.DefaultErrorResumeHandler;
import com.meituan.passport.handler.resume.recommend.LoginCommonErrorResumeHandler;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.request.SmsParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.successcallback.YodaSmsCodeCallback;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.yoda.YodaVerifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func2;

/**
 * 登陆短信发送服务
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SendSmsCodeService extends BasePassportService<SmsParams, SmsResult>
        implements YodaVerifier.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced by initYoda on every doExecute, so this always refers to the session created by the
     * latest run.
     */
    public YodaVerifier.Session yodaHandler;

    public ResultConverter<YodaResult> smsCallback;

    /**
     * Copied from request.autoLogin in doExecute and read by requestSms, so later changes to
     * autoLogin have no effect until doExecute runs again.
     */
    public boolean authConfirm;

    @Override
    public void setRequest(SmsParams smsParams) {
        // Apart from the PatchProxy check, this just stores the request through the base class.
        if (!(PatchProxy.isSupport(new Object[]{smsParams}, this, changeQuickRedirect, 462265))) {
            super.setRequest(smsParams);
        } else {
            PatchProxy.accessDispatch(new Object[]{smsParams}, this, changeQuickRedirect, 462265);
        }
    }

    @Override
    public void doExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12400105)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12400105);
            return;
        }
        FragmentActivity activity = getActivity();
        // The session is created before the branch, so yodaHandler is non-null on both paths and
        // in onSmsCode.
        initYoda();
        // With no ticket yet and a live activity, a code is requested first. Otherwise, including
        // when the activity is null, the current session verifies straight away.
        if (TextUtils.isEmpty(request.ticket.get())
                && activity != null) {
            authConfirm = request.autoLogin.get();
            final int version = Utils.getVersionCode();
            final int channelId = Utils.getChannelId(request);
            final BaseResumeHandler resumeHandler = (BaseResumeHandler) HandlerChainBuilder.chainFactory.newChain()
                    .add(new YodaResumeHandler(activity))
                    .add(new LoginCommonErrorResumeHandler(activity))
                    .add(new DefaultErrorResumeHandler(activity))
                    .build();
            // Error handling is chained in this order: a code handler given the five listed codes,
            // then a dialog handler given 200, then a toast handler, all sharing the service's
            // error converter.
            final ExceptionHandler errorHandler = (ExceptionHandler) HandlerChainBuilder.chainFactory.newChain()
                    .add(new ErrorCodeHandler(activity, getErrorConverter(),
                            101012, 101089,
                            101090,
                            101039, 101040))
                    .add(new ErrorDialogHandler(activity, getErrorConverter(),
                            200))
                    .add(new ErrorToastHandler(activity, getErrorConverter())).build();
            // The number is encrypted once here and the lambda captures the result, so repeated
            // requests send the same encrypted string.
            final String encodePhone = EncryptionHelper.encrypt(request.phone.get().number);
            PassportLogger.log("com.meituan.passport.service.SendSmsCodeService.start", "loginAuthConfirm = "+request.loginAuthConfirm, "");
            Observable<SmsResult> observable = ObservableFactory.create((Func2<String, String, Observable<SmsResult>>) (yodaToken, yodaExtra) ->
                    requestSms(encodePhone, version, channelId, yodaToken, yodaExtra));
            // This lambda does not use the service callback; a successful code reply goes only to
            // onSmsCode.
            smsCallback = new YodaSmsCodeCallback(model ->
                    onSmsCode(model));
            RequestSubmitter.getInstance()
                    .withErrorHandler(errorHandler)
                    .withResumeHandler(resumeHandler)
                    .withFragmentManager(activity.getSupportFragmentManager())
                    .withObservable(observable)
                    .withCallback(smsCallback)
                    .submit();
        } else {
            yodaHandler.verify();
        }
    }

    public final void initYoda() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5270554)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5270554);
        } else {
            // Registers this service as the session's YodaVerifier.Callback.
            yodaHandler = (YodaVerifier.Session) YodaVerifier.create(getActivity(), request, 1);
            yodaHandler.setCallback(this);
        }
    }

    /**
     * 收到请求结果后保存 ticket 并继续校验
     */
    public final void onSmsCode(SmsRequestCode model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, 7685424)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, 7685424);
            return;
        }
        FragmentActivity activity = getActivity();
        if ((activity != null) && model != null) {
            // Storing the ticket here makes a later doExecute skip the SMS request and go straight
            // to verification.
            request.ticket.set(model.value);
            request.action = model.action;
            yodaHandler.verify();
        }
    }

    @Override
    public void onSmsSuccess(SmsResult model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, 10823537)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, 10823537);
            return;
        }
        ResultConverter<SmsResult> callback = getCallback();
        FragmentActivity activity = getActivity();
        // If the activity or callback is gone, the result is dropped without notice.
        if (activity != null && callback != null){
            callback.onSuccess(model);
        }
    }

    /**
     * 校验码发送失败
     */
    @Override
    public boolean onApiError(ApiException e){
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 7956557)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 7956557);
        }
        ErrorConverter errorConverter = getErrorConverter();
        FragmentActivity activity = getActivity();
        if (activity != null && errorConverter != null){
            // Passes false as the second argument and returns the converter's answer.
            return errorConverter.handleError(e, false);
        }
        // With no activity or converter, returns true without passing the error on.
        return true;
    }

    private Observable<SmsResult> requestSms(String encryptPhone, int version, int channelId,
                                             String yodaId, String appName) {
        if (PatchProxy.isSupport(new Object[]{encryptPhone, new Integer(version), new Integer(channelId), yodaId, appName}, this, changeQuickRedirect, 10428726)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{encryptPhone, new Integer(version), new Integer(channelId), yodaId, appName}, this, changeQuickRedirect, 10428726);
        } else {
            // Arguments are positional. The two strings from ObservableFactory go in the slots
            // after the 1/0 confirm flag, followed by the UUID and loginAuthConfirm as "1" or "0".
            // For example, autoLogin true and loginAuthConfirm false send 1 and "0".
            return ApiClientProvider.getLoginApi().mobileLoginApply(encryptPhone, request.phone.get().countryCode,
                    version, channelId, null, "",
                    authConfirm ? 1 : 0, yodaId, appName, PassportConfig2.getInstance().getUuid(),
                    request.loginAuthConfirm ? "1":"0");
        }
    }
}
