/*
 * Binds a LinearLayout-rooted layout made of an included header, wrapped in its own
 * TitleIconItemBinding, and a RecyclerView. bind finds the header view, hands it to
 * TitleIconItemBinding.bind, then finds the list; a missing ID throws with its resource name. Both
 * inflate overloads end in bind, and the one-argument form gets there by calling the
 * three-argument form with no parent.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class LinearListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;

    /**
     * A nested binding for the header, so its inner views are reached through this object and are
     * not fields of this class.
     */
    @NonNull
    public TitleIconItemBinding headerBinding;

    @NonNull
    public RecyclerView listView;

    public LinearListBinding(@NonNull LinearLayout rootView,
                             @NonNull TitleIconItemBinding headerBinding,
                             @NonNull RecyclerView listView) {
        Object[] args = {rootView,headerBinding,listView};
        ChangeQuickRedirect changeQuickRedirect = LinearListBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11994790)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11994790);
            return;
        }
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearListBinding bind(@NonNull View rootView) {
        int missingId;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 3689248)) {
            return (LinearListBinding) PatchProxy.accessDispatch(args, null, redirect, 3689248);
        }

        // The header is fetched as a plain View because it goes to the nested binding instead of
        // being stored directly.
        View headerBinding = ViewBindings.findChildViewById(rootView, R.id.cgg);
        if (headerBinding == null) {
            missingId = R.id.cgg;
        } else {
            // The nested bind runs before the list lookup, so any exception it throws comes out
            // even when the list view is also missing.
            TitleIconItemBinding title = TitleIconItemBinding.bind(headerBinding);
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cpv);
            if (listView == null) {
                missingId = R.id.cpv;
            } else {
                // rootView must be a LinearLayout for this cast to succeed.
                return new LinearListBinding((LinearLayout) rootView, title, listView);
            }
        }
        String resource = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        Object[] args = {inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 5926651)) {
            return (LinearListBinding) PatchProxy.accessDispatch(args, null, redirect, 5926651);
        }

        // As in the sibling bindings, the root is inflated detached and added to parent only on
        // request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Form with no parent: the root gets no layout parameters from a parent and is not attached,
     * so the caller must add it to a hierarchy.
     */
    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = {inflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12009103)) {
            return (LinearListBinding) PatchProxy.accessDispatch(args, null, redirect, 12009103);
        }
        return inflate(inflater, null, false);
    }
}
