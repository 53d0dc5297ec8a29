/*
 * Shows an image captcha in a dialog and submits what the user types. onViewCreated binds the
 * views, reads request_code and pre_request_code from the arguments and starts the first image
 * load. CaptchaImageLoader reports to a CaptchaImageCallback, which uses the static accessors here
 * to fill the image, title and input and to hide the spinner. Confirm disables itself and hands
 * the text to CaptchaVerifier; the result comes back through onVerifySuccess or onVerifyError, and
 * both re-enable the button. Tapping the image, or error 121020, fetches a fresh image, and
 * clearViews drops view references so late callbacks find null.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.callbacks.CaptchaVerifier;
import com.meituan.android.yoda.callbacks.PreRequestCodeListener;
import com.meituan.android.yoda.config.ErrorCodeConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.model.AnalyticsReporter;
import com.meituan.android.yoda.network.CaptchaImageLoader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class CaptchaDialogFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseEditText inputView;

    public BaseImageView captchaImage;

    public View loadingView;

    public TextView titleView;

    public TextView leftButton;

    public TextView rightButton;

    /**
     * These static accessors let CaptchaImageCallback reach the views; image, input and title
     * return null once clearViews has run.
     */
    public static BaseImageView getCaptchaImage(CaptchaDialogFragment fragment) {
        return fragment.captchaImage;
    }

    /**
     * Gives CaptchaImageCallback access to the private showLoading.
     */
    public static void setLoadingVisible(CaptchaDialogFragment fragment, boolean visible) {
        fragment.showLoading(visible);
    }

    public static BaseEditText getInputView(CaptchaDialogFragment fragment) {
        return fragment.inputView;
    }

    public static TextView getTitleView(CaptchaDialogFragment fragment) {
        return fragment.titleView;
    }

    @Override
    public String getPageName() {
        return "c_dg0f08gv";
    }

    @Override
    public int getDialogType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(0, Resources2.StyleRes.YodaAlertDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated unattached (false) because the fragment host adds the returned
        // view itself; the value returned by super is not used.
        return inflater.inflate(Resources2.LayoutRes.yoda_fragment_captcha, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because initViews sets listeners on captchaImage and the
        // buttons, which would still be null otherwise.
        bindViews(view);
        initViews();
    }

    /**
     * Only the image, input and title are released; loadingView and both buttons stay set, so
     * showLoading and setConfirmEnabled still run after this.
     */
    @Override
    public void clearViews() {
        if (captchaImage != null) {
            // Removing the listener drops the lambda that holds the fragment through the view.
            captchaImage.setOnClickListener(null);
            captchaImage = null;
        }
        if (inputView != null) {
            inputView = null;
        }
        if (titleView != null) {
            titleView = null;
        }
    }

    @Override
    public void hideKeyboard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d6a163bee2e15b5755b9af175527e5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d6a163bee2e15b5755b9af175527e5c");
            return;
        }
        // The input's soft keyboard is hidden before the base class does its own part.
        KeyboardUtils.hideSoftInput(inputView);
        super.hideKeyboard();
    }

    @Override
    public void onDestroy() {
        // Clears the inherited currentInstance reference before the base class tears down.
        currentInstance = null;
        super.onDestroy();
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(Resources2.IdRes.yoda_captcha_title);
        captchaImage = (BaseImageView) view.findViewById(Resources2.IdRes.yoda_captcha_image);
        loadingView = view.findViewById(Resources2.IdRes.yoda_captcha_loading_progress);
        inputView = (BaseEditText) view.findViewById(Resources2.IdRes.yoda_captcha_input);
        // 10dp converted to pixels, used as padding on all four sides of both buttons.
        int padding = (int) DisplayUtils.dp2px(10.0f);
        leftButton = (TextView) view.findViewById(Resources2.IdRes.yoda_captcha_left_btn);
        leftButton.setText(DisplayUtils.getString(Resources2.StringRes.yoda_captcha_dialog_negative_button));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 14sp.
        leftButton.setTextSize(2, 14.0f);
        leftButton.setPadding(padding, padding, padding, padding);
        leftButton.setTextColor(UiConfig.getInstance().getButtonTextColor());
        rightButton = (TextView) view.findViewById(Resources2.IdRes.yoda_captcha_right_btn);
        rightButton.setText(DisplayUtils.getString(Resources2.StringRes.yoda_captcha_dialog_confirm_button));
        rightButton.setPadding(padding, padding, padding, padding);
        rightButton.setTextSize(2, 14.0f);
        rightButton.setTextColor(UiConfig.getInstance().getButtonTextColor());
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bafc0086dc1866dcf63ce006a397563e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bafc0086dc1866dcf63ce006a397563e");
            return;
        }
        // The fragment must be created with arguments; a missing key leaves the code null, and
        // null is then passed on to the loader and the verifier.
        requestCode = getArguments().getString("request_code");
        preRequestCode = getArguments().getString("pre_request_code");
        bindBid(captchaImage, "b_luhnbo0a");
        bindBid(inputView, "b_ns7kwk2a");
        // The handlers are static and take the fragment as an explicit argument.
        captchaImage.setOnClickListener(view -> onCaptchaImageClick(this, view));
        leftButton.setOnClickListener(view -> onCancelClick(this, view));
        rightButton.setOnClickListener(view -> onConfirmClick(this, view));
        // Loading comes last so every listener is in place before the image can appear.
        loadCaptcha();
    }

    public static void onCaptchaImageClick(CaptchaDialogFragment fragment, View view) {
        Object[] objArr = {fragment, view};
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f403c39a62daab1ca7978a409645a256", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f403c39a62daab1ca7978a409645a256");
            return;
        }
        // Tapping the image asks for a new one; while a request is in flight, loadCaptcha only
        // shows the spinner.
        fragment.loadCaptcha();
    }

    public static void onCancelClick(CaptchaDialogFragment fragment, View view) {
        Object[] objArr = {fragment, view};
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f42b0befc7d03263a7ed8161145fe05f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f42b0befc7d03263a7ed8161145fe05f");
            return;
        }
        fragment.dismissDialog();
    }

    public static void onConfirmClick(CaptchaDialogFragment fragment, View view) {
        Object[] objArr = {fragment, view};
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "590135655d86e7dd6bdd7caee626da97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "590135655d86e7dd6bdd7caee626da97");
            return;
        }
        // The click is reported before validation, so empty submissions are counted too.
        AnalyticsReporter.create(fragment.getPageInfo("b_08apldau")).reportClick();
        // After clearViews the input is null and counts as empty.
        String captcha = fragment.inputView == null ? "" : fragment.inputView.getText().toString();
        if (TextUtils.isEmpty(captcha)) {
            // The hint is shown against the confirm button and nothing is sent.
            DisplayUtils.setMessage(fragment.rightButton, Resources2.StringRes.yoda_captcha_is_null);
            return;
        }
        // Disabled here and enabled again by onVerifySuccess or onVerifyError.
        fragment.setConfirmEnabled(false);
        // Only the submitted value is trimmed: an input of two spaces passes the check above,
        // becomes "" and is then dropped by submitCaptcha.
        fragment.submitCaptcha(captcha.trim());
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onNotify(String tag, int code, Bundle extras) {
    }

    public void submitCaptcha(String captcha) {
        // Nothing is sent while a request is running or when the text is empty. captchaCallback
        // must also implement PreRequestCodeListener or the cast throws ClassCastException; it is
        // told preRequestCode before verification starts.
        if (!isRequesting() && !TextUtils.isEmpty(captcha)) {
            ((PreRequestCodeListener) captchaCallback).onPreRequestCode(preRequestCode);
            // A new verifier is built for each submission, carrying the text and requestContext;
            // verify takes both codes.
            new CaptchaVerifier(getActivity(), captchaCallback, captcha, requestContext).verify(preRequestCode, requestCode);
        }
    }

    @Override
    public void onVerifySuccess(String requestCode, String token) {
        // On success only the confirm button is re-enabled here; no other view changes.
        setConfirmEnabled(true);
    }

    @Override
    public void onVerifyError(String requestCode, Error error) {
        // Confirm is enabled first so that every branch below leaves it usable.
        setConfirmEnabled(true);
        // Error 121020: show the message and fetch a new captcha image
        if (error.code == 121020) {
            DisplayUtils.setMessage(rightButton, error.message);
            // The typed text is cleared when the new image arrives, in CaptchaImageCallback.
            loadCaptcha();
        } else if (ErrorCodeConfig.isFatalCode(error.code)) {
            // A fatal code closes the dialog, toasts the server message and passes the error to
            // each listener whose weak reference is still live; cleared references are skipped but
            // not removed.
            dismissOnFatal();
            DisplayUtils.showToast(getActivity(), error.message);
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                WeakReference reference = (WeakReference) it.next();
                if (listeners.size() > 0 && reference.get() != null) {
                    ((YodaResponseListener) reference.get()).onError(requestCode, error);
                }
            }
        } else if (ErrorCodeConfig.isNetworkError(error)) {
            // A network failure shows the fixed network message instead of error.message.
            DisplayUtils.setMessage(rightButton, Resources2.StringRes.yoda_error_net);
        } else {
            // Any other code shows the server's own message on the confirm button.
            DisplayUtils.setMessage(rightButton, error.message);
        }
    }

    private void loadCaptcha() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0a18bb417c3b3e5dabc7a05ed125b53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0a18bb417c3b3e5dabc7a05ed125b53");
            return;
        }
        // The spinner replaces the image even when no new load is started below.
        showLoading(true);
        if (!isRequesting()) {
            // A new callback is made for each load and holds this fragment; it hides the spinner
            // on success and on error.
            CaptchaImageLoader.getInstance().loadCaptcha(requestCode, requestContext, new CaptchaImageCallback(this));
        }
    }

    private void showLoading(boolean showLoading) {
        Object[] objArr = {new Byte(showLoading ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80e1f0b942411e894bd976a533a59a05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80e1f0b942411e894bd976a533a59a05");
            return;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the spinner and the image swap places.
        loadingView.setVisibility(showLoading ? 0 : 8);
        BaseImageView baseImageView = captchaImage;
        // The image is null after clearViews, while loadingView is never cleared.
        if (baseImageView != null) {
            baseImageView.setVisibility(showLoading ? 8 : 0);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CaptchaDialogFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8b4bb16037b3d4c683ecf5694513241c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8b4bb16037b3d4c683ecf5694513241c");
        } else if (rightButton != null) {
            rightButton.setEnabled(enabled);
        }
    }
}
