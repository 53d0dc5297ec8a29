/*
 * Screen where, after a third-party login, the user enters a phone number to bind.
 * readIntentExtras reads the bind platform and an extra id from the launch bundle. initViews
 * labels the page for that platform and wires up the phone input, the area picker and the submit
 * button. Submitting sends an SMS code through the base class, using the number, country code,
 * platform and id. The area picker is AreaSelectActivity, started with request 257, and its
 * returned area_code replaces the input's country code.
 */
package com.movie.passport.view.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.BasePassportActivity;
import com.movie.passport.DialogStringRes;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.dialog.BaseDialogFragment;
import com.movie.passport.exception.PassportException;
import com.movie.passport.login.LoginManager;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.utils.BundleArguments;
import com.movie.passport.utils.Utils;
import com.movie.passport.view.PassportButton;
import com.movie.passport.view.PassportMobileInputView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机Activity页面
 * 第三方登录后，在该页面输入手机号，进而进行绑定
 */
public class BindPhoneActivity extends BasePassportActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PassportMobileInputView phoneInput;
    public PassportButton loginButton;
    /**
     * Looked up in initViews but not used in this class.
     */
    public TextView smsAgainView;

    //绑定第三方类型，分为QQ和weixin
    public int bindType;
    /**
     * Extra string read from the launch bundle and passed to sendSmsCode. It stays null if no
     * bundle was given.
     */
    public String openId;

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_common_phone;
    }


    @Override
    public void closeActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13248781)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13248781);
            return;
        }
        // cancel binding.
        LoginManager.getInstance(this).cancelBind(phoneInput.getCountryCode(), phoneInput.getPhoneNumber());
        // cancelBind runs first, while phoneInput still holds the entered country code and number.
        // Only then does the base class close the screen.
        super.closeActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1917608)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1917608);
            return;
        }
        // Only RESULT_OK is handled. Cancelled results, including a cancelled area pick, are
        // ignored and never reach super.
        if (resultCode == Activity.RESULT_OK) {
            // 257 is the request code initViews uses when it opens AreaSelectActivity.
            if (requestCode == 257) {//选择地区列表
                if (data != null) {
                    String area = data.getStringExtra("area_code");
                    // A missing or empty code keeps the current country. The phone number is
                    // carried over unchanged.
                    if (!TextUtils.isEmpty(area)) {
                        phoneInput.setCountryAndPhone(area, phoneInput.getPhoneNumber());
                    }
                }
            } else {
                // Any other request that returns OK also finishes this screen with OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4257452)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4257452);
            return;
        }
        super.onResume();
        if (PluginManager.getInstance().getAnalytics() != null) {
            Map<String, Object> params = new HashMap<>();
            // 8 is tracked as bindQQ and 7 as bindWechat. Any other type is tracked with an empty
            // params map.
            if (bindType == 8) {
                params.put("type", "bindQQ");
            } else if (bindType == 7) {
                params.put("type", "bindWechat");
            }
            PluginManager.getInstance().getAnalytics().trackPage(this, "c_moviepro_yn2lk943", params);
        }
    }

    @Override
    public void readIntentExtras(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 905606)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 905606);
            return;
        }
        super.readIntentExtras(bundle);
        if (bundle != null) {
            // BundleArguments wraps the bundle to read the bind platform and the extra value.
            // bindType stays 0 without a bundle.
            BundleArguments arg = new BundleArguments(bundle);
            bindType = arg.getBindThirdPlatform();
            openId = arg.getExtra();
        }
    }

    @Override
    public boolean onTipShown(PassportException excp, String title, String message) {
        Object[] objArr = {excp, title, message};
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14086219)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14086219)).booleanValue();
        }
        int code = excp.code;
        // Only code 101005 gets a custom dialog here, offering login by verification code from its
        // confirm button.
        if (code == 101005) {
            //未绑定的手机号，直接提示使用验证码登录
            tipDialog.show(DialogStringRes.mypst_dlg_newmobile, title, message, true, code);
            tipDialog.setConfirmButton(getString(ResourceIds.mypst_login_by_verifycode), new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The activity is passed inside a WeakReference rather than as a strong
                    // reference.
                    Utils.loginByVerifyCode(new WeakReference<>(BindPhoneActivity.this));
                }
            });
        }
        // Returns true for every exception, whatever its code.
        return true;
    }

    @Override
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1449590)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1449590);
            return;
        }
        super.initViews();
        // Type 8 gets the QQ tip. Every other type, not only 7, gets the WeChat tip.
        if (8 == bindType) {
            ((TextView) findViewById(PassportIds.action_tip)).setText(ResourceIds.mypst_qq_bind);
        } else {
            ((TextView) findViewById(PassportIds.action_tip)).setText(ResourceIds.mypst_wx_bind);
        }
        ((TextView) findViewById(PassportIds.action_title)).setText(ResourceIds.mypst_please_bind_phone);
        phoneInput = (PassportMobileInputView) findViewById(PassportIds.passport_index_inputmobile);
        // errorText is a base-class field. The text watcher below clears it.
        errorText = (TextView) findViewById(PassportIds.passport_code_tips);
        smsAgainView = (TextView) findViewById(PassportIds.sms_again);
        loginButton = (PassportButton) findViewById(PassportIds.login_button);

        // Starts with an empty country code and a null phone number until the user types or picks
        // an area.
        phoneInput.setCountryAndPhone("", null);
        phoneInput.setMobileInputTextWatcher(new PassportMobileInputView.MobileInputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the number clears the previous error message.
                errorText.setText("");
            }
        });
        phoneInput.setCountryCodeChooseListener(new PassportMobileInputView.CountryCodeChooseListener() {
            @Override
            public void onChooseCountryCode(View v) {
                // 打开国际区号选择页面
                BindPhoneActivity.this.startActivityForResult(new Intent(BindPhoneActivity.this, AreaSelectActivity.class), 257);
            }
        });
        // Links the button to the phone input before the click handler is set.
        loginButton.bindInput(phoneInput);
        loginButton.setOnClickListener(v -> onSubmitClick(v));

    }

    private void onSubmitClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = BindPhoneActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16698758)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16698758);
            return;
        }
        // Sends the SMS code request with the number, country code, bind platform and extra id, in
        // that order.
        sendSmsCode(phoneInput.getPhoneNumber(), phoneInput.getCountryCode(), bindType, openId);
    }
}
