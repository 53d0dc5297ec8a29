/*
 * Carries an action sheet result as one integer field, tapIndex.
 */
package com.meituan.msi.api.dialog;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ActionSheetResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int tapIndex;
}
