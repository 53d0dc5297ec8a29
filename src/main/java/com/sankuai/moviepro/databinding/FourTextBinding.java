/*
 * Holds typed references to a title view and three text views inside a ConstraintLayout, so
 * callers can set them without repeated ID lookups. The static bind method looks up each child by
 * resource ID in a fixed order and passes them all to the constructor. If any lookup fails, it
 * throws with the first missing ID. getRoot returns the layout given to bind. Each method first
 * offers its call to the Robust patch redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class FourTextBinding implements ViewBinding {
    /**
     * Static patch hook shared by every method here. Each method reads it once into a local, so
     * that single read decides whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public APTextView titleView;

    public FourTextBinding(@NonNull ConstraintLayout root, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull APTextView titleView) {
        Object[] objArr = {root, firstText, secondText, thirdText, titleView};
        ChangeQuickRedirect changeQuickRedirect = FourTextBinding.changeQuickRedirect;
        // When the redirect claims this constructor, the patched code runs instead and returns
        // early, leaving the fields unassigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9834423)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9834423);
            return;
        }
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleView = titleView;
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = FourTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 10438664)) {
            return (FourTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 10438664);
        }
        // id is set just before each lookup, so the exception names the first view not found. For
        // example, if R.id.akf is found but R.id.akg is not, id is still R.id.akg when the
        // exception is thrown.
        int id = R.id.akf;
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.akf);
        if (firstText != null) {
            id = R.id.akg;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.akg);
            if (secondText != null) {
                id = R.id.bno;
                APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.bno);
                if (thirdText != null) {
                    id = R.id.title;
                    APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        // The cast is unchecked, so a root that is not a ConstraintLayout fails
                        // with ClassCastException rather than with the missing-view message.
                        return new FourTextBinding((ConstraintLayout) view, firstText, secondText, thirdText, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
