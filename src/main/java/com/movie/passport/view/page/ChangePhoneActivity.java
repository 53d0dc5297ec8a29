/*
 * Collects a phone number for a two-step phone change: with verifyType 5 the user confirms the
 * currently bound number, and with verifyType 6 the user enters a new one. The starting state
 * comes from a deep-link URI with path /changePhone, which reads the old number from LoginManager,
 * or from intent extras read by parseArgs. The button sends an SMS-code request through a
 * RequestTask, and on success opens VerifyCodeActivity with request code 514. This page finishes
 * once that activity returns RESULT_OK. A later intent delivered through onNewIntent sets
 * secondEntry, re-reads the arguments and redraws the titles.
 */
package com.movie.passport.view.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.movie.passport.BasePassportActivity;
import com.movie.passport.DialogStringRes;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.dialog.BaseDialogFragment;
import com.movie.passport.login.LoginManager;
import com.movie.passport.exception.PassportException;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.utils.BundleArguments;
import com.movie.passport.utils.PhoneFormatUtils;
import com.movie.passport.utils.Utils;
import com.movie.passport.utils.VerifyArgsBuilder;
import com.movie.passport.view.PassportButton;
import com.movie.passport.view.PassportMobileInputView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BasePassportActivity {
    private TextView actionTipView;
    private TextView actionTitleView;
    private PassportMobileInputView mobileInput;
    private PassportButton loginButton;
    private TextView smsAgainView;

    //旧手机号及区号
    private String oldMobile;
    private String oldAreaCode;

    //流程中接口的参数verifyType
    private int verifyType = 5;

    /**
     * Opaque value read as the bundle's extra, forwarded unchanged to the verify page in both
     * argument formats.
     */
    private String encrypt;
    /**
     * True only after onNewIntent has run; it stops closeActivity from broadcasting "close_web"
     * and is passed to the verify page in step 6.
     */
    private boolean secondEntry;

    /**
     * The URI branch wins whenever the URI has a non-empty path, and only the path "/changePhone"
     * fills the old number, leaving verifyType at its default 5. Extras are parsed only when there
     * is no such URI, so for example a URI with path "/other" leaves every field unset.
     */
    @Override
    public void readIntentExtras(Bundle bundle) {
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            Bundle extra = getIntent().getExtras();
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {//通过 URI 唤起
                String path = uri.getPath();
                if ("/changePhone".equals(path)) {//修改手机号第一步
                    oldMobile = LoginManager.getInstance(getApplicationContext()).getMobile();
                    oldAreaCode = LoginManager.getInstance(getApplicationContext()).getCountryCode();
                }
            } else if(extra != null) {
                parseArgs(extra);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_common_phone;
    }

    @Override
    public void initViews() {
        super.initViews();
        actionTipView = findViewById(PassportIds.action_tip);
        actionTitleView = findViewById(PassportIds.action_title);

        mobileInput = findViewById(PassportIds.passport_index_inputmobile);
        errorText = findViewById(PassportIds.passport_code_tips);
        smsAgainView = findViewById(PassportIds.sms_again);
        loginButton = findViewById(PassportIds.login_button);

        smsAgainView.setText(ResourceIds.mypst_can_not_accept_verify_code);
        smsAgainView.setOnClickListener(v -> onSmsAgainClick(v));

        refreshTitles();

        // Falls back to area code "86" when no old area code is known, and always starts with an
        // empty phone field.
        mobileInput.setCountryCodeAndPhone(TextUtils.isEmpty(oldAreaCode) ? "86" : oldAreaCode, "");
        mobileInput.setCountryCodeChooseListener(new PassportMobileInputView.CountryCodeChooseListener() {
            @Override
            public void onCountryCodeClick(View view) {
                // Request code 257 is matched in onActivityResult, which reads the chosen
                // "area_code" from the result.
                startActivityForResult(new Intent(ChangePhoneActivity.this, AreaSelectActivity.class), 257);
            }
        });
        mobileInput.setMobileInputTextWatcher(new PassportMobileInputView.MobileInputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the number clears the previous server or validation message.
                errorText.setText("");
            }
        });
        loginButton.bindInput(mobileInput);
        loginButton.setOnClickListener(view -> {
            sendVerifyCode(view);
        });
    }

    @Override
    public boolean onTipShown(PassportException e, String mobile, String areaCode) {
        int code = e.code;
        if (code == 101005) {
            tipDialog.setTipContent(DialogStringRes.mypst_dlg_newmobile,
                    mobile, areaCode, true, code);
            tipDialog.setConfirmButton(getString(ResourceIds.mypst_login_by_verifycode), new BaseDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    Utils.jumpToLogin(new WeakReference<BasePassportActivity>(ChangePhoneActivity.this));
                }
            });
        }
        return true;
    }

    private void onSmsAgainClick(View view) {
        showServicePhoneDialog();
    }

    /**
     * The body carries the number and country code typed now, plus verifyType and requestKey.
     * Failures go to the shared loginCallback, and the verify page opens only when the success
     * value is true.
     */
    private void sendVerifyCode(View view) {
        RequestTask requestTask = PhoneFormatterProvider
                .getFormatter().createTask(RequestType.TYPE_SEND_SMS_CODE);
        MyPstRequestBody requestBody = new MyPstRequestBody(mobileInput.getPhoneNumber(),
                mobileInput.getCountryCode(), null, verifyType, requestKey);
        // In step 6 the typed number is the new one, so the old number and area code are added to
        // the request alongside it.
        if (verifyType == 6) {
            requestBody.oldAreaCode = oldAreaCode;
            requestBody.oldMobile = oldMobile;
        }
        requestTask.setRequestBody(requestBody);
        requestTask.bindActivity(this);
        requestTask.setFailureCallback(loginCallback);
        requestTask.setSuccessCallback(new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean item) {
                if (item) {
                    Intent verifyIntent = new Intent(ChangePhoneActivity.this, VerifyCodeActivity.class);
                    Bundle args;
                    // Step 6 builds the bundle by hand with explicit keys, including the old
                    // number and secondEntry. Other steps use VerifyArgsBuilder, which carries
                    // only the number, country code, verifyType and extra.
                    if (verifyType==6){
                        args = new Bundle();
                        args.putString("oldMobile", oldMobile);
                        args.putString("oldAreaCode", oldAreaCode);
                        args.putString("mobile", mobileInput.getPhoneNumber());
                        args.putString("area", mobileInput.getCountryCode());
                        args.putInt("verifyType", verifyType);
                        args.putString("encrypt", encrypt);
                        args.putBoolean("secondEntry", secondEntry);
                    } else {
                        VerifyArgsBuilder verifyArgsBuilder = new VerifyArgsBuilder();
                        verifyArgsBuilder.setMobile(mobileInput.getPhoneNumber());
                        verifyArgsBuilder.setCountryCode(mobileInput.getCountryCode());
                        verifyArgsBuilder.setVerifyType(verifyType);
                        verifyArgsBuilder.setExtra(encrypt);
                        args = verifyArgsBuilder.build();
                    }
                    verifyIntent.putExtras(args);
                    startActivityForResult(verifyIntent, 514);//跳转到验证码页
                }
            }
        });
        requestTask.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page views are reported only when a statistics service is registered. A verifyType other
        // than 5 or 6 sends an empty parameter map.
        if (PluginManager.getInstance().getStatisticsService() != null) {
            Map<String, Object> extraParams = new HashMap<>();
            if (verifyType == 5) {
                extraParams.put("type", "changeOldPhone");
            } else if (verifyType == 6) {
                extraParams.put("type", "changeNewPhone");
            }
            PluginManager.getInstance().getStatisticsService().pageView(this, "c_moviepro_yn2lk943", extraParams);
        }
    }

    @Override
    public void closeActivity() {
        // Only the first entry broadcasts "close_web" before closing.
        if (! secondEntry) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("close_web"));
        }
        super.closeActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result returns before the super call, so cancelled picks or verifications
        // change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 257 && data != null) {
            String code = data.getStringExtra("area_code");
            if (!TextUtils.isEmpty(code)) {
                // Replaces only the country code, keeping the number already typed.
                mobileInput.setCountryCodeAndPhone(code, mobileInput.getPhoneNumber());
            }
        } else if (requestCode == 514) {
            // A successful verification ends this step of the flow.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set before the bundle check, so even an intent without extras marks a second entry.
        secondEntry = true;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            parseArgs(bundle);
            refreshTitles();
            // The input is reset to the parsed old area code with an empty number. If the bundle
            // is null, the views keep their previous state.
            mobileInput.setCountryCodeAndPhone(oldAreaCode, "");
        }
    }

    private void refreshTitles() {
        // A verifyType other than 5 or 6 leaves all three views as they are.
        if (verifyType == 5) {//修改手机第一步
            actionTipView.setText(ResourceIds.mypst_verify_old_phone);
            actionTitleView.setText(ResourceIds.mypst_enter_bind_phone);
            smsAgainView.setVisibility(View.VISIBLE);
        } else if (verifyType == 6) {
            // Step 6 shows the old number, formatted from oldAreaCode and oldMobile, inside the
            // tip text.
            actionTipView.setText(Utils.formatString(this, ResourceIds.mypst_change_old_phone, PhoneFormatUtils.formatFullPhone(oldAreaCode, oldMobile)));
            actionTitleView.setText(getString(ResourceIds.mypst_enter_new_num));
            smsAgainView.setVisibility(View.GONE);
        }
    }

    private void parseArgs(Bundle bundle) {
        // The bundle's mobile and country code become the old number, and its verify type replaces
        // the default 5.
        BundleArguments bundleArguments = new BundleArguments(bundle);
        oldMobile = bundleArguments.getMobile();
        oldAreaCode = bundleArguments.getCountryCode();
        verifyType = bundleArguments.getVerifyType();
        encrypt = bundleArguments.getExtra();
    }
}
