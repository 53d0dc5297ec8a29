/*
 * Wraps an already inflated RelativeLayout whose children are three ConstraintLayouts, four
 * ImageViews and five APTextViews, each found by its own ID. The class offers only bind and
 * getRoot, with no inflate methods, so the caller inflates the layout and passes in its root. bind
 * checks the twelve IDs in a fixed order and throws on the first absent one, so every field of a
 * returned binding is non-null. Both the constructor and bind first offer the call to PatchProxy
 * through the shared changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RelativeLayoutBinding implements ViewBinding {
    /**
     * Passed to PatchProxy.isSupport at the start of the constructor and of bind. Each uses its
     * own numeric key, and the method returns the dispatched result when that call returns true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout firstLayout;

    @NonNull
    public APTextView firstText;

    @NonNull
    public ImageView firstImage;

    @NonNull
    public ConstraintLayout secondLayout;

    @NonNull
    public APTextView secondText;

    @NonNull
    public ImageView secondImage;

    @NonNull
    public ConstraintLayout thirdLayout;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public ImageView thirdImage;

    @NonNull
    public ImageView fourthImage;

    /**
     * Filled from the child under tv_title, so renaming that ID in the layout changes both this
     * lookup and the failure message.
     */
    @NonNull
    public APTextView fourthText;

    /**
     * This is the view passed to bind, cast to RelativeLayout, and getRoot returns it as is.
     */
    @NonNull
    public RelativeLayout root;

    @NonNull
    public APTextView fifthText;

    /**
     * Parameters come grouped as all layouts, then all images, then all texts, which is not the
     * field order. Same-typed neighbours would swap silently if bind passed them in a different
     * order, because the code would still compile.
     */
    public RelativeLayoutBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull APTextView fourthText, @NonNull APTextView fifthText) {
        Object[] params = {root, firstLayout, secondLayout, thirdLayout, firstImage, secondImage, thirdImage, fourthImage, firstText, secondText, thirdText, fourthText, fifthText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect applies, the dispatcher handles construction and none of the thirteen
        // fields is assigned here.
        if (PatchProxy.isSupport(params, this, redirect, 10365283)) {
            PatchProxy.accessDispatch(params, this, redirect, 10365283);
            return;
        }
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root stored by the constructor, typed as RelativeLayout so callers need no
        // cast.
        return this.root;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View view) {
        String resourceName;
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A redirect replaces the whole lookup chain, and its result is returned without any of
        // the checks below.
        if (PatchProxy.isSupport(params, null, redirect, 10133091)) {
            return (RelativeLayoutBinding) PatchProxy.accessDispatch(params, null, redirect, 10133091);
        }
        // id is set before every lookup, so on failure it holds the first absent ID. For example,
        // if cj6, cj7 and cj8 are found but acn is not, the message names acn and the later IDs
        // are never checked.
        int id = R.id.cj6;
        // Each cast assumes the layout puts that ID on a widget of the matching type. A mismatch
        // throws ClassCastException instead of reaching the missing-view message.
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cj6);
        if (firstLayout != null) {
            id = R.id.cj7;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cj7);
            if (secondLayout != null) {
                id = R.id.cj8;
                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cj8);
                if (thirdLayout != null) {
                    id = R.id.acn;
                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.acn);
                    if (firstImage != null) {
                        id = R.id.adb;
                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.adb);
                        if (secondImage != null) {
                            id = R.id.cm3;
                            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cm3);
                            if (thirdImage != null) {
                                id = R.id.aer;
                                ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, R.id.aer);
                                if (fourthImage != null) {
                                    id = R.id.ct8;
                                    APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.ct8);
                                    if (firstText != null) {
                                        id = R.id.ct9;
                                        APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.ct9);
                                        if (secondText != null) {
                                            id = R.id.ct_;
                                            APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.ct_);
                                            if (thirdText != null) {
                                                id = R.id.tv_title;
                                                APTextView fourthText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (fourthText != null) {
                                                    id = R.id.cug;
                                                    APTextView fifthText = (APTextView) ViewBindings.findChildViewById(view, R.id.cug);
                                                    if (fifthText != null) {
                                                        // The bound view is cast to RelativeLayout only
                                                        // after all twelve children are found, so a wrong
                                                        // root type fails here, not earlier.
                                                        return new RelativeLayoutBinding((RelativeLayout) view, firstLayout, secondLayout, thirdLayout, firstImage, secondImage, thirdImage, fourthImage, firstText, secondText, thirdText, fourthText, fifthText);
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
        // getResourceName turns the last ID assigned to id into its full resource name. That name
        // goes into the NullPointerException message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
