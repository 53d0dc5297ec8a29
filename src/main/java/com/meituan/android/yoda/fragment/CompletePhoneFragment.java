/*
 * Asks the user to fill in the hidden digits of a masked phone number. Once the views are bound,
 * it requests prompt data, parses its "prompt" JSON into a Prompt and lays out the input with the
 * visible digits as fixed prefix or suffix and one slot per masked digit. Filling every slot
 * enables the next button and clicks it. The click sends the completed number through
 * submitRequest, and the result callbacks close the loading state. The nextButton and phoneInput
 * fields are set in bindViews, and every later callback that touches them relies on that having
 * run.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.behavior.InputBehaviorRecorder;
import com.meituan.android.yoda.model.report.AnalyticsReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 补全手机号验证
 * Prompt 中的手机号为带*的掩码格式
 */
public final class CompletePhoneFragment extends BaseFragment {

    /**
     * Matches each run of one or more asterisks, so splitting on it yields the visible parts of
     * the mobile number.
     */
    public static final Pattern asteriskPattern = Pattern.compile("\\*+"); // 识别掩码
    public BaseButton nextButton;
    public TextInputView phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs getArguments() to be non-null, or this line throws.
        requestCode = getArguments().getString("request_code");
        // 如果没有父fragment，保留实例
        if (getParentFragment() == null) {
            // Android only allows retaining top-level fragments, so nested instances skip this.
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_completephone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public int getScene() {
        return 87;
    }

    @Override
    public String getPageCode() {
        return "c_03dwpoxt";
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onStatus(String message) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Starts every return to this page with empty slots.
            phoneInput.clear();
        }
    }

    @Override
    public void releaseViews() {
        // Both checks guard against release running before bindViews has assigned the views.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }
        if (phoneInput != null) {
            phoneInput.hideKeyboard();
        }
    }

    private void bindViews(View view) {
        nextButton = (BaseButton) view.findViewById(R.id.yoda_cPhone_btn_next);
        reportView(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(v -> submitFilledMobile());

        phoneInput = (TextInputView) view.findViewById(R.id.yoda_cp_textInputView);
        reportView(phoneInput, "b_7t9qb9in");
        // Each setter returns the view, so the listeners are chained onto one instance.
        phoneInput.setInputType(2)
                .setSubmitListener(text -> InputBehaviorRecorder.record(phoneInput, text))
                .setHideKeyboardOnFull(true)
                .setFullListener(full -> {
                    // The button is enabled only while all slots are filled.
                    setButtonEnabled(nextButton, full.booleanValue());
                    if (full) {
                        nextButton.requestFocus();
                    }
                })
                .setValueListener(() -> nextButton.performClick());

        bindOptionalView(view, R.id.yoda_cp_choose_other_type, "b_eidl1in8", null);

        loadPrompt();

        // Focus is delayed by 200 ms rather than requested at once during binding.
        postDelayed(() -> phoneInput.requestFocus(), 200L);
    }

    private void loadPrompt() {
        requestData(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, YodaResult result) {
                dismissLoading();
                // 自动填充手机号
                try {
                    // A missing data map or "prompt" key throws here, and the catch sends the flow
                    // to the error branch below.
                    Prompt prompt = parsePromptJson(result.data.get("prompt").toString());
                    if (prompt != null && !TextUtils.isEmpty(prompt.mobile)) {
                        showMaskedMobile(prompt.mobile);
                        // Returning skips the error handling, which applies only when no usable
                        // mobile was found.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A status of 0 with an error object goes to handleError, and any other case shows
                // the network error toast.
                if (result.status == 0 && result.error != null) {
                    handleError(requestCode, result.error, false);
                } else {
                    DisplayUtils.showToast(getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onFailure(String requestCode, Error error) {
                dismissLoading();
                handleError(requestCode, error, false);
            }
        });
    }

    private void showMaskedMobile(String mobile) {
        String[] strings = asteriskPattern.split(mobile);
        // For "138****5678", the split gives ["138", "5678"], so the slot count is 11 - 3 - 4 = 4.
        if (strings.length > 1) { // 混合
            phoneInput.setPrefix(strings[0])
                    .setSuffix(strings[1])
                    .setSlotCount(mobile.length() - strings[0].length() - strings[1].length())
                    .relayout().requestKeyboard();
        } else if (strings.length > 0) { // 单侧掩码
            if (mobile.startsWith("*")) {
                phoneInput.setSuffix(strings[0])
                        .setSlotCount(mobile.length() - strings[0].length())
                        .relayout().requestKeyboard();
            } else {
                // For "138****", the trailing empty part is dropped, leaving ["138"], so the
                // prefix is "138" and there are 7 - 3 = 4 slots. An all-asterisk value splits to
                // an empty array, and nothing is laid out.
                phoneInput.setPrefix(strings[0])
                        .setSlotCount(mobile.length() - strings[0].length())
                        .relayout().requestKeyboard();
            }
        }
    }

    private void submitFilledMobile() {
        showLoading();
        // Disabled until a result arrives, so a second tap cannot send a duplicate request.
        setButtonEnabled(nextButton, false);
        HashMap<String, String> data = new HashMap<>();
        // The completed string is sent under the key "filledMobile".
        data.put("filledMobile", phoneInput.getFullStr());
        submitRequest(data, requestUrl);
    }

    @Override
    public void onSuccessCode(String requestCode, int code, Bundle payload) {
        dismissLoading();
        setButtonEnabled(nextButton, true);
    }

    @Override
    public void onAlternateCode(String requestCode, int code, Bundle payload) {
        dismissLoading();
        setButtonEnabled(nextButton, true);
    }

    @Override
    public void onPreCheck(String preRequestCode, String requestCode) {
        // Unlike the other callbacks, this one leaves the button disabled.
        dismissLoading();
    }

    @Override
    public void onError(String requestCode, Error error) {
        dismissLoading();
        // The button is re-enabled only when handleError returns false.
        if (!handleError(requestCode, error, true)) {
            setButtonEnabled(nextButton, true);
        }
    }

    private Prompt parsePromptJson(String s) {
        try {
            Gson gson = new Gson();
            // A parse failure is reported with the raw string and yields null, which the caller
            // treats as no prompt.
            return (Prompt) gson.fromJson(s, new TypeToken<Prompt>() {
            }.getType());
        } catch (Exception e) {
            AnalyticsReporter.getInstance()
                    .reportErrorResponse(DisplayUtils.getString(R.string.yodas_complete_phone_tips2), this, s);
            e.printStackTrace();
            return null;
        }
    }
}
