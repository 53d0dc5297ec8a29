package com.sankuai.moviepro.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sankuai.moviepro.R;

/**
 * Blocking progress dialog shown while a form is being sent or loaded; one per fragment manager.
 */
public final class ProgressDialogUtils {

    private static final String TAG = "progress_dialog";

    /** Image and message of the next view built by createEmptyView; callers set them just before. */
    public static int emptyIcon;
    public static String emptyText;

    private ProgressDialogUtils() {
    }

    public static void show(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        new ProgressDialogFragment().showNow(fragmentManager, TAG);
    }

    /**
     * Builds the empty-list view (image bj9, message bj_) with emptyIcon and emptyText, for parent's
     * layout params; it is not attached to parent.
     */
    public static View createEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a2n, parent, false);
        ((ImageView) view.findViewById(R.id.bj9)).setImageResource(emptyIcon);
        ((TextView) view.findViewById(R.id.bj_)).setText(emptyText);
        view.findViewById(R.id.ba2).setVisibility(View.GONE);
        return view;
    }

    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public static class ProgressDialogFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            ProgressDialog dialog = new ProgressDialog(requireContext());
            dialog.setMessage("请稍候...");
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
