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

/**
 * Typed references to a header's RelativeLayout root and its four child views, filled by bind or
 * by the public constructor.
 */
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
        return view;
    }

    public PageHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView iconLeft2, @NonNull AppCompatImageView iconRight2, @NonNull APTextView textPrimary2, @NonNull APTextView textSecondary2) {
        Object[] objArr = {relativeLayout, iconLeft2, iconRight2, textPrimary2, textSecondary2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect accepts this call, the work is handed to PatchProxy and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6469181)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6469181);
            return;
        }
        this.view = relativeLayout;
        this.iconLeft = iconLeft2;
        this.iconRight = iconRight2;
        this.textPrimary = textPrimary2;
        this.textSecondary = textSecondary2;
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16342083)) {
            return (PageHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16342083);
        }
        // i always holds the id of the lookup in progress. On failure the message names the first
        // missing view in the order aeg, afw, c5x, tv_title.
        int i = R.id.aeg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view2, i);
        if (appCompatImageView != null) {
            i = R.id.afw;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view2, i);
            if (appCompatImageView2 != null) {
                i = R.id.c5x;
                APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view2, i);
                if (aPTextView != null) {
                    i = R.id.tv_title;
                    APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view2, i);
                    if (aPTextView2 != null) {
                        // The root must itself be a RelativeLayout. Any other type throws
                        // ClassCastException here rather than the NullPointerException below.
                        return new PageHeaderBinding((RelativeLayout) view2, appCompatImageView, appCompatImageView2, aPTextView, aPTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
