/*
 * Password login screen with two modes, chosen by the "phone_num" argument. With a number, the
 * account row is hidden and the formatted number is shown beside a password field and an SMS login
 * link. Without one, the user types both account and password and the SMS link is hidden.
 * onViewCreated wires the eye and clear controls and builds one LoginParams, which it hands to an
 * account-login request run by the login button. The remaining private methods are the click
 * actions and before and after hooks of the three buttons.
 */
package com.meituan.passport.mtui.mobileLogin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.LoginRequestFactory;
import com.meituan.passport.handler.LoginEventListener;
import com.meituan.passport.mtui.LoginActions;
import com.meituan.passport.mtui.R;
import com.meituan.passport.mtui.retrievepassword.RetrievePasswordFragment;
import com.meituan.passport.param.ActionParam;
import com.meituan.passport.param.ParamUtils;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginParams;
import com.meituan.passport.service.LoginRequest;
import com.meituan.passport.service.LoginType;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.KeyboardUtils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportClearTextView;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.PassportPasswordEye;
import com.meituan.passport.view.TextButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each method except the patch-free lambdas opens with the patch-redirect guard; when it applies,
 * the patched version runs instead of the body.
 */
public class AccountLoginFragment extends Fragment {

    // Redirect used by Robust hot-fix patches
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onViewCreated and installed as the login button's click action, so the login is
     * sent only on click.
     */
    private LoginRequest<LoginParams, User> loginRequest;
    /**
     * Kept as a field because getAccount reads it when no phone number was passed.
     */
    private PassportEditText accountEdit;
    /**
     * Null when the fragment has no arguments. TextUtils.isEmpty treats null like "", so both
     * choose account mode.
     */
    private String phoneNumber;
    /**
     * Shared by the login request and the SMS action; its account entry resolves through
     * getAccount.
     */
    private LoginParams loginParams;

