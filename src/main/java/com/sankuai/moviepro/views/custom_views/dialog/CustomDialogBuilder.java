package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a confirm dialog: an optional title and message and up to three buttons in the order
 * they are added (one button is the positive one; with two, the first is negative and the second
 * positive; a third goes to neutral). A button's Runnable, when not null, runs after the tap; the
 * dialog closes in every case.
 */
public class CustomDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private final List<CharSequence> labels = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialogBuilder addTextButton(String text, Runnable action) {
        labels.add(text);
        actions.add(action);
        return this;
    }

    public CustomDialogBuilder addButton(int textResId, Runnable action) {
        return addTextButton(context.getString(textResId), action);
    }

    public CustomDialogBuilder addAction(int textResId, Runnable action) {
        return addButton(textResId, action);
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (labels.size() == 1) {
            builder.setPositiveButton(labels.get(0), listener(0));
        } else if (labels.size() >= 2) {
            builder.setNegativeButton(labels.get(0), listener(0));
            builder.setPositiveButton(labels.get(1), listener(1));
            if (labels.size() > 2) {
                builder.setNeutralButton(labels.get(2), listener(2));
            }
        }
        return builder.show();
    }

    private DialogInterface.OnClickListener listener(final int index) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (actions.get(index) != null) {
                    actions.get(index).run();
                }
            }
        };
    }
}
