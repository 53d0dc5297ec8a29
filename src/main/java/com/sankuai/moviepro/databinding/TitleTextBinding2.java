/*
 * Wraps a ConstraintLayout root and two APTextView descendants, aptvContent and tvTitle, found by
 * id. bind takes an already inflated view, looks up content first and title second, and builds the
 * instance only when both exist. Otherwise it throws NullPointerException. getRoot returns the
 * root given to the constructor.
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

public final class TitleTextBinding2 implements ViewBinding {
    /**
     * Every constructor and method reads this first. If PatchProxy.isSupport accepts it for a
     * call, PatchProxy.accessDispatch handles that call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView aptvContent;
    @NonNull
    public APTextView tvTitle;

    public TitleTextBinding2(@NonNull ConstraintLayout rootView, @NonNull APTextView aptvContent,
            @NonNull APTextView tvTitle) {
        Object[] objArr = {rootView, aptvContent, tvTitle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // After a dispatch the constructor returns with all three fields still null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2630141)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2630141);
            return;
        }
        this.rootView = rootView;
        this.aptvContent = aptvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TitleTextBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3534517)) {
            return (TitleTextBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3534517);
        }
        // id tracks the current lookup. A missing content reports R.id.bjs, and a missing title
        // reports R.id.title.
        int id = R.id.bjs;
        APTextView aptvContent = (APTextView) ViewBindings.findChildViewById(view, R.id.bjs);
        if (aptvContent != null) {
            id = R.id.title;
            APTextView tvTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (tvTitle != null) {
                // The cast requires view to be a ConstraintLayout. Any other root type throws
                // ClassCastException after both lookups succeed.
                return new TitleTextBinding2((ConstraintLayout) view, aptvContent, tvTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received.
        return this.rootView;
    }
}
