/*
 * Runs a voice-call verification page: the user confirms or types a mobile number, requests a
 * spoken code, then submits that code. Views are bound in a posted task, after which text watchers
 * on the two inputs drive the enabled state of the send and verify buttons. Tapping send first
 * shows a confirmation dialog; confirming calls sendVoiceCodeRequest, whose success starts a
 * 60-second countdown that keeps the send button disabled. An error carrying a request code opens
 * an extra verification, and that verification's success re-sends the voice request. Submitting
 * the code goes through verify, whose outcomes return through the onNextVerify, onOtherVerify,
 * onVerifySuccess and onVerifyError callbacks.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.ActivityResponseListener;
import com.meituan.android.yoda.callbacks.VerificationStarter;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.data.RequestCodeStore;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.util.CountDownTimer;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseImageView;

import java.util.HashMap;

public class VoiceFragment extends BaseFragment {

    public View tipAfterSendView;
    public BaseEditText phoneEditText;
    public BaseImageView clearPhoneView;
    public BaseButton sendCodeButton;
    public BaseEditText codeEditText;
    public BaseImageView clearCodeView;
    public BaseButton verifyButton;

    /**
     * Preset number taken from the caller's result data; when non-empty, the phone field is
     * pre-filled and the phone watcher stops toggling the send button.
     */
    public String mobile;

    /**
     * Null when no countdown is active; a non-null running timer keeps the phone watcher from
     * re-enabling the send button.
     */
    public CountDownTimer countDownTimer;
    public AlertDialog tipDialog;

    /**
     * Shared by all four clickable views and dispatched on view id; the send button only opens the
     * help dialog, and the request itself is sent from that dialog.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int vid = view.getId();

            if (vid == R.id.yoda_sms_voice_clear_phone) {
                phoneEditText.setText("");
            } else if (vid == R.id.yoda_sms_voice_btn_send_code) {
                showHelpDialog();
            } else if (vid == R.id.yoda_sms_voice_clear_confirm_code) {
                codeEditText.setText("");
            } else if (vid == R.id.yoda_sms_voice_btn_verify) {
                // The keyboard is hidden before submitting so it does not cover the progress shown
                // by submitVoiceCode.
                KeyboardUtils.hideKeyboard(verifyButton);
                submitVoiceCode();
            }
        }
    };

    @Override
    public void onPageChanged(String page) {

    }

    @Override
    public void resetInput(boolean clear) {
        // With clear set, the code is always emptied, but a disabled phone field keeps its text.
        if (clear) {
            if (phoneEditText.isEnabled()) {
                phoneEditText.setText("");
            }
            codeEditText.setText("");
        }
    }

    @Override
    public void release() {
        // Only a running timer is cancelled and dropped; a finished timer is already nulled by
        // resetCountDown.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String getCid() {
        return "c_c177hug3";
    }

    @Override
    public int getVerifyType() {
        return 40;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments nested in another fragment cannot be retained, so retention is requested only
        // for a top-level fragment.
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
        // Binding is deferred through post, so every view field stays null until that task runs;
        // the choose-other-type callback below checks for null for this reason.
        post(() -> {
            bindViews(view);
            loadMobileFromArguments();
        });
        // 切换其他验证方式前先清除输入框焦点
        bindChooseOtherType(view, R.id.yoda_sms_voice_choose_other_type, "b_eidl1in8", () -> {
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
        // Dismissed and nulled with the view so the next view gets a fresh dialog instead of one
        // still linked to the old view.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    private void bindViews(View view) {
        tipAfterSendView = view.findViewById(R.id.yoda_sms_voice_tip_after_send);
        clearPhoneView = view.findViewById(R.id.yoda_sms_voice_clear_phone);
        setBid(clearPhoneView, "");

        phoneEditText = view.findViewById(R.id.yoda_sms_voice_editText_phone);
        // Caps the typed number at 11 characters, matching the length the 86 validity check looks
        // for.
        phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        setBid(phoneEditText, "b_20j2aot6");
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send-button state follows typed input only when no number is preset;
                // updateVerifyButton still runs in every case.
                if (TextUtils.isEmpty(mobile)) {
                    if (phoneEditText.getText().length() > 0) {
                        if (clearPhoneView.getVisibility() == View.GONE) {
                            clearPhoneView.setVisibility(View.VISIBLE);
                        }
                        if (DisplayUtils.isPhoneValid("86", phoneEditText.getText().toString())) {
                            // A valid number does not re-enable sending while a countdown is
                            // running; resetCountDown re-enables it when the countdown ends.
                            if (countDownTimer == null || !countDownTimer.isRunning()) {
                                updateSendCodeButton(true);
                            }
                        } else if (sendCodeButton.isEnabled()) {
                            updateSendCodeButton(false);
                        }
                    } else {
                        clearPhoneView.setVisibility(View.GONE);
                        if (sendCodeButton.isEnabled()) {
                            updateSendCodeButton(false);
                        }
                    }
                }
                updateVerifyButton();
            }
        });

        sendCodeButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_send_code);
        sendCodeButton.setText(DisplayUtils.getString(R.string.yoda_voice_query_code));
        setBid(sendCodeButton, "b_06ucgp03");

        codeEditText = (BaseEditText) view.findViewById(R.id.yoda_sms_voice_editText_code);
        setBid(codeEditText, "b_7o8pvkaz");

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
                // The clear icon tracks whether any code text exists, and the verify button is
                // re-evaluated on every edit.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearCodeView.setVisibility(View.VISIBLE);
                } else {
                    clearCodeView.setVisibility(View.GONE);
                }
                updateVerifyButton();
            }
        });

        clearCodeView = (BaseImageView) view.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
        setBid(clearCodeView, "");

        verifyButton = (BaseButton) view.findViewById(R.id.yoda_sms_voice_btn_verify);
        setBid(verifyButton, "b_2zo66yoa");

        clearPhoneView.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        clearCodeView.setOnClickListener(clickListener);
    }

    private void loadMobileFromArguments() {
        // Requires arguments to be set; getArguments() returning null would throw here.
        requestCode = getArguments().getString("request_code");
        if (callerInfo != null && callerInfo.result != null) {
            Object mobileObject = callerInfo.result.data.get("mobile");
            if (mobileObject != null) {
                mobile = mobileObject.toString();
            }

            // With a preset number, sending is allowed at once; otherwise both buttons start
            // disabled and the phone field gets focus and the keyboard after 300 ms.
            if (!TextUtils.isEmpty(mobile)) {
                phoneEditText.setText(mobile);
                updateSendCodeButton(true);
            } else {
                updateVerifyButton();
                updateSendCodeButton(false);
                phoneEditText.setEnabled(true);

                phoneEditText.postDelayed(() -> {
                    phoneEditText.requestFocus();
                    KeyboardUtils.showKeyboard(phoneEditText);
                }, 300);
            }
        }
    }

    /**
     * 发起获取语音验证码请求
     */
    private void sendVoiceCodeRequest() {
        if (isActivityFinishing()) {
            return;
        }

        showProgress();
        // Disabled before the request so repeated taps cannot send twice; success keeps it
        // disabled through the countdown, and a plain error re-enables it.
        updateSendCodeButton(false);
        HashMap<String, String> params = new HashMap<>();

        // The server gets a mobile parameter only for a typed number; for a preset number none is
        // added.
        if (TextUtils.isEmpty(mobile)) {
            params.put("mobile", phoneEditText.getText().toString());
        }
        sendCodeRequest(params, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, YodaResult response) {
                hideProgress();
                // If the activity finishes while the request runs, the success becomes a default
                // error toast and no UI is touched.
                if (isActivityFinishing()) {
                    DisplayUtils.showToast(getActivity(), DisplayUtils.getDefaultError().message);
                    return;
                }
                DisplayUtils.showToast(getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                startCountDown();
                codeEditText.requestFocus();
                showTipAfterSend();
                postDelayed(() -> KeyboardUtils.showKeyboard(codeEditText), 200L);
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                hideProgress();
                // handleError returning true means the error is fully handled, so nothing else
                // runs.
                if (handleError(requestCode, error, true)) {
                    return;
                }
                if (isActivityFinishing()) {
                    return;
                }

                // A request code in the error means extra verification is needed before a voice
                // code can be sent; the send button stays disabled meanwhile.
                if (!TextUtils.isEmpty(error.requestCode)) {
                    startYodaVerification(error.requestCode);
                    return;
                }
                updateSendCodeButton(true);
            }
        });
    }

    private void showTipAfterSend() {
        tipAfterSendView.setVisibility(View.VISIBLE);
    }

    /**
     * 校验用户输入验证码
     */
    private void submitVoiceCode() {
        if (isActivityFinishing()) {
            return;
        }
        showProgress();
        // Re-enabled by onNextVerify, onOtherVerify, or an onVerifyError that handleError does not
        // consume.
        setButtonEnabled(verifyButton, false);

        HashMap<String, String> params = new HashMap<>();
        params.put("voicecode", codeEditText.getText().toString());

        verify(params, verifyCallback);
    }

    @Override
    public void onNextVerify(String requestCode, int netCode, Bundle state) {
        hideProgress();
        setButtonEnabled(verifyButton, true);
    }

    @Override
    public void onOtherVerify(String requestCode, int netCode, Bundle state) {
        hideProgress();
        setButtonEnabled(verifyButton, true);
    }

    @Override
    public void onVerifySuccess(String requestCode, String jsonElement) {
        hideProgress();
    }

    @Override
    public void onVerifyError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        hideProgress();
        if (!handleError(requestCode, error, true)) {
            setButtonEnabled(verifyButton, true);
            // An unhandled verify error clears the entered code so the user types a fresh one.
            codeEditText.setText("");
        }
    }

    /**
     * 拉起额外验证，通过后重新请求语音验证码
     *
     * @param requestCode 额外验证使用的请求码
     */
    private void startYodaVerification(String requestCode) {
        if (isActivityFinishing()) {
            return;
        }
        // Each of the three outcomes removes the request code from RequestCodeStore, whether or
        // not the activity is finishing.
        ActivityResponseListener listener = new ActivityResponseListener(getActivity(), new YodaResponseListener() {
            @Override
            public void onYodaResponse(String requestCode, String response) {
                hideProgress();
                if (!isActivityFinishing()) {
                    // Success of the extra verification repeats the voice-code request, which may
                    // again lead here if the server asks for more verification.
                    sendVoiceCodeRequest();
                }
                RequestCodeStore.remove(requestCode);
            }

            @Override
            public void onCancel(String requestCode) {
                hideProgress();
                if (!isActivityFinishing()) {
                    updateSendCodeButton(true);
                }
                RequestCodeStore.remove(requestCode);
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                // Unlike the other two outcomes, progress is hidden here only while the activity
                // is still alive.
                if (!isActivityFinishing()) {
                    hideProgress();
                    if (!handleError(requestCode, error, true)) {
                        updateSendCodeButton(true);
                    }
                }
                RequestCodeStore.remove(requestCode);
            }
        });
        new VerificationStarter(getActivity(), listener).start(requestCode);
    }

    private void startCountDown() {
        updateSendCodeButton(false);
        // Any earlier timer is cancelled so two timers never both write the button text; for
        // example, 60000 ms at 1000 ms steps gives about 60 text updates.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 秒倒计时，结束时恢复按钮，每秒更新按钮文字
        countDownTimer = CountDownTimer.create(60000L, 1000L, this::resetCountDown,
                text -> sendCodeButton.setText(text));
        countDownTimer.start();
    }

    private void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The text reset is skipped once the activity is finishing, so no label is written then.
        if (!isActivityFinishing()) {
            sendCodeButton.setText(DisplayUtils.getString(R.string.yoda_voice_query_code));
        }
        // The button is re-enabled, for a preset mobile or a valid typed number, even when the
        // activity is finishing; only the text reset is skipped.
        updateSendCodeButton(!TextUtils.isEmpty(mobile)
                || DisplayUtils.isPhoneValid("86", phoneEditText.getText().toString()));
        // Nulling the field lets the phone watcher enable the send button again for a valid
        // number.
        countDownTimer = null;
    }

    /**
     * Enabled state and text colour always change together: the darker grey while active, the
     * lighter grey while disabled.
     */
    private void updateSendCodeButton(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(Color.parseColor("#666666"));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    private void updateVerifyButton() {
        // Verify is enabled only when a number is known (preset or valid typed) and the code is
        // non-empty; for example, no preset, a valid typed number and code "1234" enables it,
        // while an empty code disables it.
        if ((TextUtils.isEmpty(mobile) && !DisplayUtils.isPhoneValid("86", phoneEditText.getText().toString()))
                || TextUtils.isEmpty(codeEditText.getText())) {
            setButtonEnabled(verifyButton, false);
        } else {
            setButtonEnabled(verifyButton, true);
        }
    }

    private void showHelpDialog() {
        if (isActivityFinishing()) {
            return;
        }

        // The dialog is built once per view and reused by later calls. Its button listeners read the
        // tipDialog field, which is assigned before any click can happen.
        if (tipDialog == null) {
            FragmentActivity activity = getActivity();
            // Padding is 20 dp in pixels and halfPadding half of that, so at 2 px per dp it is 40
            // px and 20 px.
            int padding = (int) DisplayUtils.dp2px(20.0F);
            LinearLayout tipsDialogView = new LinearLayout(activity);
            tipsDialogView.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(activity);
            textView.setText(DisplayUtils.getString(R.string.yoda_voice_user_tips1));
            textView.setTextSize(Dimension.SP, 18);
            textView.setTextColor(Color.BLACK);
            textView.setPadding(padding, padding, padding, padding);
            tipsDialogView.addView(textView);
            int halfPadding = padding >> 1;

            LinearLayout buttonGroup = new LinearLayout(activity);
            buttonGroup.setOrientation(LinearLayout.HORIZONTAL);

            TextView buttonInconvenient = (TextView)LayoutInflater.from(activity).inflate(R.layout.yoda_button_effective_other_confirm, null);
            buttonInconvenient.setTextColor(((UiConfig.getInstance()).getTextColor()));
            buttonInconvenient.setPadding(padding, halfPadding, padding, halfPadding);
            buttonInconvenient.setTextSize(Dimension.SP, 14);
            buttonInconvenient.setText(DisplayUtils.getString(R.string.yoda_voice_user_tips3_inconvenient));
            // The inconvenient button only closes the dialog, and no request is sent.
            buttonInconvenient.setOnClickListener(view -> tipDialog.dismiss());
            buttonGroup.addView(buttonInconvenient);

            TextView buttonConvenient = (TextView)LayoutInflater.from(activity).inflate(R.layout.yoda_button_effective_other_confirm, null);
            buttonConvenient.setTextColor((UiConfig.getInstance()).getTextColor());
            buttonConvenient.setPadding(padding, halfPadding, padding, halfPadding);
            buttonConvenient.setText(DisplayUtils.getString(R.string.yoda_voice_user_tips2_convenient));
            buttonConvenient.setTextSize(Dimension.SP, 14);
            // The convenient button is the only path from the dialog to sendVoiceCodeRequest.
            buttonConvenient.setOnClickListener(view -> {
                tipDialog.dismiss();
                sendVoiceCodeRequest();
            });
            buttonGroup.addView(buttonConvenient);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right gravity places the button row at the dialog's trailing edge, with half padding
            // below it.
            params.gravity = Gravity.RIGHT;
            params.bottomMargin = halfPadding;
            tipsDialogView.addView(buttonGroup, params);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            tipDialog = builder.setView(tipsDialogView).create();
            // Outside taps do not close the dialog; one of its two buttons must be chosen.
            tipDialog.setCanceledOnTouchOutside(false);
        }

        tipDialog.show();
    }
}
