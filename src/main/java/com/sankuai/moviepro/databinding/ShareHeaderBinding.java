/*
 * Binds the root ConstraintLayout of R.layout.a8g to five children: a ShareHeaderStyleOneBlock, an
 * ImageView, a LinearLayout, a Guideline and an APTextView. inflate builds the view tree and hands
 * it to bind. bind finds each child by id, throws at the first one absent, and otherwise passes
 * them all to the constructor, which only stores them. Every method except getRoot first lets
 * PatchProxy, reading the static changeQuickRedirect, replace its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.share.ShareHeaderStyleOneBlock;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ShareHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Guideline guideline;

    @NonNull
    public ImageView logoImage;
    @NonNull
    public LinearLayout subtitleLayout;
    @NonNull
    public ShareHeaderStyleOneBlock headerBlock;

    @NonNull
    public APTextView titleText;
    @NonNull
    public ConstraintLayout rootView;

    /**
     * The parameter order matches the order in which bind looks the children up.
     */
    public ShareHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ShareHeaderStyleOneBlock headerBlock, @NonNull ImageView logoImage, @NonNull LinearLayout subtitleLayout, @NonNull Guideline guideline, @NonNull APTextView titleText) {
        Object[] objArr = {rootView, headerBlock, logoImage, subtitleLayout, guideline, titleText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returning here skips the assignments, so every field stays null.
        if (PatchProxy.isSupport(objArr, this, redirect, 2181077)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 2181077);
            return;
        }
        this.rootView = rootView;
        this.headerBlock = headerBlock;
        this.logoImage = logoImage;
        this.subtitleLayout = subtitleLayout;
        this.guideline = guideline;
        this.titleText = titleText;
    }

    @NonNull
    public static ShareHeaderBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 9589781)) {
            return (ShareHeaderBinding) PatchProxy.accessDispatch(objArr, null, redirect, 9589781);
        }
        // Lookups run in the order of the constructor parameters, and id names the first absent one
        // in the exception.
        int id = R.id.a7p;
        ShareHeaderStyleOneBlock headerBlock = (ShareHeaderStyleOneBlock) ViewBindings.findChildViewById(view, R.id.a7p);
        if (headerBlock != null) {
            id = R.id.aer;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.aer);
            if (logoImage != null) {
                id = R.id.ll_sub_title;
                LinearLayout subtitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_sub_title);
                if (subtitleLayout != null) {
                    id = R.id.brk;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.brk);
                    if (guideline != null) {
                        id = R.id.c5x;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5x);
                        if (titleText != null) {
                            // view is cast to ConstraintLayout only at this point, after all five
                            // lookups succeed; a root of another type fails with
                            // ClassCastException.
                            return new ShareHeaderBinding((ConstraintLayout) view, headerBlock, logoImage, subtitleLayout, guideline, titleText);
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the id that failed, resolved through view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShareHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 10176135)) {
            return (ShareHeaderBinding) PatchProxy.accessDispatch(objArr, null, redirect, 10176135);
        }
        // With attachToRoot false, viewGroup (when non-null) is used only to build layout
        // parameters, not as a parent.
        View inflate = layoutInflater.inflate(R.layout.a8g, viewGroup, false);
        // If attachToParent is true and viewGroup is null, addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching, so a lookup failure leaves the view already added to
        // viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a redirect this calls the three-argument inflate with no parent and no
        // attaching, which makes its own PatchProxy check.
        return PatchProxy.isSupport(objArr, null, redirect, 11112683) ? (ShareHeaderBinding) PatchProxy.accessDispatch(objArr, null, redirect, 11112683) : inflate(layoutInflater, null, false);
    }
}
