/*
 * Binds a ConstraintLayout with a line view, a LinearLayout, a title and two text views. bind
 * searches five IDs in a fixed nested order and builds the binding only when all are found. If any
 * is missing, it throws naming the first absent ID. getRoot returns the layout given to bind. Each
 * method first offers its call to the Robust patch redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TitledItemBinding implements ViewBinding {
    /**
     * Static patch hook read once per call by every method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public View lineView;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;

    public TitledItemBinding(@NonNull ConstraintLayout root, @NonNull View lineView, @NonNull LinearLayout contentLayout, @NonNull APTextView titleView, @NonNull APTextView firstText, @NonNull APTextView secondText) {
        Object[] objArr = {root, lineView, contentLayout, titleView, firstText, secondText};
        ChangeQuickRedirect changeQuickRedirect = TitledItemBinding.changeQuickRedirect;
        // When the redirect claims the constructor, it returns before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16069775)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16069775);
            return;
        }
        this.root = root;
        this.lineView = lineView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TitledItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TitledItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13191479)) {
            return (TitledItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13191479);
        }
        // id changes before each lookup, so the exception names the first missing view. For
        // example, if the line and content views exist but R.id.title does not, the message names
        // R.id.title.
        int id = R.id.y8;
        // The line view is kept as plain View with no cast, so any view type with this ID is
        // accepted.
        View lineView = ViewBindings.findChildViewById(view, R.id.y8);
        if (lineView != null) {
            id = R.id.bg3;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bg3);
            if (contentLayout != null) {
                // The lookup searches only under the bound view, so R.id.title used in other
                // layouts does not interfere.
                id = R.id.title;
                APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    id = R.id.bs2;
                    APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.bs2);
                    if (firstText != null) {
                        id = R.id.c9p;
                        APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.c9p);
                        if (secondText != null) {
                            // The cast to ConstraintLayout is unchecked. A root of another type
                            // throws ClassCastException rather than the missing-view message.
                            return new TitledItemBinding((ConstraintLayout) view, lineView, contentLayout, titleView, firstText, secondText);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. Lookups after the failed one never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout that bind received and cast.
        return this.root;
    }
}
