package com.sankuai.moviepro.views.custom_views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * Asks for the characters of a picture captcha: shows the image loaded from the captcha url and
 * a field for the code; the confirm button runs the submit listener.
 */
public class CaptchaDialog {
    private final Context context;
    private final ImageView image;
    private final EditText input;
    private final AlertDialog dialog;
    private String captchaUrl;
    private Runnable onSubmit;

    public CaptchaDialog(Context context) {
        this.context = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(context);
        image.setOnClickListener(v -> refreshCaptcha());
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(image);
        layout.addView(input);
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (DialogInterface d, int which) -> {
                    if (onSubmit != null) {
                        onSubmit.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void setCaptchaUrl(String url) {
        this.captchaUrl = url;
    }

    public void setOnSubmitListener(Runnable runnable) {
        this.onSubmit = runnable;
    }

    public String getCaptchaCode() {
        return input.getText().toString();
    }

    /** Clears the field and loads a new picture (the url gets a fresh timestamp). */
    public void refreshCaptcha() {
        input.setText("");
        if (captchaUrl != null) {
            String sep = captchaUrl.contains("?") ? "&" : "?";
            Glide.with(context).load(captchaUrl + sep + "t=" + System.currentTimeMillis()).into(image);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
