/*
 * Lets the user enter a new password twice, either to recover a forgotten password (changeType 10)
 * or to change it while logged in. The phone number, area code, flow type and an opaque extra
 * value come from the intent bundle. The tip line shows the number joined or formatted depending
 * on the flow. On submit both entries are length-checked, encrypted with Encryptor and sent as a
 * modify request. Success saves the account, shows a toast, broadcasts "close_web" and, 2000 ms
 * later, opens login for recovery and finishes the page.
 */
package com.movie.passport.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.movie.passport.BasePassportActivity;
import com.movie.passport.LayoutRes2;
import com.movie.passport.PassportIds;
import com.movie.passport.ResourceIds;
import com.movie.passport.converter.SuccessCallback;
import com.movie.passport.country.phonecontroler.PhoneFormatterProvider;
import com.movie.passport.encryption.Encryptor;
import com.movie.passport.login.LoginManager;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.pojo.request.ModifyPswBody;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.utils.BundleArguments;
import com.movie.passport.utils.PhoneFormatUtils;
import com.movie.passport.utils.ToastUtils;
import com.movie.passport.utils.Utils;
import com.movie.passport.view.PassportButton;
import com.movie.passport.view.PassportClearTextView;
import com.movie.passport.view.PassportEditText;
import com.movie.passport.view.PassportMobileInputView;
import com.movie.passport.view.PassportPasswordEye;

import java.lang.ref.WeakReference;

public class ChangePswActivity extends BasePassportActivity {

    private PassportMobileInputView mobileInput;
    private PassportEditText firstPasswordEdit;
    private PassportEditText secondPasswordEdit;
    private PassportButton loginButton;
    private String areaCode;
    private String phone;
    /**
     * 流程类型，10 为找回密码
     */
    private int changeType;
    /**
     * Opaque value from the bundle's extra, passed unchanged into ModifyPswBody.
     */
    private String encrypt;

    @Override
    public void readIntentExtras(Bundle bundle) {
        BundleArguments bundleArguments = new BundleArguments(bundle);
        phone = bundleArguments.getMobile();
        areaCode = bundleArguments.getCountryCode();
        // The flow type is read from the bundle's verify-type entry; 10 selects recovery wording
        // and request values.
        changeType = bundleArguments.getVerifyType();
        encrypt = bundleArguments.getExtra();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mypst_change_psw;
    }

    @Override
    public void initViews() {
        super.initViews();
        mobileInput = findViewById(PassportIds.passport_index_inputmobile);
        loginButton = findViewById(PassportIds.login_button);
        TextView actionTitleView = findViewById(PassportIds.action_title);
        actionTitleView.setText(ResourceIds.mypst_entry_new_password);
        firstPasswordEdit = findViewById(PassportIds.first_edit_password);
        Utils.setHintText(firstPasswordEdit, getString(ResourceIds.mypst_enter_password), 17);
        errorText = findViewById(PassportIds.passport_code_tips);
        PassportPasswordEye firstVisibleImageView = findViewById(PassportIds.first_password_eye_img);
        firstVisibleImageView.setPasswordVisible(false);
        firstVisibleImageView.setControlerView(firstPasswordEdit);
        PassportClearTextView firstClearImageView = findViewById(PassportIds.first_password_clean);
        firstClearImageView.setControlerView(firstPasswordEdit);
        firstClearImageView.setClearTextBtnContent(Utils.getString(this, ResourceIds.mypst_accessibility_clear_textview_clear_password));
        firstPasswordEdit.setAfterTextChangedListener(editable -> hideErrorOnFirstEdit(editable));
        secondPasswordEdit = findViewById(PassportIds.second_edit_password);
        Utils.setHintText(secondPasswordEdit, getString(ResourceIds.mypst_ensure_password), 17);
        PassportPasswordEye secondVisibleImageView = findViewById(PassportIds.second_password_eye_img);
        secondVisibleImageView.setPasswordVisible(false);
        secondVisibleImageView.setControlerView(secondPasswordEdit);
        PassportClearTextView secondClearImageView = findViewById(PassportIds.second_password_clean);
        secondClearImageView.setControlerView(secondPasswordEdit);
        secondClearImageView.setClearTextBtnContent(Utils.getString(this, ResourceIds.mypst_accessibility_clear_textview_clear_password));
        secondPasswordEdit.setAfterTextChangedListener(editable -> hideErrorOnSecondEdit(editable));
        // Recovery shows the number through joinPhoneCode, while a logged-in change uses
        // formatFullPhone with a different message.
        if (changeType == 10) {
            ((TextView) findViewById(PassportIds.action_tip)).setText(Utils.formatString(this, ResourceIds.mypst_find_pwd_phone, PhoneFormatUtils.joinPhoneCode
                    (areaCode, phone)));
        } else {
            ((TextView) findViewById(PassportIds.action_tip)).setText(Utils.formatString(this, ResourceIds.mypst_cur_pwd_phone, PhoneFormatUtils.formatFullPhone
                    (areaCode, phone)));
        }
        // The button is bound to both password fields.
        loginButton.bindInput(firstPasswordEdit);
        loginButton.bindInput(secondPasswordEdit);
        loginButton.setOnClickListener(view -> submitNewPassword(view));
    }

