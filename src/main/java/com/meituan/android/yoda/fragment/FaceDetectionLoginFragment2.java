/*
 * Reuses the whole face-detection login flow of its parent and changes only the verification type
 * it reports, 109.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.robust.ChangeQuickRedirect;

public class FaceDetectionLoginFragment2 extends FaceDetectionLoginFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getVerifyType() {
        return 109;
    }
}
