/*
 * Extends the base callback so that an ApiException whose code ExceptionHelper marks as a Yoda
 * verify code starts a Yoda verification instead of reaching the subclass as an error. onApiError
 * parses the ticket and requestCode from the error data, sets the Yoda network environment, shows
 * the first- or second-verify state through PassportManager, and runs YodaVerificationHandler. Its
 * listener routes success to onYodaVerified, cancel to onVerifyCancel and failure to onVerifyFail,
 * reporting each outcome to FirstVerifyMonitor or SecondVerifyMonitor. Other errors go to
 * onVerifyError, and responses go to onVerifySuccess.
 */
package com.meituan.passport.interfaces;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.c_2;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.m;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.ExceptionHelper;
import com.meituan.passport.exception.skyeyemonitor.module.FirstVerifyMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.SecondVerifyMonitor;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.SceneInfo;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.PassportResources;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.handler.YodaVerificationHandler;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Yoda验证相关的封装在这里
 * @param <T>
 */
public abstract class PassportVerifyCallback<T> extends PassportBaseCallback<T> {
    /**
     * Held weakly so a pending callback does not keep the constructor's activity argument
     * reachable.
     */
    public WeakReference<c_2> activityRef;
    public String action;
    /**
     * Passed to every monitor report. Nothing in this class sets it to false, so it stays true
     * unless a subclass or caller changes it.
     */
    public boolean isFirstVerify = true;
    public String loginType;

