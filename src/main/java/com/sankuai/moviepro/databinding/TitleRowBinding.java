/*
 * Holds typed references to three child views of one ConstraintLayout row: bind finds them by ID
 * in a fixed order and the constructor stores them, with getRoot returning the view passed to
 * bind. There is no inflate method, so callers inflate the layout themselves. Both the constructor
 * and bind first consult PatchProxy through the shared static changeQuickRedirect and hand the
 * call off when that check passes.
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

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    public LinearLayout container;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView titleText;
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public TitleRowBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {root, container, titleText, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A passing check dispatches the call and returns before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4782)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4782);
            return;
        }
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7448630)) {
            return (TitleRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7448630);
        }
        // id names the lookup in progress so a missing view is reported by its resource name.
        // Lookups stop at the first null.
        id = R.id.st;
        // findChildViewById looks only inside view's children, so a view that is not a ViewGroup
        // fails here and the message names R.id.st.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.st);
        if (container != null) {
            id=R.id.title;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (titleText != null) {
                id=R.id.bqa;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bqa);
                if (subtitleText != null) {
                    // The cast throws ClassCastException if view is not a ConstraintLayout, even
                    // with all three children found.
                    return new TitleRowBinding((ConstraintLayout) view, container, titleText, subtitleText);
                }
            }
        }
        // Worked case: if R.id.st is found but R.id.title is not, id is R.id.title here and
        // R.id.bqa is never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
