/*
 * Binds two text views under a root that is kept as a plain View, so no cast of the root is
 * needed. bind looks up both texts and builds the binding only if both exist. inflate adds the
 * layout's content straight into the given parent and then binds the parent itself. The
 * constructor and both factory methods first consult PatchProxy, and they use its dispatched
 * result when a redirect handles the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TwoTextItemBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public View rootView;

    public TwoTextItemBinding(@NonNull View rootView, @NonNull APTextView firstText, @NonNull APTextView secondText) {
        Object[] args = {rootView, firstText, secondText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect is supported, the constructor body is skipped and all three fields
        // remain null.
        if (PatchProxy.isSupport(args, this, redirect, 14353576)) {
            PatchProxy.accessDispatch(args, this, redirect, 14353576);
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 15130589)) {
            return (TwoTextItemBinding) PatchProxy.accessDispatch(args, null, redirect, 15130589);
        }
        // id starts at the first text's id and moves to the second only after the first is found,
        // so the exception names the missing one.
        int id = R.id.c14;
        APTextView firstText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c14);
        if (firstText != null) {
            id = R.id.c56;
            APTextView secondText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c56);
            if (secondText != null) {
                // The view is passed through uncast, so any view containing both texts can serve
                // as the root.
                return new TwoTextItemBinding(view, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] args = {layoutInflater, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12677877)) {
            return (TwoTextItemBinding) PatchProxy.accessDispatch(args, null, redirect, 12677877);
        }
        // Fails immediately with a NullPointerException whose message is "parent" when no parent
        // is given, before any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent and no attach flag, the inflater attaches the layout's content to
        // the parent directly.
        layoutInflater.inflate(R.layout.em, viewGroup);
        // The children were added under the parent, so bind searches the parent, and the parent
        // becomes rootView and the result of getRoot.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
