/*
 * Wraps AlertDialog.Builder behind a chain. init() must run first because every setter writes into
 * builder; show() then builds a fresh dialog from it and keeps it in dialog. The button callbacks
 * turn the DialogInterface click into a View click by handing over the dialog's own button.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Two-button confirm dialog (title, message, a negative and a positive button), set up in a chain
 * after init() and opened with show(). A button click runs its listener with the button and
 * closes the dialog.
 */
public class ConfirmDialog {
    public final Activity activity;
    public AlertDialog.Builder builder;
    /**
     * Null until show(), and dismiss() checks for that.
     */
    public AlertDialog dialog;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialog init() {
        builder = new AlertDialog.Builder(activity);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    // dialog is read when the button is tapped, and show() has set it by then;
                    // getButton maps which (BUTTON_NEGATIVE here) to the button view passed to the
                    // listener.
                    listener.onClick(dialog.getButton(which));
                }
            }
        });
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        });
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show() or once the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