    private void submitNewPassword(View view) {
        // The first field is checked before the second, and the first failure shows the length
        // message and stops without sending anything.
        if (!Utils.isPasswordLengthValid(firstPasswordEdit.getParam())) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getString(ResourceIds.mypst_psw_len_not_enough));
            return;
        }
        if (!Utils.isPasswordLengthValid(secondPasswordEdit.getParam())) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getString(ResourceIds.mypst_psw_len_not_enough));
            return;
        }
        // Both entries are encrypted separately and sent together with the phone, area code, extra
        // and requestKey.
        ModifyPswBody requestBody = new ModifyPswBody(phone, areaCode, Encryptor.encrypt(firstPasswordEdit.getParam()),
                Encryptor.encrypt(secondPasswordEdit.getParam()), encrypt, requestKey);
        // The flow type maps to the request's changeType: 10 becomes 2, and every other value
        // becomes 1.
        if (changeType == 10) {//找回密码
            requestBody.changeType = 2;
        } else {//已登录改密
            requestBody.changeType = 1;
        }
        RequestTask modifyPswTask = PhoneFormatterProvider.getFormatter().createTask(RequestType.TYPE_MODIFY_PSW);
        modifyPswTask.bindActivity(this);
        modifyPswTask.setRequestBody(requestBody);
        modifyPswTask.setSuccessCallback(new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean item) {
                if (item) {
                    // Saves the area code and phone as the account, then shows the toast and sends
                    // the broadcast before the delayed step.
                    LoginManager.getInstance(ChangePswActivity.this).saveAccount(areaCode, phone);
                    ToastUtils.showToast(getString(ResourceIds.mypst_psw_modify_succ));
                    LocalBroadcastManager.getInstance(ChangePswActivity.this).sendBroadcast(new Intent("close_web"));
                    // The delayed step runs 2000 ms later: recovery (changeType 10) first opens
                    // login, and both flows then finish this page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (changeType == 10) {
                                Utils.jumpToLogin(new WeakReference<BasePassportActivity>(ChangePswActivity.this));
                            }
                            ChangePswActivity.this.finish();
                        }
                    }, 2000);
                }
            }
        });
        // Server errors go to the shared loginCallback. The success callback acts only on a true
        // result.
        modifyPswTask.setFailureCallback(loginCallback);
        modifyPswTask.start();
    }

    @Override
    public void closeActivity() {
        // Only the logged-in change broadcasts "close_web" when the page is closed; recovery
        // closes without it.
        if (changeType != 10) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("close_web"));
        }
        super.closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PluginManager.getInstance().getStatisticsService() != null) {
            // Page views are reported only when a statistics service is registered, and no extra
            // parameters are sent.
            PluginManager.getInstance().getStatisticsService().pageView(this, "c_moviepro_x5n5ktvb", null);
        }
    }

    /**
     * Editing either field hides the error view; the next failed submit makes it visible again.
     */
    private void hideErrorOnFirstEdit(Editable s) {
        errorText.setVisibility(View.GONE);
    }

    private void hideErrorOnSecondEdit(Editable s) {
        errorText.setVisibility(View.GONE);
    }
}
