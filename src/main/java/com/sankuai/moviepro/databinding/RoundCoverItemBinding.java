/*
 * Holds typed references to twelve child views of one ConstraintLayout item, found by bind and
 * stored by the constructor. There is no inflate method: the caller inflates the layout and passes
 * its root to bind. bind looks up the twelve IDs one at a time in a fixed order, stops at the
 * first one absent, and otherwise builds the binding with getRoot returning the passed view. The
 * constructor and bind each consult PatchProxy with the shared static changeQuickRedirect first
 * and hand the call off when that check passes.
 */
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

public final class RoundCoverItemBinding implements ViewBinding {
    @NonNull
    public ImageView badgeImage;
    @NonNull
    public RoundImageView coverImage;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ConstraintLayout footerLayout;
    /**
     * A ConstraintLayout child found by ID, separate from root, which is the view handed to bind.
     */
    @NonNull
    public ConstraintLayout itemLayout;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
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
     * Copied into a local by the constructor and bind and passed to every PatchProxy call
     * alongside that method's own integer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Parameters follow bind's lookup order with root first, not the field declaration order, so a
     * caller building one by hand must match this order.
     */
    public RoundCoverItemBinding(@NonNull ConstraintLayout root, @NonNull APTextView titleText, @NonNull RoundImageView coverImage, @NonNull ConstraintLayout itemLayout, @NonNull ImageView badgeImage, @NonNull APTextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull APTextView textOne, @NonNull APTextView textTwo, @NonNull APTextView textThree, @NonNull APTextView textFour, @NonNull APTextView textFive) {
        Object[] objArr = {root, titleText, coverImage, itemLayout, badgeImage, subtitleText, contentLayout, footerLayout, textOne, textTwo, textThree, textFour, textFive};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A passing check sends the call to accessDispatch and returns before any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5312144)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5312144);
            return;
        }
        this.root = root;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @NonNull
    public static RoundCoverItemBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11844090)) {
            return (RoundCoverItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11844090);
        }
        // id tracks the ID being looked up. At the first null the chain stops and the exception
        // names that ID, so later views are never searched.
        id = R.id.a9p;
        // findChildViewById searches only the children of view, so a view that is not a ViewGroup
        // fails at this first lookup and the message names R.id.a9p.
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.a9p);
        if (titleText != null) {
            id=R.id.aqh;
            RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aqh);
            if (coverImage != null) {
                id=R.id.aqk;
                ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aqk);
                if (itemLayout != null) {
                    id=R.id.ay6;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ay6);
                    if (badgeImage != null) {
                        id=R.id.aza;
                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.aza);
                        if (subtitleText != null) {
                            id=R.id.b4z;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b4z);
                            if (contentLayout != null) {
                                id=R.id.b50;
                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b50);
                                if (footerLayout != null) {
                                    id=R.id.b5j;
                                    APTextView textOne = (APTextView) ViewBindings.findChildViewById(view, R.id.b5j);
                                    if (textOne != null) {
                                        id=R.id.bbb;
                                        APTextView textTwo = (APTextView) ViewBindings.findChildViewById(view, R.id.bbb);
                                        if (textTwo != null) {
                                            id=R.id.bh2;
                                            APTextView textThree = (APTextView) ViewBindings.findChildViewById(view, R.id.bh2);
                                            if (textThree != null) {
                                                // Worked case: if the first ten lookups succeed and
                                                // R.id.bjs is missing, id equals R.id.bjs when the
                                                // chain falls through, and R.id.title is never
                                                // searched.
                                                id=R.id.bjs;
                                                APTextView textFour = (APTextView) ViewBindings.findChildViewById(view, R.id.bjs);
                                                if (textFour != null) {
                                                    id=R.id.title;
                                                    APTextView textFive = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                    if (textFive != null) {
                                                        // Runs only after all twelve searches succeed; the
                                                        // cast then throws ClassCastException if view is not
                                                        // a ConstraintLayout.
                                                        return new RoundCoverItemBinding((ConstraintLayout) view, titleText, coverImage, itemLayout, badgeImage, subtitleText, contentLayout, footerLayout, textOne, textTwo, textThree, textFour, textFive);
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
        // Reached only when a lookup returned null, with id still holding that lookup's ID.
        // getResourceName turns the ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
