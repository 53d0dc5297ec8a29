/*
 * Shows layout o6 in a dialog with style y3, no title bar and no dismissal on outside touches,
 * then clears the window's background dim in onStart. onCreateDialog builds the Dialog that the
 * fragment displays, and onStart changes that same dialog's window once it exists.
 */
package com.sankuai.moviepro.ptrbase.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class OverViewDialog extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method's id, the replacement runs with the
        // same arguments, and its result is returned in place of the code below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7491015)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7491015);
        }
        Dialog loadingDialog = new Dialog(getActivity(), R.style.y3);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.o6);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7581357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7581357);
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of 0 leaves whatever is behind the dialog undimmed.
            lp.dimAmount = 0;
            window.setAttributes(lp);
        }
    }
}
