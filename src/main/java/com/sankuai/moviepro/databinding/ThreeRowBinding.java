/*
 * Binds a ConstraintLayout root holding three rows. Each row is found by id and wrapped through
 * ConstraintCardBinding3.bind. bind is the only way to build the binding from a view here, and
 * getRoot returns the root. Each method except getRoot first lets PatchProxy answer the call when
 * a redirect is active.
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

public final class ThreeRowBinding implements ViewBinding {

    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintCardBinding3 firstRow;
    @NonNull
    public ConstraintCardBinding3 secondRow;
    @NonNull
    public ConstraintCardBinding3 thirdRow;
    @NonNull
    public ConstraintLayout rootView;

    public ThreeRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintCardBinding3 firstRow,
            @NonNull ConstraintCardBinding3 secondRow, @NonNull ConstraintCardBinding3 thirdRow) {
        // Arguments are packed in parameter order. The assignments below run only when no redirect
        // is active.
        Object[] objArr = {rootView, firstRow, secondRow, thirdRow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5699133)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5699133);
            return;
        }
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @NonNull
    public static ThreeRowBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2120486)) {
            return (ThreeRowBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 2120486);
        }
        // Rows are resolved top to bottom, each wrapped before the next id is tried. A failure
        // inside ConstraintCardBinding3.bind escapes from that call rather than as this method's
        // NullPointerException. If only the second row's view is absent, id holds the second id
        // when the throw runs.
        int id = R.id.b9c;
        View firstView = ViewBindings.findChildViewById(view, id);
        if (firstView != null) {
            ConstraintCardBinding3 firstRow = ConstraintCardBinding3.bind(firstView);
            id = R.id.b9d;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                ConstraintCardBinding3 secondRow = ConstraintCardBinding3.bind(secondView);
                id = R.id.b9e;
                View thirdView = ViewBindings.findChildViewById(view, id);
                if (thirdView != null) {
                    // The third row is wrapped inline while the constructor call is being built.
                    // The cast requires the root to be a ConstraintLayout, otherwise a
                    // ClassCastException is thrown.
                    return new ThreeRowBinding((ConstraintLayout) view, firstRow, secondRow,
                            ConstraintCardBinding3.bind(thirdView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