    /**
     * sceneInfo must be non-null. Its loginType and action are copied once here and used for every
     * later dialog and report.
     */
    public PassportVerifyCallback(c_2 activity, SceneInfo sceneInfo) {
        activityRef = new WeakReference<>(activity);
        loginType = sceneInfo.loginType;
        action = sceneInfo.action;
}
    /**
     * onApiError的默认实现，判断是否是需要Yoda验证的errorCode,否则交给onVerifyError方法处理
     */
    @Override
    public void onApiError(Call<T> call, @NonNull ApiException error) {
        if (ExceptionHelper.isYodaVerifyCode(error.code)) {
            c_2 activity = getActivity();
            // If the activity has already been collected, the verify error is dropped: neither
            // onVerifyError nor any Yoda callback runs.
            if (activity == null) {
                return;
            }
            String ticket = null;
            String requestCode = null;
            m yodaUIConfig = null;
            // For this code the data holds userTicket and a param query string. Prefixing "?" lets
            // Uri.parse read param as a query, so param "requestCode=abc&x=1" gives requestCode
            // "abc".
            if (error.code == 101157) {
                HashMap<String, String> map = Utils.parseParams(error.data, "userTicket", "param");
                ticket = map.get("userTicket");
                Uri uri = Uri.parse("?" + map.get("param"));
                requestCode = uri.getQueryParameter("requestCode");
                yodaUIConfig = m.u().y(activity.getResources().getString(PassportResources.passport_confirm_title)).w(activity.getResources().getString(PassportResources.passport_confirm_toast));
                int theme = DisplayUtils.getThemeRes(activity, 2);
                // A theme is applied only when getThemeRes does not return -1.
                if (theme != -1) {
                    yodaUIConfig.x(theme);
                }
            } else {
                // All other verify codes carry ticket and requestCode as their own keys, and
                // yodaUIConfig stays null.
                HashMap<String, String> param = Utils.parseParams(error.data, "ticket", "requestCode");
                ticket = param.get("ticket");
                requestCode = param.get("requestCode");
            }
            // Registers the environment provider before verification starts.
            initYodaEnv();

            // isNewFlow decides between first-verify and second-verify for the dialog and the
            // monitor reports throughout this flow.
            final boolean isNewFlow = ExceptionHelper.isFirstVerifyCode(error.code);
            final String finalTicket = ticket;
            // Called first with the server error code. The listener calls it again with 1 on a
            // response or with the Yoda error code on failure, but not on cancel.
            showVerifyDialog(activity, isNewFlow, error.code);
            final c_2 finalActivity = activity;
            final m finalYodaUIConfig = yodaUIConfig;
            YodaVerificationHandler verificationHandler = new YodaVerificationHandler(activity);
            verificationHandler.setConfig(finalYodaUIConfig);
            verificationHandler.verify(requestCode, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String requestCode, String responseCode) {
                    // onYodaVerified runs even when responseCode is empty. Only the report tells
                    // the two cases apart: an empty responseCode records result code 1 instead of
                    // success.
                    onYodaVerified(error, requestCode, responseCode, finalTicket);
                    showVerifyDialog(finalActivity, isNewFlow, 1);
                    if (!TextUtils.isEmpty(responseCode)) {
                        reportVerifyEnd(isNewFlow);
                    } else {
                        reportVerifyResult(isNewFlow, 1, "没有responseCode", "no_response_code");
                    }
                }

                @Override
                public void onCancel(String requestCode) {
                    PassportLogger.log("PassportVerifyCallback.onFail", "YodaVerificationHandler onCancel", "");
                    onVerifyCancel(error);
                    reportVerifyResult(isNewFlow, 0, "取消验证", "cancel");
                }

                @Override
                public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error yodaError) {
                    // A null yodaError is logged, shown and reported with code -999.
                    PassportLogger.log("PassportVerifyCallback.onFail", "YodaVerificationHandler onError code = " + (yodaError != null ? yodaError.code : "-999"), "onError msg = " + (yodaError != null ? yodaError.message : "-999"));
                    onVerifyFail(error, requestCode, yodaError);
                    int code = -999;
                    if (yodaError != null) {
                        code = yodaError.code;
                    }
                    showVerifyDialog(finalActivity, isNewFlow, code);
                    reportVerifyResult(isNewFlow, code, "验证失败", "failed");
                }
            });
        } else {
            // Risk-control denials are only logged here. Like any other non-Yoda error, they still
            // go to onVerifyError.
            if (ExceptionHelper.isRiskControlDenied(error)) {
                PassportLogger.log("PassportVerifyCallback.onFail", "isRickControlDenied", "");
            }
            onVerifyError(call, error);
        }

    }

    /**
     * 返回弱引用持有的页面，已被回收时返回null
     */
    public c_2 getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * The event type gets a first or second prefix. For example, isNewFlow false with suffix
     * "cancel" reports "second_yoda_verify_cancel".
     */
    public final void reportVerifyResult(boolean isNewFlow, int code, String msg, String eventTypeSuffix) {
        if (isNewFlow) {
            FirstVerifyMonitor.reportResult(code, msg, loginType, isFirstVerify, "first_yoda_verify_" + eventTypeSuffix);
        } else {
            SecondVerifyMonitor.reportResult(code, msg, loginType, isFirstVerify, "second_yoda_verify_" + eventTypeSuffix);
        }
    }

    public final void reportVerifyEnd(boolean isNewFlow) {
        if (isNewFlow) {
            FirstVerifyMonitor.reportSuccess(loginType, isFirstVerify);
        } else {
            SecondVerifyMonitor.reportSuccess(loginType, isFirstVerify);
        }
    }

    /**
     * errorCode is passed through unchanged: the server code before verification, 1 after a Yoda
     * response, or the Yoda error code after a failure.
     */
    public final void showVerifyDialog(c_2 activity, boolean isNewFlow, int errorCode) {
        if (isNewFlow) {
            PassportManager.getInstance().onFirstVerify(activity, loginType, action, errorCode);
        } else {
            PassportManager.getInstance().onSecondVerify(activity, loginType, errorCode);
        }
    }

    /**
     * Yoda验证出错时的回调
     */
    public void onVerifyFail(@NonNull ApiException error, String requestCode, com.meituan.android.yoda.retrofit.Error yodaError) {

    }

    /**
     * 取消验证时的回调
     */
    public void onVerifyCancel(@NonNull ApiException error) {

    }

    /**
     * 不需要Yoda验证的异常走的回调
     */
    public abstract void onVerifyError(Call<T> call, @NonNull ApiException error);

    /**
     * Successful responses skip all verification handling and go straight to onVerifySuccess.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onVerifySuccess(call, response);
    }
    /**
     * 请求返回结果时的处理
     */
    public abstract void onVerifySuccess(Call<T> call, Response<T> response);

    /**
     * 获得Yoda验证结果后继续请求的方法，需将传入的参数添加到请求里
     */
    public abstract void onYodaVerified(@NonNull ApiException error, String requestCode, String responseCode, String ticket);

    public final void initYodaEnv() {
        // Installs a new environment provider on every verification. The provider reads the env
        // plugin each time getNetEnv is called, so a later change of environment is picked up.
        com.meituan.android.yoda.plugins.d_2.g().n(new com.meituan.android.yoda.plugins.c_2() {
            @Override
            public int getNetEnv() {
                return mapNetEnv(PluginManager.getInstance().getEnvPlugin().getEnv());
            }
        });
    }
    public final int mapNetEnv(int env) {
        // 环境3对应Yoda的5，其余均按1处理
        if (env != 3) {
            return 1;
        }
        return 5;
    }
}
