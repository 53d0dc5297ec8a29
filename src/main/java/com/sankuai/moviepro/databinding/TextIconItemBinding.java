/*
 * Collects typed references to one layout rooted in a ConstraintLayout that holds two ImageViews,
 * two LinearLayouts, an APTextView and a plain view. inflate builds R.layout.tq and passes the
 * root to bind, which looks up six children in a fixed order and hands them to the constructor.
 * getRoot returns rootLayout. There are no nested bindings, so every child comes from a direct
 * lookup.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TextIconItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Read by each method and passed to PatchProxy.isSupport, which decides whether the normal
     * body runs or the call is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout leftContainer;
    @NonNull
    public LinearLayout rightContainer;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public ImageView leftIcon;
    @NonNull
    public ImageView rightIcon;
    @NonNull
    public View divider;
    @NonNull
    public APTextView titleText;

    public TextIconItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull APTextView titleText, @NonNull View divider) {
        Object[] objArr = {rootLayout, leftIcon, rightIcon, leftContainer, rightContainer, titleText, divider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On dispatch the constructor returns before assigning, so all fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1891527)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1891527);
            return;
        }
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Six plain lookups in a fixed order; the first null one ends the search. The exceptions this
     * can throw are the missing-view NullPointerException, and a ClassCastException when a child
     * or the root has the wrong type.
     */
    @NonNull
    public static TextIconItemBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.ag1;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6358812)) {
            return (TextIconItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6358812);
        }
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ag1);
        if (leftIcon != null) {
            id = R.id.agj;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.agj);
            if (rightIcon != null) {
                id = R.id.al0;
                LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.al0);
                if (leftContainer != null) {
                    id = R.id.ap6;
                    LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ap6);
                    if (rightContainer != null) {
                        id = R.id.bui;
                        APTextView textView = (APTextView) ViewBindings.findChildViewById(view, R.id.bui);
                        if (textView != null) {
                            id = R.id.c_y;
                            View dividerView = ViewBindings.findChildViewById(view, R.id.c_y);
                            if (dividerView != null) {
                                // The root is cast only after all six children are found, so a
                                // root of the wrong type is reported last.
                                return new TextIconItemBinding((ConstraintLayout) view, leftIcon, rightIcon, leftContainer, rightContainer, textView, dividerView);
                            }
                        }
                    }
                }
            }
        }
        // For example, if leftIcon is found but rightIcon is absent, id has already moved from
        // R.id.ag1 to R.id.agj, and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflater always gets attachToRoot false, so a non-null viewGroup only supplies layout
     * params. When attachToParent is true the view is added afterwards, and attachToParent true with a null viewGroup fails
     * at addView.
     */
    @NonNull
    public static TextIconItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16164755)) {
            return (TextIconItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16164755);
        }
        View inflate = layoutInflater.inflate(R.layout.tq, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, the view stays in viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TextIconItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with no parent and no attach, so no parent layout params are applied.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15381896) ? (TextIconItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15381896) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
