/*
 * Collects an eight-character birthday and submits it for verification. Every text change runs
 * updateState, which shows the clear button for any text and enables the next button only at
 * exactly eight characters. Submitting shows loading, locks the page, encodes or encrypts the text
 * and calls verify. Most of the verify callbacks unlock it again. The locked flag is shared by
 * setInteractive and updateState, so text changes while the page is locked leave the button state
 * alone. The page info request is sent at the end of onViewCreated, and its callback focuses the
 * input.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.horn.HornConfig;
import com.meituan.android.yoda.util.EncryptUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CompleteBirthdayFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseEditText birthdayInput;
    public View clearButton;
    public BaseButton nextButton;

    /**
     * True from setInteractive(false) in submitBirthday until a callback calls
     * setInteractive(true); while it is set, updateState returns early.
     */
    public boolean locked = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_completebirthday, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        birthdayInput = (BaseEditText) view.findViewById(Resources2.IdRes.yoda_completebirthday_editText);
        setBid(birthdayInput, "b_e6zw369p");
        clearButton = view.findViewById(Resources2.IdRes.yoda_completebirthday_clear_phone);

        birthdayInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Runs for every edit, including the setText("") calls in clearInput,
                // onVerifyError and onReset.
                refreshState(CompleteBirthdayFragment.this);
            }
        });

        clearButton.setOnClickListener(v -> clearInput(this, v));

        nextButton = (BaseButton) view.findViewById(Resources2.IdRes.yoda_completebirthday_verify_next);
        nextButton.setOnClickListener(v -> onSubmitClick(this, v));
        setBid(nextButton, "b_2zo66yoa");
        // The choose-other-type view is bound with its own bid, and its action clears focus from
        // the birthday input.
        bindClickListener(view, Resources2.IdRes.yoda_completebirthday_choose_other_type, "b_eidl1in8", () -> clearInputFocus(this));

        // Sent last so birthdayInput is assigned before the callback's delayed focus uses it.
        requestVerify();
    }

    public static void clearInput(CompleteBirthdayFragment f, final View v) {
        if (PatchProxy.isSupport(new Object[]{f, v}, null, changeQuickRedirect, true,
                "63e0306c9f187ebea45485b7bc0e16ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{f, v}, null,
                    changeQuickRedirect, true, "63e0306c9f187ebea45485b7bc0e16ec");
            return;
        }
        f.birthdayInput.setText("");
    }

    public static void onSubmitClick(CompleteBirthdayFragment f, final View v) {
        if (PatchProxy.isSupport(new Object[]{f, v}, null, changeQuickRedirect, true,
                "a527159f32334a24cd3b4c78b848b4bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{f, v}, null,
                    changeQuickRedirect, true, "a527159f32334a24cd3b4c78b848b4bb");
            return;
        }
        f.submitBirthday();
    }

    /**
     * Static bridge used by the anonymous TextWatcher; unlike the other helpers it has no
     * PatchProxy check.
     */
    public static void refreshState(CompleteBirthdayFragment f) {
        f.updateState();
    }

    /**
     * Accessor used by the request callback class to reach the input field.
     */
    public static BaseEditText getBirthdayInput(CompleteBirthdayFragment f) {
        return f.birthdayInput;
    }

    public static void clearInputFocus(CompleteBirthdayFragment f) {
        if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, true,
                "87049854add0386ebac4f6771ec10aa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{f}, null,
                    changeQuickRedirect, true, "87049854add0386ebac4f6771ec10aa3");
            return;
        }
        final BaseEditText input = f.birthdayInput;
        // Guards against being called before onViewCreated has assigned the field.
        if (null != input) {
            input.clearFocus();
        }
    }

    private void requestVerify() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "ffd4fd63b05ee2f4fa582a8603577849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "ffd4fd63b05ee2f4fa582a8603577849");
            return;
        }
        // The callback keeps this fragment so it can focus the input or call handleError later.
        requestPageInfo(null, new CompleteBirthdayFragment$2(this));
    }

    private void submitBirthday() {
        com.meituan.android.yoda.model.LogTracker.log(tag, "start verify.", true);

        showLoading();
        // The page is locked before verify is called, so a later callback's setInteractive(true)
        // is what unlocks it.
        setInteractive(false);
        final HashMap<String, String> params = new HashMap<>();
        // Uses the same choice as the bank card page: encode when the simple encrypt switch is on,
        // otherwise encrypt with the request code's bytes and a fixed hex constant.
        params.put("birthday", HornConfig.getInstance().isSimpleEncryptEnabled() ? EncryptUtils.encode(birthdayInput.getText().toString())
                : EncryptUtils.encrypt(birthdayInput.getText().toString(), getRequestCode().getBytes(),
                EncryptUtils.hexToBytes("15161718191a1b1c1d1e1f2021222324")));
        verify(params, verifyListener);
    }

    @Override
    public void onNextVerify(final String requestCode, final int state, final Bundle data) {
        hideLoading();
        // onNextVerify and onVerifyStateChange both unlock the input and button.
        setInteractive(true);
    }

    @Override
    public void onVerifyStateChange(final String requestCode, final int state, final Bundle data) {
        hideLoading();
        setInteractive(true);
    }

    @Override
    public void onVerifyCancel(final String requestCode) {
        //do nothing
    }

    @Override
    public void onVerifySuccess(final String requestCode, final String stepAuthToken) {
        // Only hides loading; the input and button stay locked.
        hideLoading();
    }

    @Override
    public void onVerifyError(final String requestCode, final com.meituan.android.yoda.retrofit.Error error) {
        hideLoading();
        // The page is only unlocked and the text cleared when handleError returns false. Unlocking
        // first means the text change from setText runs updateState with locked false, which hides
        // the clear button and disables next.
        if (!handleError(requestCode, error, true)) {
            setInteractive(true);
            birthdayInput.setText("");
        }
    }

    private void updateState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "d83121aca2c2476c27f9ac740225cf1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "d83121aca2c2476c27f9ac740225cf1c");
            return;
        }
        if (locked) {
            return;
        }
        // Any text at all shows the clear button; an empty field hides it.
        if (birthdayInput.getText().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        // Exactly eight characters enables next: "19900101" enables it, while seven or nine
        // characters disable it.
        if (birthdayInput.getText().length() == 8) {
            setButtonEnabled(nextButton, true);
        } else {
            setButtonEnabled(nextButton, false);
        }
    }

    private void setInteractive(final boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "21acda97774b5130b818ce339b5da23f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "21acda97774b5130b818ce339b5da23f");
            return;
        }
        // Stored as the opposite of enabled, so updateState skips work while the page is disabled.
        locked = !enabled;
        setButtonEnabled(nextButton, enabled);
        birthdayInput.setEnabled(enabled);
    }

    @Override
    public int getRequestBiz() {
        return 0;
    }

    @Override
    public void onReset(final boolean backgroundIgnored) {
        // Clears the input only when backgroundIgnored is true; the text watcher then refreshes
        // the button states.
        if (backgroundIgnored) {
            birthdayInput.setText("");
        }
    }

    @Override
    public String getPageCid() {
        return "c_9wa9xv1c";
    }

    @Override
    public int getType() {
        return 89;
    }

    @Override
    public void onShown() {
        //do nothing
    }
}
