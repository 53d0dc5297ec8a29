/*
 * Runs the SMS-code step of binding a phone. It sends a verification SMS to the number held by the
 * base fragment, shows where the SMS went, runs a resend countdown and starts the bind request
 * once code entry completes. ensureSmsRequest builds the send service during initData. initViews
 * then either fires that service or restores a countdown that is still running. A successful send
 * stores the returned action and request code in the adapter and in static fields, so a recreated
 * fragment can reuse them. SmsCountdownHelper, keyed by bindKey, calls back onCountdownTick and
 * onCountdownFinish to update the send button.
 */
package com.meituan.passport.bindphone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.singleton.SingletonProvider;
import com.meituan.passport.PassportServiceProvider;
import com.meituan.passport.R;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.clickaction.ValueHolder;
import com.meituan.passport.converter.ErrorConverter;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.ErrorLogHelper;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.service.PassportService;
import com.meituan.passport.service.ServiceType;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.SmsCountdownHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.TextButton;
import com.meituan.passport.view.VerificationFrameView;
import com.sankuai.common.utils.ColorUtils;
import com.sankuai.common.utils.NumberUtils;

public class DynamicBindPhoneFragment extends BaseBindPhoneFragment implements SmsCountdownHelper.Callback {

    /**
     * Static, so the value outlives any single fragment instance; initViews reads it back when it
     * restores a countdown that has not ended.
     */
    public static int countdownSeconds;
    /**
     * Static cache of the last request code; when it is empty, initViews sends a new SMS instead
     * of restoring.
     */
    public static String requestCode = "";
    public PassportService<MobileParams, SmsResult> smsRequest;
    public VerificationFrameView.VerifyListener verifyListener;
    public TextButton sendButton;
    public TextView phoneNumberView;

    public ResultConverter<SmsResult> smsCallback;

    public DynamicBindPhoneFragment() {

        // Runs when the code input reports a complete entry. It hides the keyboard and starts the
        // bind request with the parameters taken from the input.
        verifyListener = new VerificationFrameView.VerifyListener() {
            @Override
            public void onVerify() {
                Utils.hideSoftInput(DynamicBindPhoneFragment.this);
                createBindRequest(binding.getParam()).start();
            }
        };

        smsCallback = new ResultConverter<SmsResult>() {
            @Override
            public void onSuccess(SmsResult smsResult) {
                phoneNumberView.setText(Utils.formatString(getContext(), R.string.passport_sms_will_send_to_mobile, getFormattedMobile()));
                binding.requestFocus();
                // The chained assignment copies the server's action into both the adapter and the
                // static cache. The next line does the same for the request code, so a later
                // initViews can restore both.
                adapter.action = countdownSeconds = smsResult.action;
                adapter.requestCode = ValueHolder.of(requestCode = smsResult.requestCode);
                p7();
                binding.onSmsSent();
            }
        };
    }

    // Starts the resend countdown for the current bind key.
    public final void p7() {
        smsCache.start(bindKey);
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Skips view updates while the fragment is not attached to an activity.
        if (isAdded()) {
            // Values above 59 show the plain send label and allow clicks. Otherwise, for example
            // seconds = 30, the retry hint is formatted with 30 and clicks are blocked.
            if (seconds > 59) {
                sendButton.setText(R.string.passport_bindmobile_message_send);
                sendButton.setClickable(true);
                sendButton.setTextColor(ColorUtils.parseColor("", Color.BLACK));
            } else {
                String sendSmsHint = String.format(Utils.getString(R.string.passport_bindmobile_retry_delay_certain_seconds), seconds);
                sendButton.setText(sendSmsHint);
                sendButton.setClickable(false);
                sendButton.setTextColor(ColorUtils.parseColor("", Color.BLACK));
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Built here because initViews calls smsRequest.start() with no null check.
        ensureSmsRequest();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        sendButton = view.findViewById(R.id.send_code_and_time_btn);
        sendButton.setClickAction(new ClickAction() {
            @Override
            public void onClick(View view) {
                PassportManager.getInstance().reportSendClick(getContext(), getPageKey(loginType));
                // Clears any earlier error and resets the label before a manual resend.
                errorTipsView.setText("");
                sendButton.setText(R.string.passport_bindmobile_message_send);
                smsRequest.start();
            }
        });

        binding = view.findViewById(R.id.input_dynamic_code);
        binding.setup(loginType, "", "");
        binding.setVerifyListener(verifyListener);
        binding.addTextChangeListener(new PassportEditText.TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                FragmentActivity activity = getActivity();
                // Any non-empty input makes a hosting BindPhoneActivity turn dynamic retain off.
                // Empty input and other hosts are ignored.
                if (activity instanceof BindPhoneActivity && !TextUtils.isEmpty(s)) {
                    ((BindPhoneActivity) activity).setDynamicRetain(false);
                }
            }
        });
        binding.setLength(6);
        errorTipsView = view.findViewById(R.id.passport_error_tips);
        phoneNumberView = view.findViewById(R.id.phone_number);
        // Countdown state is kept per country; for example, countryId "86" gives the key
        // "BIND_PHONE_86".
        bindKey = "BIND_PHONE_" + countryId;
        smsCache = new SmsCountdownHelper(countryId, this);
        // A finished or expired countdown, or an empty cached request code, clears the old state
        // and sends a fresh SMS. Otherwise the cached action and code go back into the adapter,
        // the countdown restarts and the input is told an SMS was already sent.
        if (smsCache.isFinished(bindKey) || smsCache.isExpired(bindKey) || TextUtils.isEmpty(requestCode)) {
            smsCache.clear(bindKey);
            countdownSeconds = 0;
            requestCode = "";
            errorTipsView.setText("");
            smsRequest.start();
        } else {
            adapter.action = countdownSeconds;
            adapter.requestCode = ValueHolder.of(requestCode);
            p7();
            phoneNumberView.setText(Utils.formatString(getContext(), R.string.passport_sms_will_send_to_mobile, getFormattedMobile()));
            binding.onSmsRestored();
        }
        if (!TextUtils.isEmpty(getFormattedMobile())) {
            setupPhoneNumberView(phoneNumberView, loginType, "");
        }
    }

