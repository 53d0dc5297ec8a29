/*
 * Shows a full-screen dialog with a transparent frame, built from an inflated layout. It closes
 * from its close button, from a second tapped view or from a touch outside. Every way of closing
 * goes through the overridden dismiss, which first writes a boolean preference flag and then
 * closes the dialog.
 */
package com.sankuai.moviepro.views.block.headline;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

public class HeadLineAttentionDialog extends Dialog {
    public ImageView closeButton;
    public ImageView helpImage;

    public HeadLineAttentionDialog(@NonNull Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.p0, null);
        closeButton = contentView.findViewById(R.id.acf);
        helpImage = contentView.findViewById(R.id.ace);
        setContentView(contentView);
        // consume clicks on the content area so they do not close the dialog
        findViewById(R.id.acd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A second view also dismisses the dialog, so the flag is written on this path too.
        findViewById(R.id.bdc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.getScreenHeight();
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding and background removes the default dialog inset and frame, so
        // only the inflated layout decides what is drawn.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // The flag is written before super.dismiss, so it is stored on every close path. Back
        // press and outside touch cancel the dialog, and cancelling calls dismiss.
        SharedPrefUtils.putBoolean("data_set", "headline_attention_guide", true);
        super.dismiss();
    }
}
