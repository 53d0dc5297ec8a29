/*
 * Callback for the birthday page info request. On success it waits through the fragment's
 * runDelayed, then focuses the birthday input and opens the keyboard. On error it passes the
 * request code and error to handleError.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompleteBirthdayFragment$2 implements RequestCallback<YodaResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning fragment, set once in the constructor and used by both callback paths.
     */
    public final CompleteBirthdayFragment fragment;

    public CompleteBirthdayFragment$2(CompleteBirthdayFragment completeBirthdayFragment) {
        this.fragment = completeBirthdayFragment;
    }

    @Override
    public void onSuccess(final String arg0, final YodaResult arg1) {
        // Focusing is deferred through runDelayed with a delay value of 300L rather than done
        // inside the callback itself.
        fragment.runDelayed(() -> focusInput(this), 300L);
    }

    public static void focusInput(CompleteBirthdayFragment$2 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true,
                "5eaf87bfe8512bbbf16bf2078f9963b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, null,
                    changeQuickRedirect, true, "5eaf87bfe8512bbbf16bf2078f9963b3");
            return;
        }
        // Focus is requested before showKeyboard so the keyboard opens for this field.
        CompleteBirthdayFragment.getBirthdayInput(callback.fragment).requestFocus();
        KeyboardUtils.showKeyboard(CompleteBirthdayFragment.getBirthdayInput(callback.fragment));
    }

    @Override
    public void onError(String arg0, com.meituan.android.yoda.retrofit.Error error) {
        fragment.handleError(arg0, error, false);
    }
}
