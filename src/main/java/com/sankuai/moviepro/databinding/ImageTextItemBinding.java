package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Binding over a ConstraintLayout holding an image and three texts. It offers only bind, with no
 * inflate.
 */
public final class ImageTextItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView image;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    /**
     * Argument order is root, image, firstText, secondText, titleText, which differs from the
     * field order. bind supplies cq8, c5y and tv_title for the three texts. With three arguments
     * of the same type, a swap compiles silently. On the redirect path the fields stay unassigned.
     */
    public ImageTextItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RoundImageView roundImageView, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3) {
        Object[] objArr = {constraintLayout, roundImageView, aPTextView, aPTextView2, aPTextView3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 586138)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 586138);
            return;
        }
        this.root = constraintLayout;
        this.image = roundImageView;
        this.firstText = aPTextView;
        this.secondText = aPTextView2;
        this.titleText = aPTextView3;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View view) {
        // Names the first missing view in the exception. The id ado is set only in the else
        // branch.
        int i;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9150985)) {
            return (ImageTextItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9150985);
        }
        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.ado);
        if (roundImageView != null) {
            i = R.id.cq8;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.cq8);
            if (aPTextView != null) {
                i = R.id.c5y;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.c5y);
                if (aPTextView2 != null) {
                    i = R.id.tv_title;
                    APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (aPTextView3 != null) {
                        // The cast throws ClassCastException if the top view is not a
                        // ConstraintLayout.
                        return new ImageTextItemBinding((ConstraintLayout) view, roundImageView, aPTextView, aPTextView2, aPTextView3);
                    }
                }
            }
        } else {
            i = R.id.ado;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Set only in the constructor and returned by getRoot.
     */
    @NonNull
    public ConstraintLayout root;
}
