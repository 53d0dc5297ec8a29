/*
 * Binds an existing panel view, a ConstraintLayout with three LinearLayout containers and five
 * APTextView texts, to typed fields. The class only binds: callers inflate or find the panel
 * themselves and pass its root to bind. bind looks up the eight children one after another and
 * throws NullPointerException at the first one missing; otherwise it builds the binding through
 * the constructor. The constructor and bind each defer to PatchProxy first and return its result
 * when it handles the call.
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
     * The argument order follows bind's lookup order, with container3 and textE after the four
     * texts, and not the field order.
     */
    public StatsPanelBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container1, @NonNull LinearLayout container2, @NonNull APTextView textA, @NonNull APTextView textB, @NonNull APTextView textC, @NonNull APTextView textD, @NonNull LinearLayout container3, @NonNull APTextView textE) {
        Object[] objArr = {root, container1, container2, textA, textB, textC, textD, container3, textE};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1972967)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1972967);
            return;
        }
        this.root = root;
        this.container1 = container1;
        this.container2 = container2;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.container3 = container3;
        this.textE = textE;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A dispatched result replaces the binding entirely; the lookups below then do not run, so
        // no missing-view exception is raised.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15087307)) {
            return (StatsPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15087307);
        }
        // Each id is stored in id before its lookup so that the exception reports the first one not
        // found. Later ids are not checked.
        int id = R.id.st;
        // container1 is the first required child; if the view holds none of the panel's children,
        // the message names R.id.st.
        LinearLayout container1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.st);
        if (container1 != null) {
            id = R.id.bpq;
            LinearLayout container2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpq);
            if (container2 != null) {
                id = R.id.bpr;
                APTextView textA = (APTextView) ViewBindings.findChildViewById(view, R.id.bpr);
                if (textA != null) {
                    id = R.id.bps;
                    APTextView textB = (APTextView) ViewBindings.findChildViewById(view, R.id.bps);
                    if (textB != null) {
                        id = R.id.bpt;
                        APTextView textC = (APTextView) ViewBindings.findChildViewById(view, R.id.bpt);
                        if (textC != null) {
                            id = R.id.bpu;
                            APTextView textD = (APTextView) ViewBindings.findChildViewById(view, R.id.bpu);
                            if (textD != null) {
                                id = R.id.bpz;
                                // container3 is looked up only after textA to textD are found, so
                                // a panel missing both container3 and textB reports textB's id,
                                // R.id.bps.
                                LinearLayout container3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                if (container3 != null) {
                                    id = R.id.bqf;
                                    APTextView textE = (APTextView) ViewBindings.findChildViewById(view, R.id.bqf);
                                    if (textE != null) {
                                        // Reached only when all eight lookups returned views; the
                                        // cast requires view to be a ConstraintLayout.
                                        return new StatsPanelBinding((ConstraintLayout) view, container1, container2, textA, textB, textC, textD, container3, textE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the prefix to the full resource name, in package:type/entry form, of
        // the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
