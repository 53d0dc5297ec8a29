/*
 * Wraps an already inflated layout whose root is a FrameLayout and exposes its one required
 * APTextView descendant as a field. bind looks that child up by id and either builds the binding
 * or throws NullPointerException naming the id. Both the constructor and bind first let PatchProxy
 * take the call when isSupport returns true.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class FrameLabelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public APTextView textView;

    public FrameLabelBinding(@NonNull FrameLayout rootView, @NonNull APTextView textView) {
        Object[] objArr = {rootView, textView};
        ChangeQuickRedirect changeQuickRedirect = FrameLabelBinding.changeQuickRedirect;
        // When PatchProxy.isSupport returns true for these arguments, accessDispatch handles the
        // call and the return skips both field assignments below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 408031)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 408031);
            return;
        }
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static FrameLabelBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = FrameLabelBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15637461)) {
            return (FrameLabelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15637461);
        }
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when view is not a ViewGroup, so either case ends in the exception below.
        APTextView textView = (APTextView) ViewBindings.findChildViewById(view, R.id.bri);
        if (textView != null) {
            // The root cast assumes view is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FrameLabelBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bri)));
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
