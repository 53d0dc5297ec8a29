/*
 * Collects the children of a RelativeLayout header, two AppCompatImageViews and two APTextViews,
 * into public fields. Instances come only from bind, which takes an already inflated root, finds
 * each child by id and passes them to the constructor; a missing child ends it with a
 * NullPointerException. Each method first lets PatchProxy.isSupport decide whether
 * PatchProxy.accessDispatch runs in its place.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class PageHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView iconLeft;
    @NonNull
    public AppCompatImageView iconRight;
    @NonNull
    public APTextView textPrimary;
    @NonNull
    public APTextView textSecondary;
    @NonNull
    public RelativeLayout view;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, which was cast to RelativeLayout there.
        return view;
    }

    public PageHeaderBinding(@NonNull RelativeLayout view, @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight, @NonNull APTextView textPrimary, @NonNull APTextView textSecondary) {
        Object[] objArr = {view, iconLeft, iconRight, textPrimary, textSecondary};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the four
        // children and root are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6469181)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6469181);
            return;
        }
        this.view = view;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static dispatch check with a null target; the dispatched object is returned without any
        // lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16342083)) {
            return (PageHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16342083);
        }
        // id always holds the id of the lookup in progress. On failure the message names the first
        // missing view in the order aeg, afw, c5x, tv_title.
        int id = R.id.aeg;
        // Each cast assumes the found view has the declared class; another class under this id
        // throws ClassCastException, not the NullPointerException below.
        AppCompatImageView iconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconLeft != null) {
            id = R.id.afw;
            AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconRight != null) {
                id = R.id.c5x;
                APTextView textPrimary = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (textPrimary != null) {
                    id = R.id.tv_title;
                    APTextView textSecondary = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textSecondary != null) {
                        // rootView must itself be a RelativeLayout for this cast to succeed.
                        return new PageHeaderBinding((RelativeLayout) rootView, iconLeft, iconRight, textPrimary, textSecondary);
                    }
                }
            }
        }
        // getResourceName gives the full resource name; e.g. a missing afw leaves id at R.id.afw,
        // so c5x and tv_title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
