/*
 * Wraps an existing ConstraintLayout holding two APTextViews, value at bjs and title at title.
 * bind() finds both and passes them to the constructor. Each method defers to PatchProxy first
 * when it reports a redirect.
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

public final class TwoTextBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView value;
    @NonNull
    public APTextView title;

    /**
     * value and title share a type, so swapping these two arguments compiles and silently
     * mislabels them.
     */
    public TwoTextBinding2(@NonNull ConstraintLayout rootView, @NonNull APTextView value, @NonNull APTextView title) {
        Object[] objArr = new Object[]{rootView, value, title};
        ChangeQuickRedirect changeQuickRedirect = TwoTextBinding2.changeQuickRedirect;
        // When a redirect is reported, the dispatch runs instead and no field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2059888)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2059888);
            return;
        }
        this.rootView = rootView;
        this.value = value;
        this.title = title;
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = TwoTextBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 10617497)) {
            return (TwoTextBinding2) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 10617497);
        }
        // id tracks the ID being searched. If value is absent, the exception names it and title is
        // never looked up.
        int id = R.id.bjs;
        APTextView value = (APTextView) ViewBindings.findChildViewById(view, R.id.bjs);
        if (value != null) {
            id = R.id.title;
            APTextView title = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // lookups have succeeded.
                return new TwoTextBinding2((ConstraintLayout) view, value, title);
            }
        }
        // Reached when either lookup returns null; the message carries the full resource name of
        // the ID in id at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
