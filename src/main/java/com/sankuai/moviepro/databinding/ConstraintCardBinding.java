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

/**
 * Binding for a ConstraintLayout card with a list container, two text views and a nested
 * ConstraintLayout, all required.
 */
public final class ConstraintCardBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView labelText;
    @NonNull
    public LinearLayout listLayout;
    @NonNull
    public APTextView valueText;
    @NonNull
    public ConstraintLayout view;
    @NonNull
    public ConstraintLayout footerLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return view;
    }

    public ConstraintCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull ConstraintLayout constraintLayout2) {
        Object[] objArr = {constraintLayout, linearLayout, aPTextView, aPTextView2, constraintLayout2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6496384)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6496384);
            return;
        }
        this.view = constraintLayout;
        this.listLayout = linearLayout;
        this.labelText = aPTextView;
        this.valueText = aPTextView2;
        this.footerLayout = constraintLayout2;
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3746024)) {
            return (ConstraintCardBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3746024);
        }
        // Each lookup runs only after the previous one succeeded. i is left at the failing id for
        // the message below.
        int i = R.id.st;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view2, i);
        if (linearLayout != null) {
            i = R.id.aje;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view2, i);
            if (aPTextView != null) {
                i = R.id.bbg;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view2, i);
                if (aPTextView2 != null) {
                    i = R.id.bpz;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view2, i);
                    if (constraintLayout != null) {
                        // aje becomes labelText and bbg becomes valueText. Both are APTextView, so
                        // swapping these two arguments would still compile and exchange the texts.
                        return new ConstraintCardBinding((ConstraintLayout) view2, linearLayout, aPTextView, aPTextView2, constraintLayout);
                    }
                }
            }
        }
        // Names the first missing id. getResourceName turns the int id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
