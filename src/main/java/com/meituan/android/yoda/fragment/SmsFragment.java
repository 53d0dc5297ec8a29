/*
 * Runs a phone verification screen where the user enters a mobile number under a country prefix,
 * asks for a code and submits it. On view creation, initViews binds the widgets and text watchers,
 * and then applyArguments reads the server data map to prefill the number, prefix, country label
 * and tip text, and may send a code at once. sendCode posts the number through requestInfo.
 * Success starts a 60-second countdown on the send button, and an error that carries a request
 * code runs a nested verification and then sends again. submitCode passes the typed code to
 * verify, and the onVerify callbacks restore the verify button. The mobile value, countdown timer,
 * codeSent flag and prefix text are read by the watchers, buttons and callbacks to decide which
 * controls are enabled.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.CountryCodeHost;
import com.meituan.android.yoda.callbacks.ResponseCallback;
import com.meituan.android.yoda.callbacks.VerificationStarter;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.DataCache;
import com.meituan.android.yoda.interfaces.CountryCodeListener;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.behavior.DialogBehaviorRecorder;
import com.meituan.android.yoda.util.CountDownTimer;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.drawable.ArrowDrawable;
import com.meituan.android.yoda.widget.tool.DialogBuilder;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.android.yoda.widget.view.BaseTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also receives country picks from a host activity that is a CountryCodeHost. It is added as a
 * listener before the picker opens and removed again in release.
 */
public class SmsFragment extends BaseFragment implements CountryCodeListener {
    /**
     * Holds the dialing prefix with a leading plus sign, e.g. "+86". getInterCode and the validity
     * checks strip that first character before they use it.
     */
    public TextView countryCodeText;
    public BaseImageView clearPhoneView;
    public BaseEditText phoneEditText;
    public BaseButton sendCodeButton;
    public BaseEditText codeEditText;
    public BaseImageView clearCodeView;
    public BaseButton verifyButton;
    public BaseTextView cannotGetCodeTip;
    public BaseTextView countryChooser;

    /**
     * Set by sendCode and never cleared in this class. showCannotGetCodeTip shows nothing until it
     * is true.
     */
    public boolean codeSent = false;

    /**
     * Null before any countdown and again after one finishes. The phone watcher re-enables sending
     * only while this is null or not running, so typing cannot cut a countdown short.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built lazily by showCannotReceiveDialog and reused. It is dismissed and cleared in
     * onDestroyView, so a recreated view builds a new one.
     */
    public AlertDialog dialog;

    /**
     * Number taken from the server data. When it is non-empty, the phone watcher skips its enable
     * logic and sendCode sends an empty mobile instead of the field text.
     */
    public String mobile;
    /**
     * Label for the cannot-get-code tip. While it is null or empty the tip is never shown. It is
     * dropped when a prefilled number has a prefix other than 86.
     */
    public String switchText;

