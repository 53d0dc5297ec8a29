/*
 * Binds a fixed tree of 18 child views (layouts, text views, a RoundImageView and plain divider
 * views) under a root view and exposes them as public fields. bind looks up each child by resource
 * ID in one nested chain and builds the binding only when all are present. Otherwise it throws
 * naming the first absent ID. inflate adds the layout's views to a parent group and then binds
 * that same parent, so the parent becomes the root. Every method first offers its call to the
 * Robust patch redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class RoundImageItemBinding implements ViewBinding {
    /**
     * Static patch hook read once per call by every method here. If a redirect claims a call, that
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View root;
    @NonNull
    public RelativeLayout outerLayout;
    @NonNull
    public LinearLayout rowLayout;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public RelativeLayout imageLayout;
    @NonNull
    public RoundImageView imageView;
    @NonNull
    public APTextView firstImageText;
    @NonNull
    public APTextView secondImageText;
    @NonNull
    public APTextView thirdImageText;
    @NonNull
    public APTextView fourthImageText;
    @NonNull
    public APTextView fifthImageText;
    @NonNull
    public APTextView sixthImageText;
    @NonNull
    public View separatorView;
    @NonNull
    public APTextView titleView;
    @NonNull
    public LinearLayout bottomLayout;
    @NonNull
    public View firstBottomView;
    @NonNull
    public View secondBottomView;
    @NonNull
    public View thirdBottomView;

    /**
     * Takes the root plus the 18 children in the same order bind finds them. The arguments are
     * positional, so swapping two of the same type still compiles but wires the wrong views.
     */
    public RoundImageItemBinding(@NonNull View root, @NonNull RelativeLayout outerLayout, @NonNull LinearLayout rowLayout, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull RelativeLayout imageLayout, @NonNull RoundImageView imageView, @NonNull APTextView firstImageText, @NonNull APTextView secondImageText, @NonNull APTextView thirdImageText, @NonNull APTextView fourthImageText, @NonNull APTextView fifthImageText, @NonNull APTextView sixthImageText, @NonNull View separatorView, @NonNull APTextView titleView, @NonNull LinearLayout bottomLayout, @NonNull View firstBottomView, @NonNull View secondBottomView, @NonNull View thirdBottomView) {
        Object[] objArr = {root, outerLayout, rowLayout, firstText, secondText, imageLayout, imageView, firstImageText, secondImageText, thirdImageText, fourthImageText, fifthImageText, sixthImageText, separatorView, titleView, bottomLayout, firstBottomView, secondBottomView, thirdBottomView};
        ChangeQuickRedirect changeQuickRedirect = RoundImageItemBinding.changeQuickRedirect;
        // A claimed constructor returns here before any field is set, leaving initialisation to
        // the dispatched code.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1335455)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1335455);
            return;
        }
        // Plain assignments with no null checks. Non-null values come only from bind having tested
        // each lookup.
        this.root = root;
        this.outerLayout = outerLayout;
        this.rowLayout = rowLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.firstImageText = firstImageText;
        this.secondImageText = secondImageText;
        this.thirdImageText = thirdImageText;
        this.fourthImageText = fourthImageText;
        this.fifthImageText = fifthImageText;
        this.sixthImageText = sixthImageText;
        this.separatorView = separatorView;
        this.titleView = titleView;
        this.bottomLayout = bottomLayout;
        this.firstBottomView = firstBottomView;
        this.secondBottomView = secondBottomView;
        this.thirdBottomView = thirdBottomView;
    }

    @NonNull
    public static RoundImageItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = RoundImageItemBinding.changeQuickRedirect;
        // A patched bind returns the redirect's result directly, and none of the lookups below
        // run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8382576)) {
            return (RoundImageItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8382576);
        }
        // id is updated before each lookup so the final exception names the first view not found.
        // For example, if every view through R.id.zu is present but R.id.aja is not, the chain
        // stops with id equal to R.id.aja.
        int id = R.id.d8;
        // Each nested level runs only if the previous lookup succeeded. A null at any level drops
        // straight to the throw, and later IDs are never searched.
        RelativeLayout outerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.d8);
        if (outerLayout != null) {
            id = R.id.sn;
            LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sn);
            if (rowLayout != null) {
                id = R.id.ux;
                APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.ux);
                if (firstText != null) {
                    id = R.id.zm;
                    APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.zm);
                    if (secondText != null) {
                        id = R.id.zn;
                        RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.zn);
                        if (imageLayout != null) {
                            id = R.id.zo;
                            // The cast to RoundImageView is unchecked. A view of another type with
                            // this ID fails with ClassCastException rather than the missing-view
                            // message.
                            RoundImageView imageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.zo);
                            if (imageView != null) {
                                id = R.id.zp;
                                APTextView firstImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zp);
                                if (firstImageText != null) {
                                    id = R.id.zq;
                                    APTextView secondImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zq);
                                    if (secondImageText != null) {
                                        id = R.id.zr;
                                        APTextView thirdImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zr);
                                        if (thirdImageText != null) {
                                            id = R.id.zs;
                                            APTextView fourthImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zs);
                                            if (fourthImageText != null) {
                                                id = R.id.zt;
                                                APTextView fifthImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zt);
                                                if (fifthImageText != null) {
                                                    id = R.id.zu;
                                                    APTextView sixthImageText = (APTextView) ViewBindings.findChildViewById(view, R.id.zu);
                                                    if (sixthImageText != null) {
                                                        id = R.id.aja;
                                                        // The separator and the three bottom views are kept
                                                        // as plain View with no cast, so any view type
                                                        // carrying these IDs is accepted.
                                                        View separatorView = ViewBindings.findChildViewById(view, R.id.aja);
                                                        if (separatorView != null) {
                                                            id = R.id.title;
                                                            // R.id.title is also used by other bindings. The
                                                            // lookup searches only under the view passed in, so
                                                            // a title elsewhere in the window cannot be picked
                                                            // up.
                                                            APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                            if (titleView != null) {
                                                                id = R.id.bq1;
                                                                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bq1);
                                                                if (bottomLayout != null) {
                                                                    id = R.id.bq2;
                                                                    View firstBottomView = ViewBindings.findChildViewById(view, R.id.bq2);
                                                                    if (firstBottomView != null) {
                                                                        id = R.id.bq3;
                                                                        View secondBottomView = ViewBindings.findChildViewById(view, R.id.bq3);
                                                                        if (secondBottomView != null) {
                                                                            id = R.id.bq4;
                                                                            View thirdBottomView = ViewBindings.findChildViewById(view, R.id.bq4);
                                                                            if (thirdBottomView != null) {
                                                                                // Unlike the other bindings here, the root is passed
                                                                                // through uncast, matching the View-typed root
                                                                                // field.
                                                                                return new RoundImageItemBinding(view, outerLayout, rowLayout, firstText, secondText, imageLayout, imageView, firstImageText, secondImageText, thirdImageText, fourthImageText, fifthImageText, sixthImageText, separatorView, titleView, bottomLayout, firstBottomView, secondBottomView, thirdBottomView);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed level of the chain. getResourceName turns the tracked id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoundImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = RoundImageItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 10289784)) {
            return (RoundImageItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 10289784);
        }
        // A null parent fails here with NullPointerException carrying the message "parent", before
        // inflation starts.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null parent, this two-argument inflate attaches the inflated views to
        // viewGroup, so bind can then find them as its descendants.
        layoutInflater.inflate(R.layout.a0q, viewGroup);
        // Binds the parent itself, which is why the root field is a View rather than a specific
        // layout type.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind. After inflate, that is the parent group rather than a
        // freshly inflated view.
        return this.root;
    }
}
