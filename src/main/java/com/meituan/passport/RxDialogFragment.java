package com.meituan.passport;

/**
 * Base of the passport dialogs whose requests follow the dialog's lifecycle
 * ({@code bindToLifecycle()} of the RxLifecycle dialog fragment).
 */
public class RxDialogFragment extends com.trello.rxlifecycle.components.support.RxDialogFragment {
}
