/*
 * Shows a full-screen dialog prompting the user to create a demand. A boolean argument decides
 * whether the top detail bar and arrow are shown. Tapping the start button or the content area
 * closes the dialog.
 */
package com.sankuai.moviepro.views.fragments.cooperate;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CreateDemandDialogFragment extends DialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isFirstDemand;

    public static CreateDemandDialogFragment newInstance(boolean isFirstDemand) {
        // The boolean is boxed as a Byte (1 or 0) for the dispatch check, while the declared
        // parameter type stays boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(isFirstDemand ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13573, new Class[]{boolean.class}, CreateDemandDialogFragment.class)) {
            return (CreateDemandDialogFragment) PatchProxy.accessDispatch(new Object[]{new Byte(isFirstDemand ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13573, new Class[]{boolean.class}, CreateDemandDialogFragment.class);
        } else {
            Bundle args = new Bundle();
            // Stored under "first", which onCreate reads back.
            args.putBoolean("first", isFirstDemand);
            CreateDemandDialogFragment f = new CreateDemandDialogFragment();
            f.setArguments(args);
            return f;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13574, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13574, new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // With no arguments, or a missing key, isFirstDemand stays false and the extra top
                // elements are hidden.
                isFirstDemand = getArguments().getBoolean("first", false);
            }
            // The style must be set in onCreate, before the dialog is built, or it has no effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.demandDialog);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13575, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13575, new Class[0], void.class);
        } else {
            super.onStart();
            final Dialog dialog = getDialog();
            // The window exists only while the fragment is shown as a dialog, so the size is set
            // in onStart and skipped when getDialog is null.
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Both dimensions use MATCH_PARENT, so the dialog fills the screen.
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13576, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13576, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View view = inflater.inflate(R.layout.layout_demand_pop_window, container, false);
            ((RelativeLayout) view.findViewById(R.id.demand_window_content)).setOnClickListener(this);
            ((RelativeLayout) view.findViewById(R.id.demand_window_body)).setOnClickListener(this);
            ((TextView) view.findViewById(R.id.start_create_demand)).setOnClickListener(this);
            // INVISIBLE, not GONE, so the hidden items still hold their space and the layout does
            // not shift.
            if (!isFirstDemand) {
                view.findViewById(R.id.topbar_detail).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.demand_arrow).setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13577, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13577, new Class[]{View.class}, void.class);
        } else {
            // The body also has this listener but no case here, so a tap on it does nothing. Only
            // the button and the content area close the dialog.
            switch (v.getId()) {
                case R.id.start_create_demand:
                case R.id.demand_window_content:
                    // dismiss is called only when the fragment is shown as a dialog.
                    if (getShowsDialog()) {
                        dismiss();
                    }
                    break;
            }
        }
    }
}
