package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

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
 * Holds the views of a layout whose root must be a ConstraintLayout. There is no inflate here, so
 * callers inflate the layout themselves and pass its root to bind.
 */
public final class RoundCoverItemBinding implements ViewBinding {
    @NonNull
    public ImageView badgeImage;
    @NonNull
    public RoundImageView coverImage;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ConstraintLayout footerLayout;
    @NonNull
    public ConstraintLayout itemLayout;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView textFive;
    @NonNull
    public APTextView textFour;
    @NonNull
    public APTextView textOne;
    @NonNull
    public APTextView textThree;
    @NonNull
    public APTextView textTwo;
    @NonNull
    public APTextView titleText;
    /**
     * Checked at the start of the constructor and bind; when PatchProxy reports support,
     * accessDispatch does the work instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * bind relies on this parameter order. Besides the root, five APTextViews and three
     * ConstraintLayouts share types, so swapping any two compiles and silently mis-wires fields.
     * For example, titleText gets R.id.a9p, itemLayout R.id.aqk and textFive R.id.title.
     */
    public RoundCoverItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull APTextView aPTextView, @NonNull RoundImageView roundImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull APTextView aPTextView2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull APTextView aPTextView3, @NonNull APTextView aPTextView4, @NonNull APTextView aPTextView5, @NonNull APTextView aPTextView6, @NonNull APTextView aPTextView7) {
        Object[] objArr = {constraintLayout, aPTextView, roundImageView, constraintLayout2, imageView, aPTextView2, constraintLayout3, constraintLayout4, aPTextView3, aPTextView4, aPTextView5, aPTextView6, aPTextView7};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5312144)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5312144);
            return;
        }
        this.root = constraintLayout;
        this.titleText = aPTextView;
        this.coverImage = roundImageView;
        this.itemLayout = constraintLayout2;
        this.badgeImage = imageView;
        this.subtitleText = aPTextView2;
        this.contentLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.textOne = aPTextView3;
        this.textTwo = aPTextView4;
        this.textThree = aPTextView5;
        this.textFour = aPTextView6;
        this.textFive = aPTextView7;
    }

    @NonNull
    public static RoundCoverItemBinding bind(@NonNull View view) {
        int i;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11844090)) {
            return (RoundCoverItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11844090);
        }
        // i tracks the ID being looked up. At the first null the chain stops and the exception
        // names that ID, so later views are never searched.
        i = R.id.a9p;
        APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.a9p);
        if (aPTextView != null) {
            i=R.id.aqh;
            RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aqh);
            if (roundImageView != null) {
                i=R.id.aqk;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aqk);
                if (constraintLayout != null) {
                    i=R.id.ay6;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ay6);
                    if (imageView != null) {
                        i=R.id.aza;
                        APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.aza);
                        if (aPTextView2 != null) {
                            i=R.id.b4z;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b4z);
                            if (constraintLayout2 != null) {
                                i=R.id.b50;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b50);
                                if (constraintLayout3 != null) {
                                    i=R.id.b5j;
                                    APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.b5j);
                                    if (aPTextView3 != null) {
                                        i=R.id.bbb;
                                        APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view, R.id.bbb);
                                        if (aPTextView4 != null) {
                                            i=R.id.bh2;
                                            APTextView aPTextView5 = (APTextView) ViewBindings.findChildViewById(view, R.id.bh2);
                                            if (aPTextView5 != null) {
                                                i=R.id.bjs;
                                                APTextView aPTextView6 = (APTextView) ViewBindings.findChildViewById(view, R.id.bjs);
                                                if (aPTextView6 != null) {
                                                    i=R.id.title;
                                                    APTextView aPTextView7 = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                    if (aPTextView7 != null) {
                                                        // The cast of the root runs only after all twelve
                                                        // lookups succeed. A root of another type therefore
                                                        // fails with ClassCastException, not the
                                                        // missing-view message.
                                                        return new RoundCoverItemBinding((ConstraintLayout) view, aPTextView, roundImageView, constraintLayout, imageView, aPTextView2, constraintLayout2, constraintLayout3, aPTextView3, aPTextView4, aPTextView5, aPTextView6, aPTextView7);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still holding that lookup's ID.
        // getResourceName turns the ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
