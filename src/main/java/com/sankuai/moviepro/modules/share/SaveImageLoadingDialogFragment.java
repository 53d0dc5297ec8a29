/*
 * A non-cancelable, full-window progress dialog that counts through a fixed number of items and
 * closes itself. newInstance stores the count in the arguments and sets the style, and onCreate
 * reads it back into totalCount. onCreateView sizes the window and inflates rootView, and
 * onViewCreated finds the progress text and draws the first step. Callers then drive
 * updateProgress, which does nothing until rootView exists, and must register a ShowCallback
 * before the dialog is shown, because the show listener calls it. Each method first lets
 * PatchProxy dispatch a registered replacement and skips its own body when it does.
 */
package com.sankuai.moviepro.modules.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class SaveImageLoadingDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called from the dialog's show listener; it must be set through setListener before the dialog
     * is shown.
     */
    public ShowCallback listener;
    /**
     * Number of items, read from the "total_count" argument. A value of 1 hides the progress text;
     * a value above 1 also tints the window background and status bar.
     */
    public int totalCount;
    /**
     * Stays null until onCreateView runs, so updateProgress calls made before that are ignored.
     */
    public View rootView;
    public TextView textView;

    public interface ShowCallback {
        void onShown();
    }

    public SaveImageLoadingDialogFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14915563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14915563);
            return;
        }
        this.rootView = null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12229237)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12229237);
            return;
        }
        super.onCreate(bundle);
        // Without arguments totalCount keeps its default of 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.totalCount = arguments.getInt("total_count");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8398430)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8398430);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the decor padding and using MATCH_PARENT for both sides makes the
                // dialog window cover the whole screen instead of a centered box.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                // Several images: dim the whole screen behind the progress text
                if (this.totalCount > 1) {
                    window.setBackgroundDrawableResource(R.color.h7);
                    window.setStatusBarColor(getResources().getColor(R.color.h7));
                }
            }
        }
        this.rootView = layoutInflater.inflate(R.layout.ti, viewGroup);
        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1583050)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1583050);
            return;
        }
        super.onViewCreated(view, bundle);
        // rootView is the view returned by onCreateView, so the lookup searches the same tree as
        // the passed-in view.
        this.textView = (TextView) this.rootView.findViewById(R.id.c3c);
        // A single item needs no position text, so the label is hidden; any other count shows it.
        if (this.totalCount == 1) {
            this.textView.setVisibility(View.GONE);
        } else {
            this.textView.setVisibility(View.VISIBLE);
        }
        // Draws the first step: with totalCount 3, R.string.ts is formatted with 1 and 3.
        updateProgress(0, 0);
    }

    public static SaveImageLoadingDialogFragment newInstance(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9667847)) {
            return (SaveImageLoadingDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9667847);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("total_count", i);
        SaveImageLoadingDialogFragment saveImageLoadingDialogFragment = new SaveImageLoadingDialogFragment();
        // Being non-cancelable, together with the key listener set in onCreateDialog, keeps the
        // dialog up until updateProgress dismisses it.
        saveImageLoadingDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.z4);
        saveImageLoadingDialogFragment.setCancelable(false);
        saveImageLoadingDialogFragment.setArguments(bundle);
        return saveImageLoadingDialogFragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10561176)) {
            return (Dialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10561176);
        }
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Returning true only for the first back-key event consumes it; repeated back events and
        // all other keys fall through to the default handling.
        onCreateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Swallow the back key so the dialog stays open while saving
                return i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
            }
        });
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The listener is called without a null check, so setListener has to come before
                // show.
                SaveImageLoadingDialogFragment.this.listener.onShown();
            }
        });
        return onCreateDialog;
    }

    public void updateProgress(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8436183)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8436183);
            return;
        }
        // Before onCreateView has run, rootView is null and the call has no effect.
        View view = this.rootView;
        if (view != null) {
            // The dialog closes once i plus i2 equals totalCount; otherwise it shows position i +
            // 1. With totalCount 3, (1, 0) formats 2 and 3, while (2, 1) sums to 3 and dismisses.
            if (i + i2 == this.totalCount) {
                dismiss();
            } else {
                this.textView.setText(String.format(getResources().getString(R.string.ts), Integer.valueOf(i + 1), Integer.valueOf(this.totalCount)));
            }
        }
    }

    public void setListener(ShowCallback showCallback) {
        this.listener = showCallback;
    }
}
