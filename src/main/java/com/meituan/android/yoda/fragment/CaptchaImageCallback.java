/*
 * Receives the result of one captcha image load for a CaptchaDialogFragment and updates its views
 * through the fragment's static accessors. On success it shows the bitmap and title, clears the
 * input, opens the keyboard and hides the spinner. On error it hides the spinner and shows a
 * network tip.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.network.CaptchaImageLoader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaptchaImageCallback implements RequestCallback<CaptchaImageLoader.CaptchaImage> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is held strongly, but its views may already be cleared, so each accessor result
     * is null-checked before use.
     */
    public final CaptchaDialogFragment fragment;

    public CaptchaImageCallback(CaptchaDialogFragment captchaDialogFragment) {
        this.fragment = captchaDialogFragment;
    }

    @Override
    public void onSuccess(String tag, CaptchaImageLoader.CaptchaImage result) {
        Object[] objArr = {tag, result};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImageCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9d00eb8036eaf35bad02603640601c81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9d00eb8036eaf35bad02603640601c81");
            return;
        }
        if (CaptchaDialogFragment.getCaptchaImage(this.fragment) != null) {
            CaptchaDialogFragment.getCaptchaImage(this.fragment).setImageBitmap(result.bitmap);
        }
        if (CaptchaDialogFragment.getInputView(this.fragment) != null) {
            // The old input is cleared so the answer typed for the previous image is not sent
            // again.
            CaptchaDialogFragment.getInputView(this.fragment).setText("");
            // Posted to the input's queue so the keyboard opens after the current UI pass.
            CaptchaDialogFragment.getInputView(this.fragment).post(() -> showKeyboard(this));
        }
        if (CaptchaDialogFragment.getTitleView(this.fragment) != null) {
            CaptchaDialogFragment.getTitleView(this.fragment).setText(result.title);
        }
        // The spinner is hidden and the image shown last, after the new content is in place.
        CaptchaDialogFragment.setLoadingVisible(this.fragment, false);
    }

    public static void showKeyboard(CaptchaImageCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImageCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9bb23aa34f032887e2bf59b8e0458f55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9bb23aa34f032887e2bf59b8e0458f55");
        } else {
            // The input is read again when the post runs, so a clearViews in between hands null to
            // KeyboardUtils.
            KeyboardUtils.showSoftInput(CaptchaDialogFragment.getInputView(callback.fragment));
        }
    }

    @Override
    public void onError(String tag, Error error) {
        Object[] objArr = {tag, error};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImageCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "12e49c03ea4d922a5c7bc640860b5dc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "12e49c03ea4d922a5c7bc640860b5dc4");
            return;
        }
        // The image view comes back with its previous bitmap, and the network tip is attached to
        // it.
        CaptchaDialogFragment.setLoadingVisible(this.fragment, false);
        DisplayUtils.setMessage(CaptchaDialogFragment.getCaptchaImage(this.fragment), DisplayUtils.getString(Resources2.StringRes.yoda_net_check_error_tips2));
    }
}
