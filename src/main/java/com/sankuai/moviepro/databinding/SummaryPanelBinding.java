/*
 * Binds a LinearLayout panel with an APTextView title, four included items and a footer
 * LinearLayout. Only bind exists. It checks six children in order, and binds each item through
 * TwoTextBinding2.bind before moving on to the next lookup. The result exposes the four nested
 * bindings as fields, not their root views.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class SummaryPanelBinding implements ViewBinding {
    /**
     * Read into a local by the constructor and bind for the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout footerLayout;

    @NonNull
    public APTextView titleView;

    @NonNull
    public TwoTextBinding2 firstItem;

    @NonNull
    public TwoTextBinding2 fourthItem;

    @NonNull
    public TwoTextBinding2 secondItem;

    @NonNull
    public TwoTextBinding2 thirdItem;

    /**
     * Stores the given views and nested bindings as they are; bind supplies the root cast to
     * LinearLayout.
     */
    public SummaryPanelBinding(@NonNull LinearLayout rootView, @NonNull APTextView titleView, @NonNull TwoTextBinding2 firstItem, @NonNull TwoTextBinding2 secondItem, @NonNull TwoTextBinding2 thirdItem, @NonNull TwoTextBinding2 fourthItem, @NonNull LinearLayout footerLayout) {
        Object[] objArr = {rootView, titleView, firstItem, secondItem, thirdItem, fourthItem, footerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7567144)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7567144);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static SummaryPanelBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9417925)) {
            return (SummaryPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9417925);
        }
        // id is reassigned before each lookup, so the message below names the first missing id
        // among these six.
        int id = R.id.or;
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.or);
        if (titleView != null) {
            id = R.id.qb;
            // Items are fetched as plain Views; their own children are resolved by
            // TwoTextBinding2.bind.
            View firstItemView = ViewBindings.findChildViewById(rootView, R.id.qb);
            if (firstItemView != null) {
                TwoTextBinding2 firstItem = TwoTextBinding2.bind(firstItemView);
                id = R.id.qc;
                View secondItemView = ViewBindings.findChildViewById(rootView, R.id.qc);
                if (secondItemView != null) {
                    TwoTextBinding2 secondItem = TwoTextBinding2.bind(secondItemView);
                    id = R.id.qd;
                    View thirdItemView = ViewBindings.findChildViewById(rootView, R.id.qd);
                    if (thirdItemView != null) {
                        TwoTextBinding2 thirdItem = TwoTextBinding2.bind(thirdItemView);
                        id = R.id.qe;
                        View fourthItemView = ViewBindings.findChildViewById(rootView, R.id.qe);
                        if (fourthItemView != null) {
                            TwoTextBinding2 fourthItem = TwoTextBinding2.bind(fourthItemView);
                            id = R.id.qf;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qf);
                            if (footerLayout != null) {
                                // The root cast here comes after every lookup, so a wrong root
                                // type surfaces only once all six children are found.
                                return new SummaryPanelBinding((LinearLayout) rootView, titleView, firstItem, secondItem, thirdItem, fourthItem, footerLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