    /**
     * One listener serves every clickable view and picks its action by view id. After a send, the
     * tip appears only if the checks in showCannotGetCodeTip pass.
     */
    public View.OnClickListener clickListener = v -> {
        int id = v.getId();
        if (id == R.id.yoda_sms_voice_clear_phone) {
            phoneEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_send_code) {
            sendCode();
            showCannotGetCodeTip();
        } else if (id == R.id.yoda_sms_voice_clear_confirm_code) {
            codeEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_verify) {
            KeyboardUtils.hideSoftInput(verifyButton);
            submitCode();
        } else if (id == R.id.yoda_sms_voice_choose_country_code) {
            registerCountryCodeListener();
            openCountryCodePage();
        } else if (id == R.id.yoda_sms_voice_cannot_get_code_tip_textView) {
            showCannotReceiveDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a top-level instance is marked retained across configuration changes. A nested one
        // keeps the default.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_sms_voice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before applyArguments, which writes into the views it binds.
        initViews(view);
        applyArguments();
        // The action given for the other-type button drops focus from both inputs. The null checks
        // cover inputs that are not yet bound.
        initOtherTypeButton(view, R.id.yoda_sms_voice_choose_other_type, "b_eidl1in8", () -> {
            if (phoneEditText != null) {
                phoneEditText.clearFocus();
            }
            if (codeEditText != null) {
                codeEditText.clearFocus();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the old view's window, so it is closed and forgotten here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initViews(View view) {
        // The country row and its divider are forced visible whatever the layout default is.
        view.findViewById(R.id.yoda_sms_voice_choose_country_code_parent).setVisibility(View.VISIBLE);
        view.findViewById(R.id.yoda_sms_voice_cuttingLine).setVisibility(View.VISIBLE);
        view.findViewById(R.id.yoda_sms_voice_right_arrow_view)
                .setBackground(new ArrowDrawable().pointRight().setStrokeWidth(1.5f).setColor(UiConfig.getInstance().getArrowColor()));
        countryChooser = view.findViewById(R.id.yoda_sms_voice_choose_country_code);
        countryChooser.setOnClickListener(clickListener);
        countryCodeText = view.findViewById(R.id.yoda_sms_voice_country_code);
        clearPhoneView = view.findViewById(R.id.yoda_sms_voice_clear_phone);
        phoneEditText = view.findViewById(R.id.yoda_sms_voice_editText_phone);
        setBid(phoneEditText, "b_41qfrkzg");
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All of this runs only when no server number exists. It toggles the clear icon
                // and enables sending for a valid number or disables it for an invalid or empty
                // one. The verify button is re-checked on every edit in all cases.
                if (TextUtils.isEmpty(mobile)) {
                    if (phoneEditText.getText().length() > 0) {
                        if (clearPhoneView.getVisibility() == View.GONE) {
                            clearPhoneView.setVisibility(View.VISIBLE);
                        }
                        // A prefix of "+86" becomes "86" and is checked together with the field
                        // text.
                        if (DisplayUtils.isPhoneNumberValid(countryCodeText.getText().subSequence(1, countryCodeText.getText().length()).toString(),
                                phoneEditText.getText().toString())) {
                            // A running countdown keeps the send button disabled even when the
                            // number becomes valid.
                            if (countDownTimer == null || !countDownTimer.isRunning()) {
                                setSendEnabled(true);
                            }
                        } else if (sendCodeButton.isEnabled()) {
                            setSendEnabled(false);
                        }
                    } else {
                        clearPhoneView.setVisibility(View.GONE);
                        if (sendCodeButton.isEnabled()) {
                            setSendEnabled(false);
                        }
                    }
                }
                updateVerifyButton();
            }
        });
        sendCodeButton = view.findViewById(R.id.yoda_sms_voice_btn_send_code);
        sendCodeButton.setText(R.string.yoda_sms_get_confirm_code);
        setBid(sendCodeButton, "b_6c42l7x0");
        codeEditText = view.findViewById(R.id.yoda_sms_voice_editText_code);
        setBid(codeEditText, "b_hxmpuuck");
        // The code field's clear icon shows when the field has text and hides when it is empty.
        // Each edit also re-checks the verify button.
        codeEditText.setCursorVisible(true);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    clearCodeView.setVisibility(View.VISIBLE);
                } else {
                    clearCodeView.setVisibility(View.GONE);
                }
                updateVerifyButton();
            }
        });
        // This is bound after the watcher is attached, which works because the watcher reads it
        // only on a later text change.
        clearCodeView = view.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
        verifyButton = view.findViewById(R.id.yoda_sms_voice_btn_verify);
        setBid(verifyButton, "b_2zo66yoa");
        cannotGetCodeTip = view.findViewById(R.id.yoda_sms_voice_cannot_get_code_tip_textView);

        // init click event listeners
        clearPhoneView.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        clearCodeView.setOnClickListener(clickListener);
        cannotGetCodeTip.setOnClickListener(clickListener);
    }

    private void applyArguments() {
        // The request code is read before the verifyInfo check, so it is set even when there is no
        // data map. The arguments bundle must exist.
        requestCode = getArguments().getString("request_code");
        if (verifyInfo == null) {
            return;
        }
        Map<String, Object> extraMap = verifyInfo.result.data;

        Object obj;
        obj = extraMap.get("mobile");
        if (obj != null) {
            mobile = obj.toString();
        }

        // Read from the string form of the value: "true" in any letter case gives true, and any
        // other value gives false. A missing key also gives false.
        boolean autoSend;
        obj = extraMap.get("autoSend");
        if (obj == null) {
            autoSend = false;
        } else {
            autoSend = Boolean.parseBoolean(obj.toString().trim());
        }

        Object interCode = extraMap.get("mobileInterCode");
        if (interCode != null) {
            // For example, a value of 86 shows as "+86".
            countryCodeText.setText("+" + interCode.toString());
        }

        obj = extraMap.get("country");
        if (obj != null) {
            countryChooser.setText(obj.toString());
        }

        obj = extraMap.get("switchText");
        if (obj != null) {
            switchText = obj.toString();
        }

        // With a prefilled number, the field is filled, sending is enabled and the country chooser
        // is locked. setText fires the phone watcher, but with mobile set only its verify-button
        // check runs.
        if (!TextUtils.isEmpty(mobile)) {
            phoneEditText.setText(mobile);
            setSendEnabled(true);
            countryChooser.setEnabled(false);
            // For a prefilled number whose prefix is not 86, the tip text is dropped so the tip
            // never appears.
            if (interCode != null && (!"86".equals(interCode.toString()))) {
                switchText = null;
            }
        } else {
            // For manual entry, the length limit follows the prefix, and verify and send stay
            // disabled until the watcher sees a valid number. Focus and the keyboard come after a
            // 300 ms delay.
            if (interCode != null) {
                updatePhoneLengthFilter(interCode.toString());
            }
            updateVerifyButton();
            setSendEnabled(false);
            phoneEditText.setEnabled(true);
            phoneEditText.postDelayed(() -> {
                focusPhoneInput();
            }, 300L);
        }
        // Auto-send starts a request right away. Otherwise a prefilled number only needs the send
        // button enabled.
        if (autoSend) {
            sendCode();
            showCannotGetCodeTip();
        } else {
            if (!TextUtils.isEmpty(mobile)) {
                setSendEnabled(true);
            }
        }
    }

    private void focusPhoneInput() {
        phoneEditText.requestFocus();
        KeyboardUtils.showSoftInput(phoneEditText);
    }

    private void sendCode() {
        // Progress shows and the send button is disabled before the request, so another tap cannot
        // start a second request while this one is pending.
        codeSent = true;
        showProgress();
        setSendEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        // For example, with no server number and a field holding "13800000000", that text is sent;
        // with a server number, "" is sent.
        params.put("mobile", TextUtils.isEmpty(mobile) ? phoneEditText.getText().toString() : "");
        params.put("mobileInterCode", getInterCode());
        requestInfo(params, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String s, YodaResult smsResult) {
                hideProgress();
                // When the fragment is still valid, it shows a toast, starts the countdown,
                // focuses the code field and opens the keyboard after 200 ms. Otherwise it only
                // shows the default error message.
                if (!isInvalid()) {
                    DisplayUtils.showToast(getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                    startCountDown();
                    codeEditText.requestFocus(); // focus editText
                    postDelayed(() -> KeyboardUtils.showSoftInput(SmsFragment.this.codeEditText), 200L);
                } else {
                    DisplayUtils.showToast(getActivity(), DisplayUtils.getDefaultError().message);
                }
            }

            @Override
            public void onError(String s, com.meituan.android.yoda.retrofit.Error error) {
                hideProgress();
                // A true result from handleError means the error has been dealt with. Otherwise an
                // error request code starts a nested verification, and without one the send button
                // is re-enabled.
                if (handleError(s, error, true)) {
                    return;
                }
                if (!isInvalid()) {
                    if (!TextUtils.isEmpty(error.requestCode)) {
                        requestVerification(error.requestCode);
                    } else {
                        setSendEnabled(true);
                    }
                }
            }
        });
    }

    private void submitCode() {
        // Verify stays disabled until verifyListener reports back through one of the onVerify
        // methods below.
        showProgress();
        setVerifyEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("smscode", codeEditText.getText().toString());
        params.put("mobileInterCode", getInterCode());
        verify(params, verifyListener);
    }

    @Override
    public void onNextVerify(String verifyToken, int action, Bundle data) {
        // Both the next-step and fallback outcomes only end the progress display and re-enable
        // verify.
        hideProgress();
        setVerifyEnabled(true);
    }

    @Override
    public void onHierarchyLevel(int hierarchyLevel) {

    }

    @Override
    public void onVerifySuccess(String requestCode, String action) {
        hideProgress();
    }

    @Override
    public void onVerifyError(String s, com.meituan.android.yoda.retrofit.Error error) {
        hideProgress();
        // Unless handleError takes the error, verify is re-enabled and the code is cleared.
        // Clearing fires the code watcher, which re-checks verify against the now empty code.
        if (!handleError(s, error, true)) {
            setVerifyEnabled(true);
            codeEditText.setText("");
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onVerifyFallback(String s, int action, Bundle data) {
        hideProgress();
        setVerifyEnabled(true);
    }

    /**
     * Starts a separate verification for the request code returned with a send error. On a
     * response it sends the code again, and on cancel or error it re-enables sending. Every branch
     * removes the cached data for that request code.
     */
    private void requestVerification(final String otherVerificationRequestCode) {
        if (isInvalid()) {
            return;
        }
        YodaResponseListener requestVerificationListener = new YodaResponseListener() {
            @Override
            public void onYodaResponse(String requestCode, String data) {
                hideProgress();
                if (!isInvalid()) {
                    sendCode();
                }
                DataCache.remove(requestCode);
            }

            @Override
            public void onCancel(String requestCode) {
                hideProgress();
                if (!isInvalid()) {
                    setSendEnabled(true);
                }
                DataCache.remove(requestCode);
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                hideProgress();
                if (!handleError(requestCode, error, true)) {
                    if (!isInvalid()) {
                        setSendEnabled(true);
                    }
                }
                DataCache.remove(requestCode);
            }
        };
        ResponseCallback responseCallback = new ResponseCallback(getActivity(), requestVerificationListener);
        VerificationStarter requestVerification = new VerificationStarter(getActivity(), responseCallback);
        requestVerification.start(otherVerificationRequestCode);
    }

    private void showCannotGetCodeTip() {
        // The tip appears only after a code was sent, when tip text exists, while the tip is
        // hidden and while the prefix is exactly "+86".
        if (!codeSent || TextUtils.isEmpty(switchText) || cannotGetCodeTip.getVisibility() == View.VISIBLE
                || !"+86".equals(countryCodeText.getText())) {
            return;
        }
        // The text and the theme color are set only on the first show. Later shows only change
        // visibility.
        if (cannotGetCodeTip.getText().length() == 0) {
            cannotGetCodeTip.setText(switchText);
            if (!UiConfig.getInstance().isDefaultTheme()) {
                cannotGetCodeTip.setTextColor(UiConfig.getInstance().getThemeColor());
            }
        }
        cannotGetCodeTip.setVisibility(View.VISIBLE);
    }

    private void hideCannotGetCodeTip() {
        // Hides the tip only if tip text exists and the tip is showing.
        if (!TextUtils.isEmpty(switchText) && cannotGetCodeTip.getVisibility() == View.VISIBLE) {
            cannotGetCodeTip.setVisibility(View.GONE);
        }
    }

    private void startCountDown() {
        setSendEnabled(false);
        // Any earlier timer is cancelled so only one countdown drives the button label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms, so about 60 label updates. Each tick's text
        // goes straight onto the send button.
        countDownTimer = CountDownTimer.create(60000L, 1000L, text -> setSendButtonText(text), this::onCountDownFinish);
        countDownTimer.start();
    }

    private void onCountDownFinish() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The label is restored only while the fragment is still valid.
        if (!isInvalid()) {
            setSendButtonText(DisplayUtils.getString(R.string.yoda_sms_get_confirm_code));
        }
        // Sending is enabled again for a server number, or for a typed number that passes the
        // check under the current prefix.
        if (!TextUtils.isEmpty(mobile) || DisplayUtils.isPhoneNumberValid(getInterCode(), phoneEditText.getText().toString())) {
            setSendEnabled(true);
        }
        // Clearing the timer lets the phone watcher enable sending on later edits.
        countDownTimer = null;
    }

    private void showCannotReceiveDialog() {
        // Built once per view and reused on later opens. Item indexes 0 and 1 follow the order of
        // the items array.
        if (dialog == null) {
            dialog = DialogBuilder.from(getActivity())
                    .setItems(new String[]{
                            DisplayUtils.getString(R.string.yoda_sms_phone_num_is_in_use),
                            getResources().getString(R.string.yoda_sms_phone_num_is_deprecated)
                    }, (dialogInterface, which) -> {
                        // Both entries close the dialog before acting. The negative button only
                        // closes it.
                        if (which == 0) {
                            dialog.dismiss();
                            handlePhoneInUse();
                        } else if (which == 1) {
                            dialog.dismiss();
                            handlePhoneDeprecated();
                        }
                    })
                    .setTitle(DisplayUtils.getString(R.string.yoda_sms_cant_receive_code))
                    .setNegativeButton(getResources().getString(R.string.yoda_sms_dialog_negative_button), view -> {
                        dialog.dismiss();
                    })
                    .build();
        }
        dialog.show();
        // The dialog is shown first and then handed to the behavior recorder.
        DialogBehaviorRecorder.record(dialog);
    }

    private void openCountryCodePage() {
        // Adds this fragment as a country listener, then places a web view fragment with the
        // regional choice page into the container through the child fragment manager.
        registerCountryCodeListener();
        Bundle args = new Bundle();
        args.putString("wenview_url", "http://verify.example/sms/regionalChoice.html");
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        fragment.setArguments(args);
        getChildFragmentManager().a().b(R.id.container, fragment).a((String) null).b();
    }

    private void handlePhoneInUse() {
        if (getSwitchListener() != null) {
            ArrayList<Integer> supportTypes = new ArrayList<>(1);
            supportTypes.add(Integer.valueOf(40));
            // Looks up the position of type 40 in the offered verify types. A negative index means
            // it is not offered, and nothing happens.
            int mapping = verifyInfo.verifyTypes.findIndex(supportTypes);
            if (mapping < 0) {
                return;
            }
            getSwitchListener().switchVerifyType(requestCode, mapping, null);
        }
    }

    private void handlePhoneDeprecated() {
        if (getSwitchListener() != null) {
            // open the SMS help page
            Bundle args = new Bundle();
            args.putString("wenview_url", "http://verify.example/sms/smsHelp.html");
            // The page is opened through the switch listener together with the current request
            // code and a fixed page code.
            getSwitchListener().openWebPage(requestCode, 2147483644, args);
        }
    }

    private void setSendButtonText(String text) {
        sendCodeButton.setText(text);
    }

    /**
     * The enabled state uses dark grey text and the disabled state uses light grey.
     */
    private void setSendEnabled(boolean isEnable) {
        if (isEnable) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(Color.parseColor("#666666"));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    private void setVerifyEnabled(boolean isEnable) {
        setButtonEnabled(verifyButton, isEnable);
    }

    private void updateVerifyButton() {
        // Verify is enabled only when the code is non-empty and a server number exists or the
        // typed number is valid. For example, a blank code keeps it disabled even with a valid
        // number.
        if ((TextUtils.isEmpty(mobile) && !DisplayUtils.isPhoneNumberValid(countryCodeText.getText().subSequence(1, countryCodeText.getText().length()).toString(), phoneEditText.getText().toString()))
                || TextUtils.isEmpty(codeEditText.getText())) {
            setVerifyEnabled(false);
        } else {
            setVerifyEnabled(true);
        }
    }

    @Override
    public void updateSubtitle(String subtitle) {

    }

    @Override
    public void updateTitle(String title) {

    }

    @Override
    public void resetInput(boolean reset) {
        if (reset) {
            // The phone field is cleared only while it is enabled. The code field is always
            // cleared when reset is true.
            if (phoneEditText.isEnabled()) {
                phoneEditText.setText("");
            }
            codeEditText.setText("");
        }
    }

    @Override
    public void onCountrySelected(JSONObject json) {
        if (json == null) {
            return;
        }
        // Both "name" and "code" are read before any view changes, so a missing key throws, the
        // exception is printed, and nothing is updated.
        try {
            String country = json.getString("name");
            String code = json.getString("code");
            countryChooser.setText(country);
            countryCodeText.setText(code);
            // The tip is shown for "+86" and hidden for other codes, but only while the phone
            // field is enabled.
            if (phoneEditText.isEnabled()) {
                if ("+86".equals(code)) {
                    showCannotGetCodeTip();
                } else {
                    hideCannotGetCodeTip();
                }
            }
            updatePhoneLengthFilter(code);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updatePhoneLengthFilter(String code) {
        if (code == null) {
            return;
        }
        // Accepts "+86" or "86". Prefix 86 caps input at 11 characters, and any other prefix
        // removes the limit.
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        InputFilter.LengthFilter filter;
        filter = new InputFilter.LengthFilter("86".equals(code) ? 11 : Integer.MAX_VALUE);
        InputFilter[] filters = new InputFilter[]{filter};
        // Replaces every existing filter on the phone field with this single one.
        phoneEditText.setFilters(filters);
    }

    @Override
    public void release() {
        // Only a running timer is cancelled and cleared. The country listener is then removed and
        // both button click listeners are detached.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        unregisterCountryCodeListener();
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(null);
        }
        if (verifyButton != null) {
            verifyButton.setOnClickListener(null);
        }
    }

    @Override
    public int getUiType() {
        return 1;
    }

    @Override
    public int getVerifyType() {
        return 4;
    }

    @Override
    public String getCid() {
        return "c_iw8mjqjd";
    }

    private void registerCountryCodeListener() {
        if (getActivity() instanceof CountryCodeHost) {
            ((CountryCodeHost) getActivity()).addListener(this);
        }
    }

    private void unregisterCountryCodeListener() {
        if (getActivity() instanceof CountryCodeHost) {
            ((CountryCodeHost) getActivity()).removeListener(this);
        }
    }

    /**
     * For example, "+852" gives "852". Text without a leading plus is returned unchanged.
     */
    private String getInterCode() {
        String countryCode = countryCodeText.getText().toString();
        if (countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        return countryCode;
    }
}
