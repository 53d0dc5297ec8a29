/*
 * Takes a new password from the user to finish account recovery and sends it. parseArguments loads
 * the phone, country code, verification code, ticket and request id. initViews ties the password
 * field to its clear, show-password and submit controls, so a press runs onSubmitClick. That
 * method encrypts the text and sends it with the stored values through RetrieveRequester, which
 * reports back through resultCallback. Each method except getLayoutId first asks PatchProxy
 * whether a replacement is registered; if one is, that replacement runs and the method's own body
 * is skipped.
 */
package com.meituan.passport.mtui.retrieve.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.CountryCodes;
import com.meituan.passport.converter.ResultCallback;
import com.meituan.passport.encryption.PasswordEncryptor;
import com.meituan.passport.mtui.R;
import com.meituan.passport.mtui.model.RetrieveArguments;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.utils.PassportAnalytics;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.utils.RetrieveRequester;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportClearTextView;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.PassportPasswordEye;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.ToastView;

public class InputNewPassportFragment extends BasePassportFragment {
    /**
     * PatchProxy reads this static field in every check, both to tell whether a replacement exists
     * and to reach it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PassportEditText passwordInput;
    public String phone, countryCode, verifyCode;
    public String ticket;
    public String requestId;
    /**
     * Handles the reset reply: it shows a success toast, then closes the host activity one second
     * later.
     */
    public ResultCallback<Result> resultCallback = new ResultCallback<Result>() {
        @Override
        public void onSuccess(Result result) {
            // The reply can come back after the fragment has been detached, or with no result, so
            // nothing is shown in those cases.
            if (!isAdded() || result == null || getActivity() == null) {
                return;
            }
            ToastView toast = new ToastView(getActivity(), getString(R.string.passport_reset_password_success), Toast.LENGTH_SHORT);
            toast.show();
            // Close the page shortly after the success message is shown
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The activity is looked up again because it may be gone by the time the delayed
                // task runs a second later.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }, 1000);

        }
    };

    public InputNewPassportFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7d8c5be3515c4a5859067d9d8bc1bc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7d8c5be3515c4a5859067d9d8bc1bc6");
        }
    }

    @Override
    public void parseArguments(Bundle arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, false, "039b963e8608c3656f1221b0d5f5bffc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, false, "039b963e8608c3656f1221b0d5f5bffc");
            return;
        }
        // The values come from getArguments(), not from the parameter; with no arguments every
        // field stays null.
        if (getArguments() != null) {
            RetrieveArguments resultRetrieveArguments = new RetrieveArguments(getArguments());
            phone = resultRetrieveArguments.getPhone();
            countryCode = resultRetrieveArguments.getCountryCode();
            verifyCode = resultRetrieveArguments.getVerifyCode();
            ticket = resultRetrieveArguments.getTicket();
            requestId = resultRetrieveArguments.getRequestId();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.passport_fragment_input_newpassword;
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState}, this, changeQuickRedirect, false, "ce60ed0b3121e4f82284e2a3f62a72f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState}, this, changeQuickRedirect, false, "ce60ed0b3121e4f82284e2a3f62a72f2");
            return;
        }
        PassportAnalytics.logView(this, "b_ugqhjmdn", "c_qsjvllrt");
        passwordInput = root.findViewById(R.id.input_passport);
        // The field counts as valid only when isPasswordValid accepts its current text.
        passwordInput.setEnableControler(InputNewPassportFragment::isPasswordValid);
        passwordInput.requestFocus();
        TextView phoneNumber = root.findViewById(R.id.input_text);
        PassportClearTextView clearAction = root.findViewById(R.id.password_clean);
        PassportPasswordEye eye = root.findViewById(R.id.password_eye_img);
        PassportButton button = root.findViewById(R.id.commit);
        // The heading shows the formatted number, such as " +86 " followed by the phone.
        phoneNumber.setText(PassportUtils.formatString(getContext(), R.string.passport_retrieve_set_new_password, getCountryCodeText()));
        clearAction.setControlerView(passwordInput);
        eye.setControlerView(passwordInput);
        // The button is linked to the password field, and its click goes to onSubmitClick.
        button.addInputView(passwordInput);
        button.setClickAction(this::onSubmitClick);
        PassportUtils.showSoftInput(getContext(), passwordInput);
    }

    public static boolean isPasswordValid(Editable password) {
        if (PatchProxy.isSupport(new Object[]{password}, null, changeQuickRedirect, true, "5be62096b4dfbd452ca9f3a0ee81fdc5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{password}, null, changeQuickRedirect, true, "5be62096b4dfbd452ca9f3a0ee81fdc5");
        } else {
            // A password must have more than seven characters: seven gives false, eight gives
            // true.
            return !(password.length() <= 7);
        }
    }

    /**
     * 重置密码
     */
    public void onSubmitClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cc1eddf516aec0097f12a82498d6a333", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cc1eddf516aec0097f12a82498d6a333");
            return;
        }
        // The keyboard is hidden before the request starts, so it does not cover the success
        // toast.
        PassportUtils.hideSoftInput(this);
        // Only the encrypted password is sent. The country code falls back to "86" when none is
        // stored, and the reply arrives in resultCallback.
        RetrieveRequester.resetPassword(resultCallback, this, phone, getCountryCode(), verifyCode, ticket, requestId, PasswordEncryptor.encrypt(passwordInput.getParam()));
        PassportAnalytics.logClick(this, "b_cyeko21z", "c_qsjvllrt");
    }

    private String getCountryCodeText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38e8f22fe889ceff0e114c89ac271eb0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38e8f22fe889ceff0e114c89ac271eb0");
        }
        // The number starts at 86 and stays there when countryCode is empty or does not parse as
        // an integer.
        int code = 86;
        if (!TextUtils.isEmpty(countryCode)) {
            try {
                // Any parse failure is ignored, so a value such as "abc" still shows as +86.
                code = Integer.parseInt(countryCode);
            } catch (Exception ignore) {
            }
        }
        // The phone formatter is chosen from the parsed number. For example, countryCode "1" gives
        // " +1 " followed by the phone formatted for code 1.
        return " +" + code + " " + CountryCodes.getInstance().getPhoneFormatter(code).format(phone);
    }

    private String getCountryCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d01d2700172b53857c8e095dcc64df22", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d01d2700172b53857c8e095dcc64df22");
        }
        // The raw string is returned unparsed, so the request gets exactly the stored code, or
        // "86" when it is empty.
        return !TextUtils.isEmpty(countryCode) ? countryCode : "86";
    }
}
