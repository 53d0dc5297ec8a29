/*
 * Runs a one-key phone-number login for a web page and reports each stage back to the page as a
 * single-key {"status": ...} object through doJsStatusCallback. exec needs jsHost() and
 * jsHost().h() to be non-null; with OneKeyLoginSwitch enabled it calls triggerLogin directly,
 * otherwise initMobileOperatorLogin first runs preLogin and calls triggerLogin only on a non-null
 * result. triggerLogin asks OneKeyLoginHelper.login for a token and phone number, and
 * triggerLoginWithMeituan then exchanges them through a LoginService picked by operator type,
 * handing a returned user to UserCenter. Each stage sends timing and results to AnalyticsReporter,
 * LoginTrackManager and the Skyeye monitors.
 */
package com.meituan.passport.onekeylogin.jsbridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.utils.j;
import com.meituan.android.singleton.ApplicationContextHolder;
import com.meituan.passport.PassportDebug;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickActionUtils;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.ResponseCallback;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeMonitorManager;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaMobileGetMobileMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaMobileLoginMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaMobileMeituanLoginMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaTelecomGetMobileMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaTelecomLoginMonitor;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaTelecomMeituanLoginMonitor;
import com.meituan.passport.login.LoginTypeTracker;
import com.meituan.passport.onekeylogin.OneKeyLoginHelper;
import com.meituan.passport.onekeylogin.OneKeyLoginSwitch;
import com.meituan.passport.onekeylogin.model.OneKeyLoginParams;
import com.meituan.passport.onekeylogin.service.ChinaMobileLoginService;
import com.meituan.passport.onekeylogin.service.ChinaTelecomLoginService;
import com.meituan.passport.plugins.ChinaMobilePlugin;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.User;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.utils.AnalyticsReporter;
import com.meituan.passport.utils.ErrorDialogManager;
import com.meituan.passport.utils.LogUtils;
import com.meituan.passport.utils.LoginTrackManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtscan.android.meituan.com.onekeylogin.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileOperatorLoginJSHandler extends BaseJsHandler {

    public static final String LOG_TAG = "MobileOperatorLoginJSHandler";
    /**
     * Every PatchProxy check in this class, including those inside the anonymous callbacks, passes
     * this static field; when PatchProxy.isSupport returns true, the method's own body is skipped
     * and accessDispatch runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // triggerLogin and triggerLoginWithMeituan read jsHost().h() without checking it, so the
        // flow only starts once both calls are non-null here.
        if (jsHost() == null || jsHost().h() == null) {
            return;
        }

        // With the switch on, the pre-login step is skipped and the token login starts at once.
        if (OneKeyLoginSwitch.INSTANCE.isEnabled()) {
            triggerLogin();
        } else {
            initMobileOperatorLogin(ApplicationContextHolder.getContext());
        }
    }

    /**
     * Pre-login step: on a non-null result it moves on to triggerLogin; on failure it opens the
     * app's login activity instead of telling the page.
     */
    private void initMobileOperatorLogin(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "350cb18edb8dfd5be2b1267d4c260f6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "350cb18edb8dfd5be2b1267d4c260f6d");
            return;
        }
        final OneKeyLoginHelper loginHelper = OneKeyLoginHelper.getInstance(context);
        if (PassportDebug.isDebug()) {
            System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:after supportOperatorLogin");
        }
        // Stays null when no plugin is current; any value other than "1", null included, later
        // selects the China Telecom get-mobile monitor.
        String currentOperator = null;
        if (PluginManager.getInstance().getCurrentPlugin() != null) {
            currentOperator = PluginManager.getInstance().getCurrentPlugin().getName();
            LogUtils.log("MobileOperatorLoginJSHandler.initMobileOperatorLogin", "currentOperator is: ", currentOperator);
        }
        // Final copy so the anonymous callback can capture the operator name read at this moment.
        final String operatorType = currentOperator;

        // The initializer sets startTime when the callback is built, just before preLogin is
        // called, so the reported time covers the whole pre-login call. The context is held only
        // weakly, and analytics is skipped once it has been collected.
        loginHelper.preLogin(new OneKeyLoginHelper.PreLoginCallback() {
            private long startTime;
            private WeakReference<Object> contextRef;

            {
                startTime = System.currentTimeMillis();
                contextRef = new WeakReference<Object>(context);
            }

            @Override
            public void onSuccess(OneKeyLoginHelper.PreLoginResult result) {

                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2e8540f94a12b0e707cfde13c7afeeda", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2e8540f94a12b0e707cfde13c7afeeda");
                    return;
                }

                if (PassportDebug.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:initChinaMobileLogin:onSuccess:" + result);
                }
                // Only a non-null result continues to triggerLogin; a null result tells the page
                // "mobile prelogin fail" and stops there.
                if (result != null) {
                    j.a(context, "Channel.Account.SIMMaskMobile", result.phoneNumber, 0);
                    triggerLogin();
                    LogUtils.log("MobileOperatorLoginJSHandler.initMobileOperatorLogin", "prelogin succeed", "the phone number is: " + result.toString());
                } else {
                    doJsStatusCallback("status", "mobile prelogin fail");
                    LogUtils.log("MobileOperatorLoginJSHandler.initMobileOperatorLogin", "prelogin succeed", "but the phone number is: null");
                }
                // Runs for both branches above, so a null result is still reported as result 1 and
                // as a monitor success.
                trackSuccess();

                // Example: operatorType "1" reports to chinamobile_login_get_mobile; "0" or null
                // reports to chinatelecom_login_get_mobile.
                if(TextUtils.equals("1",operatorType)){
                    ((ChinaMobileGetMobileMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_login_get_mobile")).reportSuccess(null);
                }else {
                    ((ChinaTelecomGetMobileMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_login_get_mobile")).reportSuccess(null);
                }
            }

            // Reports result 1 and the elapsed milliseconds; e.g. startTime 1000 and now 1350 give
            // time 350.
            private void trackSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5afba9aa469389c6aa834e1b4fe7ceb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5afba9aa469389c6aa834e1b4fe7ceb");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("result", 1);
                map.put("time", System.currentTimeMillis() - startTime);
                map.put("operator_type", operatorType);
                Object context = contextRef.get();

                if (context != null) {
                    AnalyticsReporter.report(context, "b_ty4b3sye", "c_lfb1eao8", map);
                }
            }

            // Sends no status to the page; it falls back to the app's own login screen when one
            // can be found.
            @Override
            public void onFail(int code, final String errorMsg) {

                if (PatchProxy.isSupport(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, "d980ec3a3facd1421a754ef1b950ddfb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, "d980ec3a3facd1421a754ef1b950ddfb");
                    return;
                }

                if (PassportDebug.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:initChinaMobileLogin:onFail:code: " + code + ", errorMsg: " + errorMsg);
                }

                // Skips opening the login screen when the activity is gone or already finishing.
                if (jsHost() != null && jsHost().h() != null && !jsHost().h().isFinishing()) {
                    Activity activity = jsHost().h();
                    Intent intent = new Intent("com.meituan.android.intent.action.login");
                    String packageName = activity.getPackageName();
                    // Limiting the intent to this app's package means only an activity inside the
                    // app can answer the login action.
                    intent.setPackage(packageName);
                    ComponentName cn = intent.resolveActivity(activity.getPackageManager());
                    // resolveActivity returns null when no activity matches, and startActivity is
                    // skipped then, so no ActivityNotFoundException is raised.
                    if (cn != null) {
                        activity.startActivity(intent);
                    }
                }
                trackFailure();

                reportFailure(code, errorMsg);
                LogUtils.log("MobileOperatorLoginJSHandler.initMobileOperatorLogin", "prelogin fail", "code:" + code);
            }

            // Same analytics event as trackSuccess, but with result 0.
            private void trackFailure() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24b768e315553b65d3fd30609a6dd80f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24b768e315553b65d3fd30609a6dd80f");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("result", 0);
                map.put("time", System.currentTimeMillis() - startTime);
                map.put("operator_type", operatorType);
                Object context = contextRef.get();

                if (context != null) {
                    AnalyticsReporter.report(context, "b_ty4b3sye", "c_lfb1eao8", map);
                }
            }

            // Packs the failure code and message into the extra map and sends it to the get-mobile
            // monitor picked by operatorType, with the same "1"-or-else rule as on success.
            private void reportFailure(int code, String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, "2cf9547d8cabb129389ab49f9bac66a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, "2cf9547d8cabb129389ab49f9bac66a8");
                    return;
                }
                Map<String, Object> extra = new HashMap<>();
                extra.put("code", code);
                extra.put("message", errorMsg);

                if(TextUtils.equals("1",operatorType)){
                    ((ChinaMobileGetMobileMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_login_get_mobile")).reportFailure(extra);
                }else {
                    ((ChinaTelecomGetMobileMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_login_get_mobile")).reportFailure(extra);
                }
            }
        });
    }

    /**
     * Token step: shows a progress dialog only when the host is a FragmentActivity, and both
     * callbacks dismiss it under the same test.
     */
    private void triggerLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e335f6eec7e1ee6a0ab90e468cebf352", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e335f6eec7e1ee6a0ab90e468cebf352");
            return;
        }
        // Read once and captured by both callbacks, so success and failure report against the same
        // activity.
        final Activity hostActivity = jsHost().h();

        final String operatorType;
        String currentOperator = null;

        final OneKeyLoginHelper loginHelper = OneKeyLoginHelper.getInstance(ApplicationContextHolder.getContext());

        if (PluginManager.getInstance().getCurrentPlugin() != null) {
            currentOperator = PluginManager.getInstance().getCurrentPlugin().getName();
            LogUtils.log("MobileOperatorLoginJSHandler.triggerLogin", "currentOperator is: ", currentOperator);
        }

        // Read again here rather than reused from initMobileOperatorLogin, because exec can reach
        // this method directly.
        operatorType = currentOperator;
        if (hostActivity instanceof FragmentActivity) {
            ProgressDialogFragment.show(((FragmentActivity) hostActivity).getSupportFragmentManager(), R.string.passport_login_loading);
        }

        loginHelper.login(new OneKeyLoginHelper.LoginCallback() {
            // Set when the callback is built, right before login is called, so the tracked time
            // covers the login call.
            private long startTime = System.currentTimeMillis();
            private WeakReference<Activity> activityRef = new WeakReference<>(hostActivity);

            @Override
            public void onSuccess(OneKeyLoginHelper.LoginResult result) {

                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "30672d6c43a76661af1e4fa92e50a991", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "30672d6c43a76661af1e4fa92e50a991");
                    return;
                }

                if (PassportDebug.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:triggerLogin:onSuccess[" + result + "]");
                }
                if (hostActivity instanceof FragmentActivity) {
                    ProgressDialogFragment.dismiss(((FragmentActivity) hostActivity).getSupportFragmentManager());
                }

                // The operator's phone number is passed on as receiveParam for the backend
                // exchange.
                triggerLoginWithMeituan(result.token, result.phoneNumber, operatorType);
                LogUtils.log("MobileOperatorLoginJSHandler.triggerLogin", "operator login succeed", result.toString());

                // Two tracking calls: the first without a code, the second with code 1 here;
                // onFail makes the same pair but passes the operator's error code.
                LoginTrackManager.getInstance().track(hostActivity, loginHelper.getOperatorName(operatorType), "-999");
                LoginTrackManager.getInstance().track(hostActivity, 1, loginHelper.getOperatorName(operatorType), "-999");

                // The monitor is chosen by the current plugin's class, not by operatorType; any
                // other plugin, or none, goes to the China Telecom login monitor.
                if(PluginManager.getInstance().getCurrentPlugin() instanceof ChinaMobilePlugin){
                    ((ChinaMobileLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_login")).reportSuccess(null);
                }else {
                    ((ChinaTelecomLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_login")).reportSuccess(null);
                }
                trackSuccess();
            }

            // Elapsed time is measured from the callback's creation; status carries the localized
            // success text.
            private void trackSuccess() {
                Map<String, Object> map = new HashMap<>();
                map.put("time", System.currentTimeMillis() - startTime);
                map.put("result", 1);
                map.put("status", hostActivity.getResources().getString(R.string.passport_return_success));
                map.put("operator_type", operatorType);
                AnalyticsReporter.report(hostActivity, "b_0d3ud55g", "c_lfb1eao8", map);
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (PassportDebug.isDebug()) {
                    System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:triggerLogin:onFail[code:" + code + ":errorMsg:" + errorMsg + "]");
                }
                if (hostActivity instanceof FragmentActivity) {
                    ProgressDialogFragment.dismiss(((FragmentActivity) hostActivity).getSupportFragmentManager());
                }
                // The page is told "mobile login fail" and the flow ends; the backend step is
                // never reached.
                doJsStatusCallback("status", "mobile login fail");
                AnalyticsReporter.report(hostActivity, "b_w6b4hfry", "c_gdkxlx2v");
                LoginTrackManager.getInstance().track(hostActivity, loginHelper.getOperatorName(operatorType), "-999");
                LoginTrackManager.getInstance().track(hostActivity, code, loginHelper.getOperatorName(operatorType), "-999");

                if(PluginManager.getInstance().getCurrentPlugin() instanceof ChinaMobilePlugin){
                    ((ChinaMobileLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_login")).reportFailure(code,errorMsg);
                }else{
                    ((ChinaTelecomLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_login")).reportFailure(code,errorMsg);
                }

                trackFailure();
                LogUtils.log("MobileOperatorLoginJSHandler.triggerLogin", "operator login fail", "code is: " + code + "msg is: " + errorMsg);
            }

            // Same event as trackSuccess, but with result 0 and the localized failure text.
            private void trackFailure() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b43dc5d80b77cfc2d4a366a72cd581c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b43dc5d80b77cfc2d4a366a72cd581c");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("time", System.currentTimeMillis() - startTime);
                map.put("result", 0);
                map.put("status", hostActivity.getResources().getString(R.string.passport_return_fail));
                map.put("operator_type", operatorType);
                AnalyticsReporter.report(hostActivity, "b_0d3ud55g", "c_lfb1eao8", map);
            }
        });
    }

    /**
     * Backend step. It returns without a status callback to the page when the host is not a
     * FragmentActivity, or when operatorType is neither "1" nor "0".
     */
    private void triggerLoginWithMeituan(String token, String receiveParam, String operatorType) {
        if (PatchProxy.isSupport(new Object[]{token, receiveParam, operatorType}, this, changeQuickRedirect, false, "3575c21392cb7153d26032056d2a7f59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token, receiveParam, operatorType}, this, changeQuickRedirect, false, "3575c21392cb7153d26032056d2a7f59");
            return;
        }
        final Activity hostActivity = jsHost().h();

        if (!(hostActivity instanceof FragmentActivity)) {
            return;
        }
        LoginService<OneKeyLoginParams, User> umcService = null;

        // "1" maps to ChinaMobileLoginService and "0" to ChinaTelecomLoginService; any other
        // value, null included, leaves the service null.
        if (TextUtils.equals(operatorType, "1")) {
            umcService = new ChinaMobileLoginService();
        } else if (TextUtils.equals(operatorType, "0")) {
            umcService = new ChinaTelecomLoginService();
        }

        if (null == umcService) {
            LogUtils.log("MobileOperatorLoginJSHandler.triggerLoginWithMeituan", "umcService is null", "");
            return;
        }

        // Stays null when no plugin is current, and that null is still passed through encode
        // below.
        String operatorId = null;
        if (PluginManager.getInstance().getCurrentPlugin() != null) {
            operatorId = PluginManager.getInstance().getCurrentPlugin().getOperatorId();
        }

        OneKeyLoginParams params = new OneKeyLoginParams();
        // All three values go through ClickActionUtils.encode before being stored in params.
        params.token = ClickActionUtils.encode(token);
        params.receiveParam = ClickActionUtils.encode(receiveParam);
        params.operatorId = ClickActionUtils.encode(operatorId);

        // Params, activity and both callbacks are all set before execute at the end of the method.
        umcService.setParams(params);
        umcService.setActivity((FragmentActivity) hostActivity);
        umcService.setResponseCallback(new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "46695135808e0e1d4baf405ae4e447b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "46695135808e0e1d4baf405ae4e447b6");
                    return;
                }

                // As in triggerLogin, the plugin class picks the monitor; anything but
                // ChinaMobilePlugin counts as China Telecom.
                if(PluginManager.getInstance().getCurrentPlugin() instanceof ChinaMobilePlugin){
                    ((ChinaMobileMeituanLoginMonitor)(SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_meituan_login"))).reportSuccess(null);
                }else {
                    ((ChinaTelecomMeituanLoginMonitor)(SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_meituan_login"))).reportSuccess(null);
                }

                String operatorName = OneKeyLoginHelper.getInstance(ApplicationContextHolder.getContext()).getOperatorName(operatorType);

                // The type label is "-999" for a null user, "signup" when newreg is 1, and "login"
                // otherwise; e.g. newreg 1 gives "signup".
                LoginTrackManager.getInstance().track(hostActivity, 1, operatorName, (user == null) ? "-999" : ((user.newreg == 1) ? "signup" : "login"));
                LoginTrackManager.getInstance().track(hostActivity, operatorName, (user == null) ? "-999" : ((user.newreg == 1) ? "signup" : "login"));
                final UserCenter userCenter = UserCenter.getInstance(hostActivity);

                // Only a non-null user is handed to UserCenter and reported to the page as
                // "meituan login success"; a null user sends the page nothing.
                if (user != null) {
                    userCenter.loginSuccess(user, 500);
                    LoginTypeTracker.getInstance(ApplicationContextHolder.getContext()).setLoginType(LoginTypeTracker.LoginType.CHINA_MOBILE);
                    doJsStatusCallback("status", "meituan login success");
                }
            }
        });

        umcService.setErrorCallback(new ErrorCallback() {
            @Override
            public boolean handleError(ApiException e, boolean isCustomHandleError) {

                if (PatchProxy.isSupport(new Object[]{e, new Byte(isCustomHandleError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a24ae2feb779a6dfd723600e6078c92d", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{e, new Byte(isCustomHandleError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a24ae2feb779a6dfd723600e6078c92d");
                }

                // The page is told "meituan login fail" before any error-specific handling.
                doJsStatusCallback("status", "meituan login fail");
                // Code 2 only sends the analytics event: no error dialog and no monitor report.
                if (e != null && e.code == 2) {
                    AnalyticsReporter.report(hostActivity, "b_w6b4hfry", "c_gdkxlx2v");
                } else {
                    if (e != null) {
                        if (PassportDebug.isDebug()) {
                            System.out.println("LoginActivity-->MobileOperatorLoginJSHandler:triggerLoginWithMeituan:failed" + e);
                        }
                        ErrorDialogManager.getInstance().showError((FragmentActivity) hostActivity, e.code);

                        // Codes 401 through 405 are shown in the dialog but not reported to the
                        // monitor; e.g. 403 is skipped, while 500 is reported.
                        if(e.code<401||e.code>405){
                            if(PluginManager.getInstance().getCurrentPlugin() instanceof ChinaMobilePlugin){
                                ((ChinaMobileMeituanLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinamobile_meituan_login")).reportFailure(e);
                            }else{
                                ((ChinaTelecomMeituanLoginMonitor)SkyeyeMonitorManager.getInstance().getMonitor("chinatelecom_meituan_login")).reportFailure(e);
                            }
                        }

                    }
                }

                final OneKeyLoginHelper loginHelper = OneKeyLoginHelper.getInstance(ApplicationContextHolder.getContext());
                // Tracks the backend failure with the error code and the "login" label.
                LoginTrackManager.getInstance().track(hostActivity, e.code, loginHelper.getOperatorName(operatorType), "login");
                LogUtils.log("MobileOperatorLoginJSHandler.triggerLoginWithMeituan", "login failed", e != null ? e.toString() : "");
                // Every path returns false unless a PatchProxy dispatch supplies the result.
                return false;
            }
        });
        // Starts the request only after params, activity and both callbacks have been set above.
        umcService.execute();
    }

    /**
     * Every status message to the page goes through here; e.g. ("status", "meituan login success")
     * sends {"status":"meituan login success"}. A JSONException is swallowed, and the callback
     * still fires.
     */
    public void doJsStatusCallback(String msg, Object data) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put(msg, data);
        } catch (JSONException e) {
        }
        jsCallback(jsObj);
    }

    @Override
    public String getSignature() {
        // Returns a fixed string; this method has no PatchProxy check.
        return "Q+8iN8hWw0Vnejzn2W2NUDSjsTBXlJNZfbMS8XO/bqnN4OR4QxCn85B5mSG4cRBig0VVvQRCkvuOIbUHntUoBw==";
    }
}
