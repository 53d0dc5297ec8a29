/*
 * Binds a ConstraintLayout holding a Guideline and two DrawableTextViews. inflate inflates the
 * layout without attaching it, adds the root to parent when asked, then calls bind. bind checks
 * the three children and builds the binding, in which rootView and container are the same
 * ConstraintLayout. Except for getRoot, each method can be taken over by PatchProxy before its own
 * body runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;

public final class SectionGuideBinding implements ViewBinding {
    /**
     * Read into a local by the constructor, bind and inflate for the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout container;

    @NonNull
    public Guideline guideline;

    @NonNull
    public DrawableTextView firstButton;

    @NonNull
    public DrawableTextView secondButton;

    /**
     * Parameters put guideline before container, unlike the field order. bind passes the root for
     * both rootView and container.
     */
    public SectionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ConstraintLayout container, @NonNull DrawableTextView firstButton, @NonNull DrawableTextView secondButton) {
        Object[] objArr = {rootView, guideline, container, firstButton, secondButton};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8399945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8399945);
            return;
        }
        this.rootView = rootView;
        this.guideline = guideline;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static SectionGuideBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15770557)) {
            return (SectionGuideBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15770557);
        }
        // The checks run in a fixed order: guideline, first button, second button. id is reassigned
        // before each lookup, so the thrown message names the first missing id.
        int id = R.id.a7a;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.a7a);
        if (guideline != null) {
            // The container is the root itself rather than a looked-up child.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.c4y;
            DrawableTextView firstButton = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.c4y);
            if (firstButton != null) {
                id = R.id.c4z;
                DrawableTextView secondButton = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.c4z);
                if (secondButton != null) {
                    return new SectionGuideBinding((ConstraintLayout) rootView, guideline, container, firstButton, secondButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SectionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The flag is boxed as a Byte, 1 or 0, for the Object[] given to PatchProxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16405543)) {
            return (SectionGuideBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16405543);
        }
        // Inflating without attaching keeps the returned view as the layout's own root, which bind
        // casts to ConstraintLayout; attaching would return parent instead. A non-null parent
        // still supplies LayoutParams for the root.
        root = inflater.inflate(R.layout.aaa, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
