/*
 * Binds a title, five text views and a constraint container under a LinearLayout root. bind looks
 * up the constraint container first, then casts the root to LinearLayout, then finds the five
 * texts and the title in order. It throws a NullPointerException naming the first id that was not
 * found. When bind's own body builds the binding, rootView and linearContainer refer to the same
 * object.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ShareIndicatorBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView textA;
    @NonNull
    public APTextView textB;
    @NonNull
    public APTextView textC;
    @NonNull
    public APTextView textD;
    @NonNull
    public APTextView textE;
    @NonNull
    public ConstraintLayout constraintContainer;
    /**
     * Set to the root itself by bind, so layout changes made through this field and through
     * rootView affect one view.
     */
    @NonNull
    public LinearLayout linearContainer;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public AppCompatTextView titleText;

    /**
     * Five APTextView parameters in a row, textA to textE, matching bind's lookups of R.id.bjs
     * through R.id.bwd. Swapping any two compiles but crosses the fields.
     */
    public ShareIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout linearContainer, @NonNull APTextView textA, @NonNull APTextView textB, @NonNull APTextView textC, @NonNull APTextView textD, @NonNull APTextView textE, @NonNull AppCompatTextView titleText) {
        Object[] objArr = {rootView, constraintContainer, linearContainer, textA, textB, textC, textD, textE, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the early return leaves every field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14594093)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14594093);
            return;
        }
        this.rootView = rootView;
        this.constraintContainer = constraintContainer;
        this.linearContainer = linearContainer;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.titleText = titleText;
    }

    @NonNull
    public static ShareIndicatorBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 729491)) {
            return (ShareIndicatorBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 729491);
        }
        // The container is looked up before the root cast. If it is missing, the
        // NullPointerException is thrown even when the root is not a LinearLayout.
        int id = R.id.po;
        ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintContainer != null) {
            // Casting mid-chain means a root that is not a LinearLayout throws ClassCastException
            // as soon as the container is found, before any text lookup runs.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.bjs;
            APTextView textA = (APTextView) ViewBindings.findChildViewById(rootView, id);
            if (textA != null) {
                id = R.id.bw8;
                APTextView textB = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (textB != null) {
                    id = R.id.bw_;
                    APTextView textC = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textC != null) {
                        id = R.id.bwb;
                        APTextView textD = (APTextView) ViewBindings.findChildViewById(rootView, id);
                        if (textD != null) {
                            id = R.id.bwd;
                            APTextView textE = (APTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textE != null) {
                                id = R.id.tv_title;
                                // titleText is an AppCompatTextView rather than an APTextView. A
                                // view under R.id.tv_title that is not that class or a subclass
                                // makes this cast throw ClassCastException.
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // The same root object is passed twice, once as
                                    // rootView and once as linearContainer.
                                    return new ShareIndicatorBinding(root, constraintContainer, root, textA, textB, textC, textD, textE, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six children is missing. The message names the id held in id at
        // the point the chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout because bind cast the root to that class before storing it.
        return this.rootView;
    }
}
