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
 * Binds a ConstraintLayout root holding three LinearLayout containers and five APTextView texts.
 * There is no inflate here, so the caller supplies an already inflated view to bind.
 */
public final class StatsPanelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout container1;
    @NonNull
    public LinearLayout container2;
    @NonNull
    public LinearLayout container3;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView textA;
    @NonNull
    public APTextView textB;
    @NonNull
    public APTextView textC;
    @NonNull
    public APTextView textD;
    @NonNull
    public APTextView textE;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Parameter order mirrors the lookup order in bind, so container3 comes after textD, not after
     * container2. The five APTextView and three LinearLayout parameters share types, so a
     * misordered call compiles. A PatchProxy redirect leaves every field unset.
     */
    public StatsPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3, @NonNull APTextView aPTextView4, @NonNull LinearLayout linearLayout3, @NonNull APTextView aPTextView5) {
        Object[] objArr = {constraintLayout, linearLayout, linearLayout2, aPTextView, aPTextView2, aPTextView3, aPTextView4, linearLayout3, aPTextView5};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1972967)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1972967);
            return;
        }
        this.root = constraintLayout;
        this.container1 = linearLayout;
        this.container2 = linearLayout2;
        this.textA = aPTextView;
        this.textB = aPTextView2;
        this.textC = aPTextView3;
        this.textD = aPTextView4;
        this.container3 = linearLayout3;
        this.textE = aPTextView5;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15087307)) {
            return (StatsPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15087307);
        }
        // Each id is stored in i before its lookup so that the exception reports the first one not
        // found. Later ids are not checked.
        int i = R.id.st;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.st);
        if (linearLayout != null) {
            i = R.id.bpq;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpq);
            if (linearLayout2 != null) {
                i = R.id.bpr;
                APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bpr);
                if (aPTextView != null) {
                    i = R.id.bps;
                    APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.bps);
                    if (aPTextView2 != null) {
                        i = R.id.bpt;
                        APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.bpt);
                        if (aPTextView3 != null) {
                            i = R.id.bpu;
                            APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view, R.id.bpu);
                            if (aPTextView4 != null) {
                                i = R.id.bpz;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                if (linearLayout3 != null) {
                                    i = R.id.bqf;
                                    APTextView aPTextView5 = (APTextView) ViewBindings.findChildViewById(view, R.id.bqf);
                                    if (aPTextView5 != null) {
                                        // The root cast throws ClassCastException when view is not
                                        // a ConstraintLayout. A wrong type under any child id
                                        // fails its own cast the same way.
                                        return new StatsPanelBinding((ConstraintLayout) view, linearLayout, linearLayout2, aPTextView, aPTextView2, aPTextView3, aPTextView4, linearLayout3, aPTextView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
