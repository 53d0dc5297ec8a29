/*
 * Binds a list container and two text views that sit under a ConstraintLayout root. bind finds the
 * three children by id in a fixed order and throws a NullPointerException naming the first id that
 * was not found. It casts the root to ConstraintLayout only after all three children are found.
 * Callers pass an already inflated view to bind.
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

public final class CelebrityListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout listContainer;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView titleText;

    /**
     * titleText and subtitleText are both APTextView, so swapping those two arguments compiles but
     * crosses the fields.
     */
    public CelebrityListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listContainer, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {rootView, listContainer, titleText, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the early return skips the assignments and every field
        // stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16580898)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16580898);
            return;
        }
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CelebrityListBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11985864)) {
            return (CelebrityListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11985864);
        }
        // Lookup order is listContainer, titleText, subtitleText. id is updated before each
        // lookup, so the throw names the view that failed.
        int id = R.id.aqk;
        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listContainer != null) {
            id = R.id.title;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.bqa;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The root cast comes last, so a root that is not a ConstraintLayout throws
                    // ClassCastException only when all three children exist.
                    return new CelebrityListBinding((ConstraintLayout) rootView, listContainer, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout because bind cast the root to that class before storing it.
        return this.rootView;
    }
}
