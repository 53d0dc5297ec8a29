/*
 * Collects a six-character identity entry in a slotted input and submits it encrypted. After the
 * view is created, initViews configures the input and calls loadPrompt, which requests the prompt
 * and writes the returned name, partly in red, into the tips text. Filling every slot fires
 * submitIdCard, which shows loading, encrypts the entry and posts it to requestUrl. The server's
 * outcome comes back through the onVerify*, onNextVerify and onSwitchVerify callbacks, which hide
 * the loading indicator again.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.horn.HornConfig;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.model.VerifyLogger;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.EncryptUtils;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.TextInputView;

import java.util.HashMap;
import java.util.Map;

public class CompleteIDCardFragment extends BaseFragment {
    private TextInputView idInputView;
    private BaseTextView tipsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.yoda_fragment_complete_idcard_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        tipsView = view.findViewById(R.id.tv_complete_id_tips);
        idInputView = view.findViewById(R.id.text_input_enter_id);
        // Sizes are converted from dp to pixels. With setHideKeyboardOnFull and the full listener,
        // filling the last slot hides the keyboard and calls submitIdCard, so there is no separate
        // submit button.
        idInputView.setFrameColor(Color.parseColor("#999999"))
                .setFilledColor(Color.parseColor("#000000"))
                .setStrokeWidth(DisplayUtils.dpToPx(0.5f))
                .setSlotSpacing(DisplayUtils.dpToPx(11.0f))
                .setSlotWidth(DisplayUtils.dpToPx(37.0f))
                .setTextSize(DisplayUtils.dpToPx(27.0f))
                .setSlotStyle(1)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                .setSubmitListener(this::onKeyEnter)
                .setHideKeyboardOnFull(true)
                .requestKeyboard()
                .setFullListener(this::submitIdCard)
                .setValueListener(this::setIdText);
        // The slot count is set outside the chain. Six slots means the full listener fires only
        // after six characters are entered.
        idInputView.setSlotCount(6);
        // Runs after the input is wired, so a prompt failure reaches handleError with the input
        // already usable.
        loadPrompt();
    }

    /**
     * The value listener forwards every change of the entry to BehaviorRecorder.
     */
    private void setIdText(String text) {
        BehaviorRecorder.recordInput(idInputView, text);
    }

    private void submitIdCard(Boolean success) {
        // Only a true flag from the full listener starts verification; false is ignored.
        if (success) {
            Statistics.getChannel("techportal").writeModelClick(AppUtil.generatePageInfoKey(this), "b_techportal_yz44ewby_mc", null, "c_techportal_ncwddppu");
            VerifyLogger.log(tag, "start verify.", true);
            showLoading();
            idInputView.clearFocus();
            HashMap<String, String> hashMap = new HashMap<>();
            // The HornConfig flag picks default encryption, or keyed encryption that uses the
            // request code's bytes and a hex-decoded key. Either way the ciphertext goes under
            // "identity".
            hashMap.put("identity",
                    HornConfig.getInstance().useDefaultEncrypt()
                            ? EncryptUtils.encrypt(idInputView.getFullStr())
                            : EncryptUtils.encrypt(idInputView.getFullStr(), getRequestCode().getBytes(), EncryptUtils.hexToBytes("YOUR_HEX_KEY")));
            // The reply is not handled here; it arrives through the onVerify* and related
            // callbacks below.
            postRequest(hashMap, requestUrl);
        }
    }

    @Override
    public int getPageStatus() {
        return 110;
    }

    @Override
    public String getModuleConfig() {
        return "c_techportal_ncwddppu";
    }

    /**
     * The keyboard's enter key only logs, because submission is driven by the full listener.
     */
    private void onKeyEnter() {
        Log.d(tag, "keyEnter: ");
    }

    private void loadPrompt() {
        showLoading();
        // Sends a request with no parameters and shows loading until one of the two callbacks
        // hides it.
        request(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String url, YodaResult result) {
                hideLoading();
                try {
                    // This is an unchecked cast. A missing data map, or a prompt that is not a
                    // map, throws, and the catch below keeps the default tips.
                    Map<String, Object> promptInfo = (Map<String, Object>) result.data.get("prompt");
                    if (promptInfo != null) {
                        String username = (String) promptInfo.get("name");
                        if (!TextUtils.isEmpty(username)) {
                            String maskedUserName = String.format(DisplayUtils.getString(R.string.yoda_complete_id_verify_tips), username);
                            SpannableStringBuilder sp = new SpannableStringBuilder(maskedUserName);
                            // The span starts at character 5 and ends before 5 + 2 + name length.
                            // For a 3-character name that colours characters 5 to 9. If the
                            // formatted text is shorter than that, setSpan throws and the catch
                            // leaves the tips unchanged.
                            sp.setSpan(new ForegroundColorSpan(Color.RED), 5, 5 + 2 + username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (tipsView != null) {
                                tipsView.setText(sp);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // malformed prompt data leaves the tips unchanged
                }
            }

            @Override
            public void onFailure(String url, Error error) {
                hideLoading();
                // Passes false to handleError, unlike onVerifyError, which passes true.
                handleError(url, error, false);
            }
        });

    }

    @Override
    public void onInputReset(boolean success) {

    }

    @Override
    public void onVerifyError(String url, Error error) {
        hideLoading();
        // Shows the server message as a toast only when shouldShowError allows it. After that,
        // handleError runs and the input is cleared on every path, so the user re-enters all six
        // characters.
        boolean errorShow = shouldShowError(url, error);
        if (errorShow) {
            DisplayUtils.showToast(getActivity(), error.message);
            idInputView.clearInput();
        }
        boolean handle = handleError(url, error, true);
        if (!handle) {
            idInputView.clearInput();
        }
        idInputView.clearInput();
    }

    @Override
    public void onVerifySuccess(String url, String token) {
        hideLoading();
    }

    @Override
    public void onNextVerify(String url, int requestCode, Bundle args) {
        hideLoading();
    }

    @Override
    public void onCancel(String url) {

    }


    @Override
    public void onSwitchVerify(String url, int status, Bundle args) {
        hideLoading();
    }

    @Override
    public void release() {
        // Delegates cleanup to the input view and assumes initViews has already run.
        idInputView.release();
    }

    @Override
    public int getStyleFlags() {
        return 0;
    }

}
