package com.meituan.android.common.ui.commonmenu.listener;

/** Told when the popup menu is pulled down to close, so its owner can dismiss the window. */
public interface PullDownMenuDismissListener {
    void onDismiss();
}
