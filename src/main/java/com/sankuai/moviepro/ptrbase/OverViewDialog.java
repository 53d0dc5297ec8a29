/*
 * Shows the fullscreen_overview layout in a title-less dialog styled homePageAdvDialog that a
 * touch outside does not close. onStart, which runs after the dialog and its window exist, sets
 * the window's dim amount to 0 so the screen behind stays undimmed.
 */
package com.sankuai.moviepro.ptrbase;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.moviepro.R;

public class OverViewDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.homePageAdvDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fullscreen_overview);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);

    }
}
