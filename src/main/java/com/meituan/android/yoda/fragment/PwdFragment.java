/*
 * Shows a payment password entry screen and submits the entered digits for verification. onCreate
 * reads the request code from the arguments, and onViewCreated wires a numeric, masked password
 * field and a next button. startVerify turns the full input into a single "payhash" value and
 * passes it to verify with the inherited verifyListener. The verify callbacks hide the progress
 * indicator and set the button state: success and finish re-enable it, while an error the base
 * handler does not absorb clears the field, disables the button and refocuses the field.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 支付密码
 */
public final class PwdFragment extends BaseFragment {

    /**
     * Shared by all instances and checked at the top of most methods. When PatchProxy.isSupport
     * accepts it along with that method's digest string, the call goes to
     * PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // views
    public TextInputView inputView;
    /**
     * Both views stay null until onViewCreated assigns them, which is why releaseViews checks them
     * first. The static callbacks reach them through the fragment passed in.
     */
    public BaseButton nextButton;

    @Override
    public String getPageTag() {
        return "c_gw10k5yb";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so arguments have to be set before onCreate runs.
        this.requestCode = getArguments().getString("request_code");
        // Android does not allow nested child fragments to be retained, so only a top-level
        // instance keeps itself across configuration changes.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_pwd, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取view
        nextButton = (BaseButton) view.findViewById(R.id.yoda_pwd_btn_next);
        bindBid(nextButton, "b_2zo66yoa");

        nextButton.setOnClickListener(PwdNextClickListener.create(this));
        // 密码
        inputView = (TextInputView) view.findViewById(R.id.yoda_pwd_textInputView);
        bindBid(inputView, "b_ydwuc8q0");

        // Input is capped at 6 characters, typed on a number keyboard, masked, and drawn as boxes.
        // Autofocus here works together with the delayed focus request scheduled below.
        inputView.setMaxLength(6).useNumberKeyboard().usePasswordMode().useBoxStyle().setAutoFocus(true)
                .setOnInputCompleteListener(PwdInputCompleteListener.create(this))
                .setOnTextChangeListener(PwdTextChangeListener.create(this));

        // 点击切换验证方式.
        setupChildView(view, R.id.yoda_pwd_choose_other_type, "b_eidl1in8", null);
        // 延迟聚焦输入框
        runDelayed(PwdFocusRunnable.create(this), 200L);
    }

    public static void onNextClicked(PwdFragment pwdFragment, View view) {
        Object[] objArr = {pwdFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "05a822a3022ab43ef36b257a1c480686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "05a822a3022ab43ef36b257a1c480686");
        } else {
            pwdFragment.startVerify();
        }
    }

