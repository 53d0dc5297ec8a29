package com.sankuai.moviepro.views.customviews.dialog;

import android.content.Context;

/** A confirmation dialog: a title, a message and up to three buttons, each running its action (none: it only closes). */
public class CommonDialog {
    public final CustomAlertDialogBuilder builder;

    public CommonDialog(Context context) {
        builder = new CustomAlertDialogBuilder(context);
    }

    public CommonDialog setTitle(int resId) {
        builder.addTitleFromResource(resId);
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        builder.addMessage(message);
        return this;
    }

    public CommonDialog addButton(int resId, Runnable action) {
        builder.addButtonFromResource(resId, action);
        return this;
    }

    public void show() {
        builder.show();
    }
}
