/*
 * Wraps an already inflated panel view in typed fields. bind looks up five required children by ID
 * in a fixed order, casts the root to ConstraintLayout, hands everything to the constructor, and
 * getRoot returns that root. There is no inflate method, so the layout has to be inflated
 * elsewhere and its root passed to bind. Each method first checks PatchProxy.isSupport for a
 * redirect and, if one exists, returns accessDispatch's result instead of running its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RecyclerPanelBinding implements ViewBinding {

    /**
     * Read at the top of every method and copied into a local, so the isSupport check and the
     * dispatch use the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView title;
    @NonNull
    public AppCompatImageView leftIcon;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public AppCompatImageView rightIcon;
    @NonNull
    public LinearLayout linearLayout;

    public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView title, @NonNull AppCompatImageView leftIcon, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout linearLayout) {
        Object[] objArr = {rootView, title, leftIcon, recyclerView, rightIcon, linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, the field assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15323639)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15323639);
            return;
        }
        this.rootView = rootView;
        this.title = title;
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.rightIcon = rightIcon;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6433993)) {
            return (RecyclerPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6433993);
        }
        // id always holds the ID being looked up, so the exception below names the first missing
        // view. Lookups run in this order and stop at the first null, so later views are not
        // checked.
        int id = R.id.cji;
        APTextView title = (APTextView) ViewBindings.findChildViewById(rootView, R.id.cji);
        if (title != null) {
            id = R.id.cmn;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cmn);
            if (leftIcon != null) {
                id = R.id.cpq;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cpq);
                if (recyclerView != null) {
                    id = R.id.bb9;
                    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bb9);
                    if (rightIcon != null) {
                        id = R.id.bpz;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bpz);
                        if (linearLayout != null) {
                            // The cast happens only after all five lookups succeed. A root that is
                            // not a ConstraintLayout throws ClassCastException here, not the
                            // missing-view exception.
                            return new RecyclerPanelBinding((ConstraintLayout) rootView, title, leftIcon, recyclerView, rightIcon, linearLayout);
                        }
                    }
                }
            }
        }
        // Example: if title and leftIcon are found but recyclerView is not, id holds the
        // recyclerView ID when this runs, so the message names that resource and rightIcon and
        // linearLayout are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very view that was passed to bind, so the panel sits wherever that view
        // already sits in the hierarchy.
        return this.rootView;
    }
}
