/*
 * Handles the not-bound-phone error of recommended login by opening a web page and waiting for
 * that page's result broadcast. handleApiException parses the error data and opens one of three
 * pages with query parameters from buildParams. It then registers a broadcast callback that
 * removes itself after its first delivery and returns resultSubject's observable. That observable
 * emits nothing and completes once the bind-mobile result has been handled. copeWithH5Result acts
 * on the page's reply: on success it hands the user on and finishes login, while error codes leave
 * recommended login or switch accounts. Other errors pass through unchanged.
 */
package com.meituan.passport.handler.resume.recommend;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.meituan.passport.BroadcastDispatcher;
import com.meituan.passport.PassportConfig2;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.api.webapi.RecommendWebUrls;
import com.meituan.passport.api.webapi.VerifyWebUrls;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.ErrorLogHelper;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.recommend.data.BindPhoneH5Result;
import com.meituan.passport.handler.resume.recommend.data.NotBindPhoneErrorData;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.pojo.User;
import com.meituan.passport.recommend.BindMobileReceiverHolder;
import com.meituan.passport.recommend.UserIdBindMobileBroadcastReceiver;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LoginResultUtils;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NotBindPhoneErrorResumeHandler<T> extends BaseResumeHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Given the bound user on success unless bindScene is 200. When it is null, only
     * handleLoginSuccess runs.
     */
    public ResultConverter successCallback;

    public PublishSubject<T> resultSubject;
    /**
     * Compared with 200 to choose DynamicAccountLoginFragment over successCallback, and also
     * passed to handleLoginSuccess.
     */
    public int bindScene;
    /**
     * Refreshed from PassportManager at the start of each handled error, before buildParams adds
     * it to the page parameters. Calling buildParams before any handleApiException would put null
     * there.
     */
    public String preferStatus;
    /**
     * Recommended user id captured at construction, or 0 if recommended login was off then. It is
     * removed when the page reports a changed or invalid user state.
     */
    public long userId;

    public NotBindPhoneErrorResumeHandler(final FragmentActivity activity, int bindScene,
                                          ResultConverter successCallback) {
        super(activity);
        // If PatchProxy reports support for this id, the call is dispatched there and the body is
        // skipped, which leaves resultSubject null.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(bindScene), successCallback}, this, changeQuickRedirect, 12641650)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(bindScene), successCallback}, this, changeQuickRedirect, 12641650);
            return;
        }
        resultSubject = PublishSubject.create();
        this.bindScene = bindScene;
        this.successCallback = successCallback;
        if (PassportConfig2.getInstance().isRecommendLogin()) {
            userId = PassportConfig2.getInstance().getRecommendUser().userId;
        }

    }

    @Override
    public Observable<T> handleApiException(final ApiException exception, final FragmentActivity activity) {

        if (PatchProxy.isSupport(new Object[]{exception, activity}, this, changeQuickRedirect, 8900769)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{exception, activity}, this, changeQuickRedirect, 8900769);
        }

        PassportLogger.log("NotBindPhoneErrorResumeHandler.errorResume",
                "exception = " + (exception != null ? exception.toString() : ""),
                "isMainThread = " + Utils.isMainThread());

        if (!PassportConfig2.getInstance().isRecommendLogin()) {
            return Observable.error(exception);
        }

        // Must be read before buildParams runs below, since the page parameters include it.
        preferStatus = PassportManager.getInstance().getPreferStatus();

        // Only this code with non-empty data opens a page; everything else falls through to the
        // error at the end.
        if (exception != null && exception.code == ErrorLogHelper.CODE_NOT_BIND_PHONE && !TextUtils.isEmpty(exception.data)) {
            PassportManager.getInstance().reportBindPhonePageShow(activity);
            NotBindPhoneErrorData data = Utils.parseErrorData(exception, NotBindPhoneErrorData.class);
            String baseUrl;
            // userstatus 100 or 128 opens the bind-phone page with sceneType noBindPhone, using
            // the verify variant when needVerify is set. Any other status opens the
            // recommend-login page with sceneType recommendLogin.
            if(data.userstatus == 100 ||
                    data.userstatus == 128){
                if(data.needVerify){
                    baseUrl = VerifyWebUrls.getVerifyBindPhoneUrl();
                }else{
                    baseUrl = RecommendWebUrls.getBindPhoneUrl();
                }
                Utils.openWebPage(activity, baseUrl, buildParams("noBindPhone" ,data));
            }else {
                baseUrl = RecommendWebUrls.getRecommendLoginUrl();
                Utils.openWebPage(activity, baseUrl, buildParams("recommendLogin", data));
            }

            PassportLogger.log("NotBindPhoneErrorResumeHandler.errorResume", "baseUrl=" + baseUrl, "");

            //register broadcast
            BindMobileReceiverHolder.getInstance().register(activity);
            // The receiver is fetched after register(activity), so the callback is attached to the
            // holder's shared receiver.
            final UserIdBindMobileBroadcastReceiver receiver = BindMobileReceiverHolder.getInstance().getReceiver();
            BroadcastDispatcher.getInstance().register(receiver, new BroadcastDispatcher.Callback() {
                @Override
                public void onReceiveFailed(Intent intent) {
                }

                @Override
                public void onReceive(Intent intent) {
                    PassportLogger.log("NotBindPhoneErrorResumeHandler.onReceive", "ACTION_PASSPORT_RECOMMEND_BIND_MOBILE", "");
                    // Only this action is acted on and completes resultSubject.
                    if (intent != null && intent.getAction() != null &&
                            "KNB.Channel.Account.RecommendLogin.BindMobile".equals(intent.getAction())) {
                        BindPhoneH5Result bindPhoneH5Result = null;
                        //recv broadcast
                        try {
                            Gson gson = new Gson();
                            // The page's result arrives as a JSON string in the "data" extra. Any
                            // failure, such as a missing extra, falls back to a new
                            // BindPhoneH5Result so that copeWithH5Result still runs.
                            bindPhoneH5Result = gson.fromJson(intent.getExtras().get("data").toString(), BindPhoneH5Result.class);
                        } catch (Throwable e) {
                            bindPhoneH5Result = new BindPhoneH5Result();
                            PassportLogger.log("NotBindPhoneErrorResumeHandler.onReceive", "e = " + e.getMessage(), "");
                        }
                        PassportLogger.log("NotBindPhoneErrorResumeHandler.onReceive", bindPhoneH5Result.toString(), "");
                        copeWithH5Result(activity, bindPhoneH5Result, exception);
                        // Completion comes after the result has been handled, so the stream ends
                        // only once login, exit or account switching has been started.
                        resultSubject.onCompleted();
                    }
                    // Unregistering inside the callback makes it handle at most one delivered
                    // broadcast.
                    BroadcastDispatcher.getInstance().unregister(receiver, this);

                }
            });

            // Hides any progress dialog before returning the pending observable, because the flow
            // now waits on the web page.
            ProgressDialogFragment.hide(activity.getSupportFragmentManager());

            // Null only when a patched constructor skipped creating the subject; the error is then
            // returned.
            if (resultSubject != null) {
                return resultSubject.asObservable();
            }
        }

        return Observable.error(exception);

    }

    public final Map<String, String> buildParams(String sceneType, NotBindPhoneErrorData data) {
        if (PatchProxy.isSupport(new Object[]{sceneType, data}, this, changeQuickRedirect, 8425284)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{sceneType, data}, this, changeQuickRedirect, 8425284);
        }
        // Builds the page query. For example, noBindPhone with userstatus 128 and needVerify true
        // gives sceneType, unlockType=128, request_code, ticket and preferStatus. recommendLogin
        // also adds notitlebar=1 and needVerify. userstatus 0 sends bindMobileLoginTicket in place
        // of ticket.
        Map<String, String> params = new HashMap<>();
        params.put("sceneType", sceneType);
        if(TextUtils.equals(sceneType,"recommendLogin")){
            params.put("notitlebar", "1");
            params.put("needVerify",String.valueOf(data.needVerify));

        }
        params.put("unlockType", String.valueOf(data.userstatus));
        if(data.needVerify) {
            params.put("request_code", data.requestCode);
        }
        if(data.userstatus == 0) {
            params.put("bindMobileLoginTicket", data.bindMobileLoginTicket);
        }else{
            params.put("ticket", data.ticket);
        }
        params.put("preferStatus", preferStatus);
        return params;
    }

    public final void copeWithH5Result(final FragmentActivity activity, BindPhoneH5Result bindPhoneH5Result, ApiException exception) {
        if (PatchProxy.isSupport(new Object[]{activity, bindPhoneH5Result, exception}, this, changeQuickRedirect, 9714334)) {
            PatchProxy.accessDispatch(new Object[]{activity, bindPhoneH5Result, exception}, this, changeQuickRedirect, 9714334);
            return;
        }
        // With no bindPhoneType, refreshUserState is checked instead; if both are empty, nothing
        // happens.
        if (bindPhoneH5Result == null || TextUtils.isEmpty(bindPhoneH5Result.bindPhoneType)) {
            if (bindPhoneH5Result == null || TextUtils.isEmpty(bindPhoneH5Result.refreshUserState)) {
                return ;
            }

            ErrorLogHelper.logErrorCode(bindPhoneH5Result.refreshUserState);

            // Codes arrive as strings, so each is compared with String.valueOf of the numeric
            // code. Unmatched refresh states are only logged.
            if (TextUtils.equals(bindPhoneH5Result.refreshUserState, String.valueOf(101000))) {
                PassportConfig2.getInstance().exitRecommendLogin(activity);

            }else if (TextUtils.equals(bindPhoneH5Result.refreshUserState, String.valueOf(ErrorLogHelper.CODE_USER_STATE_INVALID))
                    || TextUtils.equals(bindPhoneH5Result.refreshUserState, String.valueOf(ErrorLogHelper.CODE_USER_STATE_CHANGED))) {

                PassportConfig2.getInstance().exitRecommendLogin(activity);
                RecommendUserManager.getInstance().removeUser(userId);
            }
            return ;
        }

        ErrorLogHelper.logErrorCode(bindPhoneH5Result.bindPhoneType);

        // The first matching type wins; an unknown type is only logged.
        if (TextUtils.equals(bindPhoneH5Result.bindPhoneType, String.valueOf(ErrorLogHelper.CODE_LOGIN_OTHER_ACCOUNT))) {
            PassportConfig2.getInstance().loginWithOtherAccount(activity);

        }else if (TextUtils.equals(bindPhoneH5Result.bindPhoneType, String.valueOf(ErrorLogHelper.CODE_ACCOUNT_ERROR))) {
            LoginResultUtils.handleError(activity, exception);

        } else if (TextUtils.equals(bindPhoneH5Result.bindPhoneType, String.valueOf(101000))) {
            PassportConfig2.getInstance().exitRecommendLogin(activity);

        } else if (TextUtils.equals(bindPhoneH5Result.bindPhoneType, String.valueOf(ErrorLogHelper.CODE_USER_STATE_INVALID))
                || TextUtils.equals(bindPhoneH5Result.bindPhoneType, String.valueOf(ErrorLogHelper.CODE_USER_STATE_CHANGED))) {

            PassportConfig2.getInstance().exitRecommendLogin(activity);
            RecommendUserManager.getInstance().removeUser(userId);
        } else if (TextUtils.equals(bindPhoneH5Result.bindPhoneType, "bindPhoneSuccess")) {
            PassportManager.getInstance().reportBindPhoneSuccess(activity);

            User appUser = bindPhoneH5Result.user;
            if (successCallback != null) {
                try {
                    // Navigation is turned off on a BaseSuccessCallback before it runs. Any
                    // throwable from the callback or the launcher is caught and logged, so
                    // handleLoginSuccess below still runs.
                    if (successCallback instanceof BaseSuccessCallback) {
                        ((BaseSuccessCallback) successCallback).setNavigation(false);
                    }
                    // bindScene 200 launches DynamicAccountLoginFragment instead of calling
                    // onSuccess with the user.
                    if(bindScene == 200){
                        DynamicAccountLoginFragment.launcher.launch(2, activity, true);
                    }else {
                        successCallback.onSuccess(appUser);
                    }

                } catch (Throwable e) {
                    PassportLogger.log("NotBindPhoneErrorResumeHandler.copeWithH5Result", "throwable = " + e.getMessage(), "");
                }
            }
            // Runs for every bindPhoneSuccess reply, even when successCallback is null, with the
            // user taken from the page's reply.
            LoginResultUtils.handleLoginSuccess(appUser, activity, bindScene,
                    900, true);
        }
    }
}
