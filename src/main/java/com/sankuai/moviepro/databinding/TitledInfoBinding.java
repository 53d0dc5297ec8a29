/*
 * Wraps an already inflated ConstraintLayout whose three required APTextView children are found by
 * id in bind and stored by the constructor, so callers supply the inflated root to bind
 * themselves. The constructor and bind first offer their call to PatchProxy and return the
 * dispatched result when supported.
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

public final class TitledInfoBinding implements ViewBinding {
    /**
     * Static hook read by the constructor and bind, each with its own numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleText;

    public TitledInfoBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView titleText) {
        Object[] objArr = {rootView, firstText, secondText, titleText};
        ChangeQuickRedirect changeQuickRedirect = TitledInfoBinding.changeQuickRedirect;
        // A supported dispatch returns before any view is stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14425041)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14425041);
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    @NonNull
    public static TitledInfoBinding bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TitledInfoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9009336)) {
            return (TitledInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9009336);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.akf;
        // Checked in order firstText, secondText, titleText; if only titleText is missing, id is
        // R.id.title in the error.
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.akf);
        if (firstText != null) {
            id = R.id.akg;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.akg);
            if (secondText != null) {
                id = R.id.title;
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleText != null) {
                    // Cast only after all three are found, so a root of another type throws
                    // ClassCastException instead.
                    return new TitledInfoBinding((ConstraintLayout) view, firstText, secondText, titleText);
                }
            }
        }
        // Only a null lookup reaches here; the id is turned into its resource name for the
        // message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