    public String getFormattedMobile() {
        // countryId is parsed with 86 passed as the fallback. The formatter picked by that number
        // formats phoneNumber, giving "+86 " followed by the formatted number when countryId is
        // "86".
        int areaIndex = NumberUtils.parseInt(countryId, 86);
        return "+" + countryId + " " + PassportServiceProvider.getInstance().getPhoneFormatter(areaIndex).format(phoneNumber);
    }

    public final PassportService ensureSmsRequest() {
        // The service is built only once. Later calls return the same object, whose parameters
        // hold the countryId, phoneNumber, ticket and loginType captured at this moment.
        if (smsRequest == null) {
            smsRequest = PassportServiceProvider.getInstance().createService(ServiceType.TYPE_BP_SEND_SMS_CODE);
            smsRequest.setContainer(this);
            MobileParams params = new MobileParams();
            params.type = ServiceType.TYPE_BP_SEND_SMS_CODE;
            params.mobile = ValueHolder.of(new Mobile(countryId, phoneNumber));
            params.addParam("ticket", ValueHolder.of(ticket));
            params.addParam("loginType", ValueHolder.of(loginType));
            smsRequest.setParams(params);
            smsRequest.setSuccessCallback(smsCallback);
            smsRequest.setErrorCallback(new ErrorConverter() {
                @Override
                public boolean onError(ApiException error, boolean canRetry) {
                    // The destination hint is shown even on failure. The error message appears
                    // only when an exception object is passed, and every failure is reported to
                    // the error log.
                    phoneNumberView.setText(Utils.formatString(getContext(), R.string.passport_sms_will_send_to_mobile, getFormattedMobile()));
                    if (error != null) {
                        errorTipsView.setText(error.getMessage());
                    }
                    ErrorLogHelper.report("三方绑定获取短信失败");
                    return false;
                }
            });
        }
        return smsRequest;
    }

    public void applyRequestCode(SmsRequestCode smsRequestCode) {
        // Does nothing if the adapter or the argument is null. Unlike the success callback, it
        // leaves the static cache untouched.
        if (adapter != null && smsRequestCode != null) {
            adapter.action = smsRequestCode.action;
            adapter.requestCode = ValueHolder.of(smsRequestCode.value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the countdown helper that initViews created.
        smsCache.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.passport_fragment_dynamic_code_input_bindphone;
    }

    @Override
    public void onResume() {
        super.onResume();
        PassportManager.getInstance().reportPageView(getPageKey(loginType), "");
    }

    @Override
    public void onCountdownFinish() {
        if (isAdded()) {
            sendButton.setText(R.string.passport_bindmobile_message_send);
            sendButton.setTextColor(ColorUtils.parseColor("", Color.BLACK));
            sendButton.setClickable(true);
            // Stops the stored countdown for this key once it has run out, after re-enabling the
            // send button.
            smsCache.stop(bindKey);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.hideSoftInput(this);
        // The stored countdown for this key is stopped and discarded only while a user is logged
        // in; otherwise it is kept for the next visit.
        if (UserCenter.getInstance(SingletonProvider.getContext()).isLogin()) {
            smsCache.stop(bindKey);
            smsCache.clear(bindKey);
        }
    }

    /**
     * Resets both statics. Because requestCode becomes empty, the next initViews sends a new SMS
     * instead of restoring the old one.
     */
    public static void clearCachedCode() {
        countdownSeconds = 0;
        DynamicBindPhoneFragment.requestCode = "";
    }
}
