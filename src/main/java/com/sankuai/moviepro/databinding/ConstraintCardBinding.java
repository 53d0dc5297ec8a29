/*
 * Holds typed references to a card layout's root ConstraintLayout and four required children,
 * found by id under a root that is already inflated. Only bind builds instances: it looks up each
 * child in turn with ViewBindings.findChildViewById and passes them to the constructor, or throws
 * NullPointerException naming the missing resource. Each method first asks PatchProxy.isSupport
 * whether PatchProxy.accessDispatch should handle the call, and uses that result instead when it
 * should.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ConstraintCardBinding implements ViewBinding {
    /**
     * Static hook read at the start of every method here and passed to PatchProxy; this class
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView labelText;
    @NonNull
    public LinearLayout listLayout;
    @NonNull
    public APTextView valueText;
    @NonNull
    public ConstraintLayout view;
    @NonNull
    public ConstraintLayout footerLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same ConstraintLayout that was passed to bind as rootView.
        return view;
    }

    public ConstraintCardBinding(@NonNull ConstraintLayout view, @NonNull LinearLayout listLayout, @NonNull APTextView labelText, @NonNull APTextView valueText, @NonNull ConstraintLayout footerLayout) {
        Object[] objArr = {view, listLayout, labelText, valueText, footerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this argument array and method number, accessDispatch
        // handles the call and the field assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6496384)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6496384);
            return;
        }
        this.view = view;
        this.listLayout = listLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same dispatch check, with null as the target because bind is static; a dispatched result
        // replaces the whole lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3746024)) {
            return (ConstraintCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3746024);
        }
        // Each lookup runs only after the previous one succeeded. id is left at the failing id for
        // the message below.
        int id = R.id.st;
        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listLayout != null) {
            id = R.id.aje;
            APTextView labelText = (APTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.bbg;
                APTextView valueText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    id = R.id.bpz;
                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        // The cast requires rootView itself to be a ConstraintLayout; any other
                        // root type throws ClassCastException even when all four children exist.
                        return new ConstraintCardBinding((ConstraintLayout) rootView, listLayout, labelText, valueText, footerLayout);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name; e.g. if st and aje are
        // found but bbg is not, the message ends with the name of R.id.bbg and bpz is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
