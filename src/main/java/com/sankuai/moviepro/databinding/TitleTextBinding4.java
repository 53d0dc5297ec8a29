/*
 * Binds a ConstraintLayout root holding two APTextViews with the ids title and ca_. bind looks up
 * title first and then ca_, and casts the root only when both exist. Otherwise it throws
 * NullPointerException naming the id that failed. The constructor and bind first let PatchProxy
 * take the call.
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

public final class TitleTextBinding4 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView textView;

    public TitleTextBinding4(@NonNull ConstraintLayout rootView, @NonNull APTextView titleView, @NonNull APTextView textView) {
        Object[] objArr = {rootView, titleView, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the constructor returns and the three fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 784355)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 784355);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.textView = textView;
    }

    @NonNull
    public static TitleTextBinding4 bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A dispatched result is returned in place of the lookups.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1823156)) {
            return (TitleTextBinding4) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1823156);
        }
        // If title is missing, the message names R.id.title and ca_ is never looked up.
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
        if (titleView != null) {
            APTextView textView = (APTextView) ViewBindings.findChildViewById(view, R.id.ca_);
            if (textView != null) {
                // The cast happens only after both children are found, so a root of another type
                // fails here with ClassCastException.
                return new TitleTextBinding4((ConstraintLayout) view, titleView, textView);
            }
            id = R.id.ca_;
        } else {
            id = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the root that bind cast and stored.
        return this.rootView;
    }
}