    public AccountLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d5ec1c802cae05404b8ede3f20043d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d5ec1c802cae05404b8ede3f20043d9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "554c0960407f720515186e23f1d144a3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "554c0960407f720515186e23f1d144a3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing key gives "" rather than null, which still selects account mode.
            phoneNumber = arguments.getString("phone_num", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both modes use one layout; onViewCreated hides the rows that are not needed.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e17024857ddddca1d41fa9cf4f5d1dd3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e17024857ddddca1d41fa9cf4f5d1dd3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.passport_fragment_mobilepassword, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "b73e99b65ccb1fd72b2e69b74a04f909", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "b73e99b65ccb1fd72b2e69b74a04f909", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        Analytics.reportView(this, "b_5rpusvlg", "c_ow2weexm");
        LinearLayout mobileLayout = (LinearLayout) view.findViewById(R.id.mobile_layout);
        LinearLayout accountLayout = (LinearLayout) view.findViewById(R.id.account_layout);
        TextView textView = (TextView) view.findViewById(R.id.phone_number);
        final TextButton textButton = (TextButton) view.findViewById(R.id.forget_password);
        final PassportClearTextView passwordClean = (PassportClearTextView) view.findViewById(R.id.password_clean);
        final PassportClearTextView accountClean = (PassportClearTextView) view.findViewById(R.id.account_clean);
        PassportButton passportButton = (PassportButton) view.findViewById(R.id.login_button);
        accountEdit = (PassportEditText) view.findViewById(R.id.edit_account);
        final PassportEditText passportEditText = (PassportEditText) view.findViewById(R.id.edit_password);
        PassportPasswordEye passportPasswordEye = (PassportPasswordEye) view.findViewById(R.id.password_eye_img);
        // The password starts hidden. The eye toggles visibility on the password field it
        // controls.
        passportPasswordEye.setPasswordVisible(false);
        passportPasswordEye.setControlerView(passportEditText);
        // Each clear control is tied to the field it empties.
        accountClean.setControlerView(accountEdit);
        passwordClean.setControlerView(passportEditText);
        // A method reference rather than a value, so each read of the ActionParam calls getAccount
        // and follows the current mode and field text.
        ActionParam account = this::getAccount;
        loginParams = new LoginParams();
        loginParams.account = ParamUtils.from(account);
        // The password comes from the field's own param action, not from text copied here.
        loginParams.password = ParamUtils.from(passportEditText.getParamAction());
        ((TextButton) view.findViewById(R.id.user_sms_login)).setClickAction(this::onAccountLoginClick);
        ((TextButton) view.findViewById(R.id.user_sms_login)).setAfterClickActionListener(this::reportFirstClick);
        // The current account is passed on, so the retrieve-password screen opens with whatever
        // number or account is known at click time.
        textButton.setClickAction(v -> openRetrievePassword(account, v));
        textButton.setBeforeClickActionListener(this::hideKeyboard);
        textButton.setAfterClickActionListener(this::reportSecondClick);
        // Only the password field is registered up front; account mode below adds the account
        // field as well.
        passportButton.addInput(passportEditText);
        passportButton.setBeforeClickActionListener(this::dismissKeyboard);
        passportButton.setAfterClickActionListener(this::reportThirdClick);
        // Params, fragment and event listener are set before the request becomes the click action,
        // so a click always sends complete params.
        loginRequest = LoginRequestFactory.getInstance().createRequest(LoginType.TYPE_ACCOUNT_LOGIN);
        loginRequest.setParams(loginParams);
        loginRequest.setFragment(this);
        loginRequest.setEventListener(new LoginEventListener(this));
        passportButton.setClickAction(loginRequest);
        // Account mode. Here the account field is a second button input, and the SMS link
        // (visibility 8, GONE) is hidden, because there is no known number to send a code to.
        if (TextUtils.isEmpty(phoneNumber)) {
            passportButton.addInput(accountEdit);
            view.findViewById(R.id.user_sms_login).setVisibility(8);
            accountEdit.requestFocus();
            KeyboardUtils.showKeyboard(getContext(), accountEdit);
            return;
        }
        // Mobile mode. 8 (GONE) removes the account row and its divider from layout, and 0
        // (VISIBLE) shows the phone row.
        accountLayout.setVisibility(8);
        view.findViewById(R.id.account_layout_divider).setVisibility(8);
        mobileLayout.setVisibility(0);
        // The number is formatted with the country-code-86 formatter and shown after a literal
        // "+86 " prefix.
        textView.setText("+86 " + LoginRequestFactory.getInstance().getPhoneFormatter(86).format(phoneNumber));
        // Focus and keyboard go to the password field, the only thing left to type in this mode.
        passportEditText.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), passportEditText);
    }

    private String getAccount() {
        // Returns the passed phone number when there is one; otherwise it returns the account
        // field's current param.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c9de3a762bf06a4f1577d81d29cd551", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c9de3a762bf06a4f1577d81d29cd551", new Class[0], String.class) : TextUtils.isEmpty(phoneNumber) ? accountEdit.getParam() : phoneNumber;
    }

    private void onAccountLoginClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "ba2999536d5bf354f4f42322dfda0889", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "ba2999536d5bf354f4f42322dfda0889", new Class[]{View.class}, Void.TYPE);
        } else {
            // Starts SMS login with the same account param the password login uses, so it resolves
            // to the passed phone number.
            LoginActions.startSmsLogin(loginParams.account);
        }
    }

    private void reportFirstClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "19a989f305ce0a0f999f3c5b9b4e0074", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "19a989f305ce0a0f999f3c5b9b4e0074", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs after the SMS link's click action.
            Analytics.reportClick(this, "b_tlr4vf4y", "c_ow2weexm");
        }
    }

    private void openRetrievePassword(ActionParam actionParam, View view) {
        if (PatchProxy.isSupport(new Object[]{actionParam, view}, this, patchRedirect, false, "9096413d681a74e9a831fa748fbcaed0", 4611686018427387904L, new Class[]{ActionParam.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionParam, view}, this, patchRedirect, false, "9096413d681a74e9a831fa748fbcaed0", new Class[]{ActionParam.class, View.class}, Void.TYPE);
        } else {
            // getParam is cast to String; it calls getAccount through the method reference built
            // in onViewCreated.
            RetrievePasswordFragment.showRetrievePassword(getActivity().getSupportFragmentManager(), (String) actionParam.getParam());
        }
    }

    private void hideKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7dd66c1ad048f81977d5027ab442f044", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7dd66c1ad048f81977d5027ab442f044", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs before the forget-password action, so the keyboard is closed before the
            // retrieve-password screen appears.
            KeyboardUtils.hideKeyboard(this);
        }
    }

    private void reportSecondClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d12292478c9f9eceb4eb6804b3556ff2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d12292478c9f9eceb4eb6804b3556ff2", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs after the forget-password action.
            Analytics.reportClick(this, "b_w5usq6ad", "c_ow2weexm");
        }
    }

    private void dismissKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5e61e4d32ecaa811dbc7d1d98f5c361f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5e61e4d32ecaa811dbc7d1d98f5c361f", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs before the login request starts; its body matches hideKeyboard.
            KeyboardUtils.hideKeyboard(this);
        }
    }

    private void reportThirdClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "6b71f98f8101692b0aaf6f173ec305ba", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "6b71f98f8101692b0aaf6f173ec305ba", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs after the login button's click action.
            Analytics.reportClick(this, "b_v5ts2la2", "c_ow2weexm");
        }
    }
}