    public static void onInputComplete(PwdFragment pwdFragment, Boolean bool) {
        Object[] objArr = {pwdFragment, bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ac2bd3581eaa0122d7b74890fe40979", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ac2bd3581eaa0122d7b74890fe40979");
            return;
        }
        // A true flag enables the next button and moves focus onto it. A false flag disables the
        // button and leaves focus unchanged.
        pwdFragment.setButtonEnabled(pwdFragment.nextButton, bool.booleanValue());
        if (bool.booleanValue()) {
            pwdFragment.nextButton.requestFocus();
        }
    }

    public static void onTextChanged(PwdFragment pwdFragment, String str) {
        Object[] objArr = {pwdFragment, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2754e0772300ea4295f6c283e19b653d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2754e0772300ea4295f6c283e19b653d");
        } else {
            // Every text change passes the field and its current text to BehaviorRecorder.record.
            // The text itself is not stored here.
            com.meituan.android.yoda.model.behavior.BehaviorRecorder.record(pwdFragment.inputView, str);
        }
    }

    public static void requestInputFocus(PwdFragment pwdFragment) {
        Object[] objArr = {pwdFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "509f2c867d13a5b00a66b384fd7f96fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "509f2c867d13a5b00a66b384fd7f96fd");
        } else {
            pwdFragment.inputView.requestFocus();
        }
    }

    private void startVerify() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8787c16b2b637ead505949604f9ae7a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8787c16b2b637ead505949604f9ae7a9");
            return;
        }
        com.meituan.android.yoda.model.Logger.log(this.logTag, "start verify.", true);
        // The progress indicator is shown and the button disabled before the request starts, so
        // the button stays off until a verify callback turns it back on.
        showProgress();
        // 禁用按钮
        setButtonEnabled(nextButton, false);
        final HashMap<String, String> hashMap = new HashMap<>();
        // With the flag on, payhash is CryptoUtil.hash of the full entered text. With it off,
        // payhash is CryptoUtil.encrypt of that text, using the request code's bytes in the
        // platform default charset and a key decoded from hex. Either way, for example six entered
        // digits, the map holds exactly one entry.
        if (com.meituan.android.yoda.horn.HornConfig.getInstance().isNewPayHashEnabled()) {
            hashMap.put("payhash", com.meituan.android.yoda.util.CryptoUtil.hash(inputView.getFullStr()));
        } else {
            hashMap.put("payhash", com.meituan.android.yoda.util.CryptoUtil.encrypt(inputView.getFullStr(), getRequestCode().getBytes(),
                    com.meituan.android.yoda.util.CryptoUtil.hexToBytes("REPLACE_WITH_PAY_HASH_KEY_HEX")));
        }
        // verifyListener is not declared in this class, so it comes from BaseFragment along with
        // verify itself.
        verify(hashMap, this.verifyListener);
    }

    @Override
    public void onVerifySuccess(final String str, int i, Bundle bundle) {
        Object[] objArr = {str, Integer.valueOf(i), bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daf55cbbe46282110172ee8cbba3960b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daf55cbbe46282110172ee8cbba3960b");
            return;
        }
        // Undoes the state set by startVerify by hiding progress and re-enabling the button. The
        // entered digits are left in place.
        hideProgress();
        setButtonEnabled(this.nextButton, true);
    }

    @Override
    public void onVerifyFinished(final String str, int i, Bundle bundle) {
        Object[] objArr = {str, Integer.valueOf(i), bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce1e5d820d201f49707417184cef548c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce1e5d820d201f49707417184cef548c");
            return;
        }
        hideProgress();
        setButtonEnabled(this.nextButton, true);
    }

    @Override
    public int getButtonType() {
        return 0;
    }

    /**
     * Only the progress indicator is hidden here. The button and the field keep their current
     * state.
     */
    @Override
    public void onInputResult(final String str, final String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aedf0e4c8fe3ba5bd9aafd78c9e3004", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aedf0e4c8fe3ba5bd9aafd78c9e3004");
            return;
        }
        hideProgress();
    }

    @Override
    public int getRequestType() {
        return 18;
    }

    /**
     * Code changes are ignored on this screen.
     */
    @Override
    public void onCodeChanged(String str) {
    }

    @Override
    public void onVerifyError(final String str, com.meituan.android.yoda.retrofit.Error error) {
        Object[] objArr = {str, error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dae8437456f2eecd92c0b7dac753cd24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dae8437456f2eecd92c0b7dac753cd24");
            return;
        }
        hideProgress();
        // Passing true lets the base handler take over. When it reports the error as handled, the
        // entered digits and the button state are kept as they are.
        boolean handled = handleError(str, error, true);
        // 错误未被处理时才清空输入框
        if (!handled) {
            setButtonEnabled(this.nextButton, false);
            clearInputAndDisable();
            this.inputView.requestFocus();
        }
    }

    /**
     * Empties the field and disables the button. onVerifyError calls this right after disabling
     * the button itself, then requests focus for the field.
     */
    private void clearInputAndDisable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4221a540072c28af77aaf9430bb1b22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4221a540072c28af77aaf9430bb1b22");
            return;
        }
        // 清空inputView
        this.inputView.clearInput();
        // 禁用按钮
        setButtonEnabled(this.nextButton, false);
    }

    /**
     * A change to loading (z true) wipes any entered digits. A change back to not loading leaves
     * the field untouched.
     */
    @Override
    public void onLoadingChanged(boolean z) {
        if (z) {
            this.inputView.clearInput();
        }
    }

    @Override
    public void releaseViews() {
        // The null checks cover a release that happens before onViewCreated has assigned the
        // views. Clearing the click listener drops the button's reference to the listener built
        // around this fragment.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(null);
        }
        if (this.inputView != null) {
            this.inputView.release();
        }
    }
}
