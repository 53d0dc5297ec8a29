/*
 * Converts a Yoda verification result into an SmsRequestCode for another ResultConverter.
 * onSuccess first reports any error code other than 101190 to LoginResultHelper. Then, if data is
 * present, it reads type, request_code and action, maps them to numeric codes and passes the
 * object to smsCallback. fragmentActivity is set only by the two-argument constructor, so the
 * one-argument form passes null to notifyError.
 */
package com.meituan.passport.successcallback;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.utils.LoginResultHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class YodaSmsCodeCallback implements ResultConverter<YodaResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResultConverter<SmsRequestCode> smsCallback;
    public FragmentActivity fragmentActivity;

    public YodaSmsCodeCallback(ResultConverter<SmsRequestCode> successCallback) {
        if (PatchProxy.isSupport(new Object[]{successCallback}, this, changeQuickRedirect, 14107974)) {
            PatchProxy.accessDispatch(new Object[]{successCallback}, this, changeQuickRedirect, 14107974);
            return;
        }
        this.smsCallback = successCallback;
    }

    public YodaSmsCodeCallback(FragmentActivity activity, ResultConverter<SmsRequestCode> successCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, successCallback}, this, changeQuickRedirect, 7679401)) {
            PatchProxy.accessDispatch(new Object[]{activity, successCallback}, this, changeQuickRedirect, 7679401);
            return;
        }
        this.smsCallback = successCallback;
        this.fragmentActivity= activity;
    }

    @Override
    public void onSuccess(YodaResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 13369058)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 13369058);
            return;
        }
        //错误码为101190时不做处理
        if(result != null && result.error != null){
            if(result.error.code != 101190){
                LoginResultHelper.getInstance().notifyError(fragmentActivity,0,result.error.code);
            }
        }
        if (result == null || result.data == null)
            return;
        String type = (String) result.getValue("type");
        String requestCode = (String) result.getValue("request_code");
        // Both type and request_code are required; if either is missing or empty, smsCallback is
        // not called.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(requestCode))
            return;
        try {
            SmsRequestCode smsRequestCode = new SmsRequestCode();
            smsRequestCode.value = requestCode;
            // type must be numeric: "40" maps to 1 and "4" maps to 2, and any other number leaves
            // type as constructed. A non-numeric string throws NumberFormatException, which the
            // empty catch swallows, so smsCallback is not called.
            int int_type = Integer.parseInt(type);
            if (int_type == 40) {
                smsRequestCode.type = 1;
            } else if (int_type == 4) {
                smsRequestCode.type = 2;
            }
            String action = (String) result.getValue("action");
            // "login" maps to action 2 and "signup" to 3; any other value leaves action as
            // constructed.
            if (TextUtils.equals(action, "login")) {
                smsRequestCode.action = 2;
            } else if (TextUtils.equals(action, "signup")) {
                smsRequestCode.action = 3;
            }
            if (smsCallback != null) {
                smsCallback.onSuccess(smsRequestCode);
            }
        } catch (Exception e) {
        }
    }
}
