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

/**
 * Binding with a title, four items each wrapped in a TwoTextBinding2, and a footer LinearLayout.
 * It is built only by bind on an existing view.
 */
public final class SummaryPanelBinding implements ViewBinding {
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
     * The argument order differs from the field order. The items come first to fourth, and the
     * footer comes last.
     */
    public SummaryPanelBinding(@NonNull LinearLayout rootView, @NonNull APTextView titleView, @NonNull TwoTextBinding2 firstItem, @NonNull TwoTextBinding2 secondItem, @NonNull TwoTextBinding2 thirdItem, @NonNull TwoTextBinding2 fourthItem, @NonNull LinearLayout footerLayout) {
        Object[] objArr = {rootView, titleView, firstItem, secondItem, thirdItem, fourthItem, footerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch claims this constructor, the patch runs instead and the fields stay
        // unassigned.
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
        // i is reassigned before each lookup, so the message below names the first missing id
        // among these six.
        int i = R.id.or;
        APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.or);
        if (aPTextView != null) {
            i = R.id.qb;
            View findViewById = ViewBindings.findChildViewById(rootView, R.id.qb);
            if (findViewById != null) {
                // A failure inside TwoTextBinding2.bind propagates from that call. It is not
                // reported through the message below.
                TwoTextBinding2 bind = TwoTextBinding2.bind(findViewById);
                i = R.id.qc;
                View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.qc);
                if (findViewById2 != null) {
                    TwoTextBinding2 bind2 = TwoTextBinding2.bind(findViewById2);
                    i = R.id.qd;
                    View findViewById3 = ViewBindings.findChildViewById(rootView, R.id.qd);
                    if (findViewById3 != null) {
                        TwoTextBinding2 bind3 = TwoTextBinding2.bind(findViewById3);
                        i = R.id.qe;
                        View findViewById4 = ViewBindings.findChildViewById(rootView, R.id.qe);
                        if (findViewById4 != null) {
                            TwoTextBinding2 bind4 = TwoTextBinding2.bind(findViewById4);
                            i = R.id.qf;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qf);
                            if (linearLayout != null) {
                                // The root is cast last. A root that is not a LinearLayout fails
                                // with ClassCastException only after every child is found.
                                return new SummaryPanelBinding((LinearLayout) rootView, aPTextView, bind, bind2, bind3, bind4, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
