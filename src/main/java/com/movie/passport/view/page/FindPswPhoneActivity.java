/*
 * Takes a country code and phone number and asks the server for an SMS code of type 10. When the
 * answer is true it opens VerifyCodeActivity for a result. An OK result from that screen finishes
 * this one. An OK result from AreaSelectActivity replaces the country code and keeps the typed
 * number. The result codes below tell those two answers apart.
 */
package com.movie.passport.view.page;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.movie.passport.BasePassportActivity;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.login.LoginManager;
import com.movie.passport.pojo.request.MyPstRequestBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.utils.VerifyArgsBuilder;
import com.movie.passport.view.PassportButton;
import com.movie.passport.view.PassportMobileInputView;

/**
 * First step of finding a forgotten password (opened from the login screen): the user enters the
 * account's phone number and gets an SMS code (verifyType 10). The code page then leads to
 * ChangePswActivity, which sets the new password and returns to the login screen.
 */
public class FindPswPhoneActivity extends BasePassportActivity {
    /**
     * The same type goes into the SMS request and into the code page's extras, so both refer to
     * the same verification.
     */
    public static final int VERIFY_TYPE_FIND_PASSWORD = 10;
    public static final int REQUEST_AREA_CODE = 257;
    public static final int REQUEST_VERIFY_CODE = 514;

    public PassportMobileInputView mobileInput;
    public PassportButton loginButton;

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_common_phone;
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView actionTitleView = findViewById(PassportIds.action_title);
        TextView actionTipView = findViewById(PassportIds.action_tip);
        mobileInput = findViewById(PassportIds.passport_index_inputmobile);
        // errorText comes from the base class; it is emptied on every edit of the number.
        errorText = findViewById(PassportIds.passport_code_tips);
        loginButton = findViewById(PassportIds.login_button);
        actionTitleView.setText(ResourceIds.mypst_find_pwd_phone2);
        actionTipView.setText(ResourceIds.mypst_please_enter_phone);
        // The number typed on the login screen is offered again.
        LoginManager loginManager = LoginManager.getInstance(getApplicationContext());
        String phone = loginManager.getPhoneNumber();
        // A saved number containing "**" is not put in the field, which then shows only the
        // country code.
        mobileInput.setCountryCodeAndPhone(loginManager.getCountryCode(), phone.contains("**") ? "" : phone);
        mobileInput.setCountryCodeChooseListener(new PassportMobileInputView.CountryCodeChooseListener() {
            @Override
            public void onCountryCodeClick(View view) {
                startActivityForResult(new Intent(FindPswPhoneActivity.this, AreaSelectActivity.class), REQUEST_AREA_CODE);
            }
        });
        mobileInput.setMobileInputTextWatcher(new PassportMobileInputView.MobileInputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                errorText.setText("");
            }
        });
        loginButton.bindInput(mobileInput);
        loginButton.setOnClickListener(view -> sendVerifyCode());
    }

    private void sendVerifyCode() {
        // The task from the formatter's provider yields a Boolean telling whether the code was
        // sent.
        RequestTask<MyPstRequestBody, Boolean> requestTask = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_SEND_SMS_CODE);
        requestTask.setRequestBody(new MyPstRequestBody(mobileInput.getPhoneNumber(), mobileInput.getCountryCode(), null,
                VERIFY_TYPE_FIND_PASSWORD, requestKey));
        requestTask.bindActivity(this);
        // Failures go to the base class's shared loginCallback rather than to this screen.
        requestTask.setFailureCallback(loginCallback);
        requestTask.setSuccessCallback(new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean sent) {
                // A null or false answer ends here, and the screen stays as it is.
                if (sent == null || !sent) {
                    return;
                }
                VerifyArgsBuilder builder = new VerifyArgsBuilder();
                // The number and country code are read again when the answer arrives, so an edit
                // made while waiting changes what the code page gets.
                builder.setMobile(mobileInput.getPhoneNumber());
                builder.setCountryCode(mobileInput.getCountryCode());
                builder.setVerifyType(VERIFY_TYPE_FIND_PASSWORD);
                Intent verifyIntent = new Intent(FindPswPhoneActivity.this, VerifyCodeActivity.class);
                verifyIntent.putExtras(builder.build());
                startActivityForResult(verifyIntent, REQUEST_VERIFY_CODE);
            }
        });
        requestTask.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back presses and any other result except RESULT_OK leave this screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_AREA_CODE && data != null) {
            String code = data.getStringExtra("area_code");
            if (!TextUtils.isEmpty(code)) {
                // Only the country code changes; the number already typed is passed back in
                // unchanged.
                mobileInput.setCountryCodeAndPhone(code, mobileInput.getPhoneNumber());
            }
        } else if (requestCode == REQUEST_VERIFY_CODE) {
            // A verified code means the later steps are done, so this step leaves the back stack
            // too.
            finish();
        }
    }
}
