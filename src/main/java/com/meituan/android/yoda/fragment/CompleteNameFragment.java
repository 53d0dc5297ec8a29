/*
 * Asks the user to fill in the hidden characters of a masked name. loadPrompt fetches a prompt
 * holding a message and a masked name, and applyMask turns the visible parts into prefix and
 * suffix text with input slots for the starred part. Completing the slots enables the Next button.
 * Tapping it or pressing enter calls submitName, which disables the button, encrypts the entry and
 * posts it. The verify callbacks hide loading and re-enable the button, except when handleError
 * consumes an error.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.horn.HornConfig;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.VerifyLogger;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.model.report.ReportLogger;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.EncryptUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextSuccessInputView;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class CompleteNameFragment extends BaseFragment {

    private BaseButton nextButton;
    private TextSuccessInputView nameInputView;
    private TextView promptView;

    /**
     * Matches each run of one or more asterisks. applyMask splits the masked name on it.
     */
    public static final Pattern starPattern = Pattern.compile("\\*+");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments that contain "request_code"; with no arguments this throws.
        requestCode = getArguments().getString("request_code");
        // Retains the instance across configuration changes only when the fragment is not nested.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_completename, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View v) {
        nextButton = v.findViewById(R.id.yoda_cName_btn_next);
        registerBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(this::onNextClick);
        nameInputView = v.findViewById(R.id.yoda_cn_textSuccessInputView);
        registerBid(nameInputView, "b_7t9qb9in");
        nameInputView.setInputMode(1)
                .setClearWhenDone(true)
                .setEnterListener(this::onKeyEnter)
                .setCompleteListener(this::setNextEnabled)
                .setTextListener(this::setNameText);

        bindClickView(v, R.id.yoda_cn_choose_other_type, "b_eidl1in8", null);
        promptView = v.findViewById(R.id.yoda_cn_textView2);
        loadPrompt();
        // Focus is requested 200 ms later instead of inside initViews.
        postDelayed(this::requestNameFocus, 200L);
    }

    private void requestNameFocus() {
        nameInputView.requestFocus();
    }

    private void onNextClick(View view) {
        submitName();
    }

    //setTextListener 回调记录输入
    private void setNameText(String text) {
        BehaviorRecorder.recordInput(nameInputView, text);
    }

    //setCompleteListener回调设置enable属性
    private void setNextEnabled(Boolean isComplete) {
        setViewEnabled(nextButton, isComplete.booleanValue());
        if (isComplete) {
            nextButton.requestFocus();
        }
    }

    private void onKeyEnter() {
        // Enter goes through the button's click, so keyboard and tap share one submit path.
        nextButton.performClick();
    }

    private void loadPrompt() {
        request(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String url, YodaResult result) {
                hideLoading();
                try {
                    // The prompt object is turned back into a string and parsed by Gson. A missing
                    // prompt throws here and falls through to the error handling below.
                    Prompt prompt = parsePromptJson(result.data.get("prompt").toString());
                    // Only a non-empty name builds the mask. Otherwise a status-0 result with an
                    // error goes to handleError, and anything else shows the network-error toast.
                    if (prompt != null && !TextUtils.isEmpty(prompt.name)) {
                        promptView.setText(prompt.message);
                        applyMask(prompt.name);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result.status == 0 && result.error != null) {
                    handleError(url, result.error, false);
                    return;
                }
                DisplayUtils.showToast(getActivity(), R.string.yoda_error_net);
            }

            @Override
            public void onFailure(String url, Error error) {
                hideLoading();
                handleError(url, error, false);
            }
        });
    }

    private void applyMask(String maskedName) {
        // "A**B" splits to ["A","B"] with 4-1-1=2 slots. "**B" splits to ["","B"], a leading empty
        // part, giving 2 slots after "B". "A**" loses its trailing empty part, so it becomes ["A"]
        // with 2 slots. "**" gives an empty array and nothing is applied.
        String[] spans = starPattern.split(maskedName);
        if (spans.length > 1) {
            nameInputView.setPrefixText(spans[0]).setSuffixText(spans[1])
                    .setSlotCount(maskedName.length() - spans[0].length() - spans[1].length()).relayout().requestShow();
        } else if (spans.length > 0) {
            if (maskedName.startsWith("*")) {
                nameInputView.setSuffixText(spans[0])
                        .setSlotCount(maskedName.length() - spans[0].length()).relayout().requestShow();
            } else {
                nameInputView.setPrefixText(spans[0])
                        .setSlotCount(maskedName.length() - spans[0].length()).relayout().requestShow();
            }

        }
    }


    private void submitName() {
        VerifyLogger.log(tag, "start verify.", true);
        showLoading();
        // Disabling the button blocks a second submit until a callback re-enables it.
        setViewEnabled(nextButton, false);
        HashMap<String, String> requestData = new HashMap<>();
        // Same encryption choice as the identity form, stored under "filledName".
        requestData.put("filledName",
                HornConfig.getInstance().useDefaultEncrypt()
                        ? EncryptUtils.encrypt(nameInputView.getFullStr())
                        : EncryptUtils.encrypt(nameInputView.getFullStr(), getRequestCode().getBytes(), EncryptUtils.hexToBytes("YOUR_HEX_KEY")));
        postRequest(requestData, requestUrl);
    }

    @Override
    public void onVerifyError(String url, Error error) {
        hideLoading();
        // The entry is always cleared. The button comes back only when handleError reports the
        // error as not handled.
        nameInputView.clear();
        if (!handleError(url, error, true)) {
            setViewEnabled(nextButton, true);
        }
    }

    @Override
    public void onInputReset(boolean success) {
        // Clears the entry only when the reset succeeded.
        if (success) {
            nameInputView.clear();
        }
    }

    @Override
    public void onVerifySuccess(String url, String token) {
        hideLoading();
    }

    @Override
    public void onNextVerify(String url, int requestCode, Bundle args) {
        hideLoading();
        setViewEnabled(nextButton, true);
    }

    @Override
    public void onSwitchVerify(String url, int status, Bundle args) {
        hideLoading();
        setViewEnabled(nextButton, true);
    }

    @Override
    public void onCancel(String url) {

    }

    /**
     * Returns null when Gson fails, after reporting the raw JSON. The caller treats null like a
     * prompt without a name.
     */
    private Prompt parsePromptJson(String strJson) {
        Prompt prompt = null;
        try {
            prompt = new Gson().fromJson(strJson, new TypeToken<Prompt>() {
            }.getType());
        } catch (Exception e) {
            ReportLogger.getInstance().log(DisplayUtils.getString(R.string.yoda_complete_name_info_error), this, strJson);
            e.printStackTrace();
        }
        return prompt;
    }

    @Override
    public int getPageStatus() {
        return 100;
    }

    @Override
    public String getModuleConfig() {
        return "c_03dwpoxt";
    }

    @Override
    public void release() {
        // Null checks let release run even if the views were never created.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }
        if (nameInputView != null) {
            nameInputView.resetComposing();
        }
        if (promptView != null) {
            nameInputView.resetComposing();
        }
    }

    @Override
    public int getStyleFlags() {
        return 0;
    }
}
