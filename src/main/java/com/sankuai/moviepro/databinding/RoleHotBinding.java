/*
 * Binds a ConstraintLayout root and its five children: three APTextViews, an ImageView and a
 * CircleImageView. bind looks them up by id in a fixed order, casts the root only after all five
 * are found, and passes everything to the constructor. A missing child ends the chain with a
 * NullPointerException naming its id. No inflate method exists here, so callers supply a view that
 * is already built.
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
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RoleHotBinding implements ViewBinding {
    /**
     * Read into a local by the constructor and by bind, so each check and dispatch pair sees one
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView firstTextView;
    @NonNull
    public APTextView secondTextView;
    @NonNull
    public ImageView imageView;
    @NonNull
    public CircleImageView circleImageView;
    @NonNull
    public APTextView thirdTextView;

    public RoleHotBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView firstTextView, @NonNull APTextView secondTextView, @NonNull ImageView imageView, @NonNull CircleImageView circleImageView, @NonNull APTextView thirdTextView) {
        Object[] objArr = {rootView, firstTextView, secondTextView, imageView, circleImageView, thirdTextView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, the constructor returns and all six fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5406630)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5406630);
            return;
        }
        // The views are assigned as given, with no null checks.
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageView = imageView;
        this.circleImageView = circleImageView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static RoleHotBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When dispatched, the returned object replaces the lookups and the cast below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8106156)) {
            return (RoleHotBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8106156);
        }
        // Lookups run in the order a9l, a9r, a9s, bda, bdb. Only the first one returning null is
        // reported; the later ones are not searched.
        APTextView firstTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.a9l);
        if (firstTextView != null) {
            APTextView secondTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.a9r);
            if (secondTextView != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.a9s);
                if (imageView != null) {
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.bda);
                    if (circleImageView != null) {
                        APTextView thirdTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bdb);
                        if (thirdTextView != null) {
                            // The root is cast only here. A root that is not a ConstraintLayout
                            // raises ClassCastException only when all five children exist;
                            // otherwise the NullPointerException comes first.
                            return new RoleHotBinding((ConstraintLayout) view, firstTextView, secondTextView, imageView, circleImageView, thirdTextView);
                        }
                        id = R.id.bdb;
                    } else {
                        id = R.id.bda;
                    }
                } else {
                    id = R.id.a9s;
                }
            } else {
                id = R.id.a9r;
            }
        } else {
            id = R.id.a9l;
        }
        // For example, if a9l and a9r are found but a9s is not, the message names R.id.a9s, and
        // bda and bdb are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the same view that bind cast and passed in.
        return this.rootView;
    }
}
