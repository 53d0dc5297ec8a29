/*
 * Shows a cancelable tips dialog built from a fixed layout in a floating dialog style.
 * onCreateDialog makes the dialog, and onStart then centres its window and turns on dismissal by
 * tapping outside. It takes no arguments and keeps no state of its own.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class TvProgramsRankTipsDialog extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    public static TvProgramsRankTipsDialog newInstance() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 10390)) {
            return (TvProgramsRankTipsDialog) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 10390);
        } else {
            return new TvProgramsRankTipsDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 10391)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 10391);
        } else {
            super.onCreate(savedInstanceState);
            // Lets the dialog be cancelled, for example with the back key.
            setCancelable(true);
        }
    }

    @Override
    public void onStart() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10392)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10392);
        } else {
            super.onStart();
            // The window exists only once the dialog has been created, so its gravity is set here
            // rather than in onCreate.
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(lp);
            // onStart runs after onCreateDialog, so this true replaces the false set there and a
            // tap outside does dismiss the dialog.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 10393)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 10393);
        } else {
            Dialog dialog = new Dialog(getActivity(), R.style.FloatNormalDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.layout_tvprograms_tips);
            return dialog;
        }
    }

    @Override
    public void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10394)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10394);
        } else {
            super.onDestroy();
        }
    }
}
