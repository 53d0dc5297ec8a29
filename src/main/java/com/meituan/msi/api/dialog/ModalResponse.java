/*
 * Reports how a modal closed through the cancel and confirm flags, plus a content string.
 */
package com.meituan.msi.api.dialog;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ModalResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    //为 true 时，表示用户点击取消
    public boolean cancel;

    //为 true 时，表示用户点击确定
    public boolean confirm;

    public String content;
}
