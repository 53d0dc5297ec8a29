/*
 * A DialogFragment that shows the full-screen loading progress layout as a dialog with no title
 * bar; touches outside it do not dismiss it, and the screen behind it is not dimmed.
 */
package com.sankuai.moviepro.ptrbase;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProgressDialog extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    public ProgressDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 9465, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog)PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 9465, new Class[]{Bundle.class}, Dialog.class);
        } else {
            Dialog dialog = new Dialog(this.getActivity(), R.style.homePageAdvDialog);
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.fullscreen_loading_progress_bar);
            // Only outside touches are ignored; setCancelable is not called here, so the dialog
            // can still be cancelled in other ways.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    @Override
    public void onStart() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9466, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9466, new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // The dialog already exists here, because DialogFragment builds it through
            // onCreateDialog before onStart; a dimAmount of 0 leaves the screen behind it undimmed
            // on every start.
            Window window = this.getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0F;
            window.setAttributes(attributes);
        }
    }
}
