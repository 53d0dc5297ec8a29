/*
 * Wraps an already inflated ConstraintLayout whose children include a nested ConstraintLayout, a
 * HorizontalRecyclerView, an ImageView, a Barrier, a TextView and a plain View, and exposes each
 * through a public field. Only bind creates instances here: the caller supplies the inflated view,
 * and bind checks the six IDs in a fixed order before building the binding. PatchProxy may take
 * over the constructor or bind under their own numbers, which skips the normal body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.HorizontalRecyclerView;

public final class TitleRecyclerBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy by both the constructor and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Barrier barrier;
    /**
     * Bound as a plain View, so any view class under R.id.cbe is accepted.
     */
    @NonNull
    public View divider;
    @NonNull
    public ImageView icon;
    @NonNull
    public HorizontalRecyclerView recyclerView;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public ConstraintLayout titleLayout;
    @NonNull
    public TextView titleText;

    public TitleRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout titleLayout, @NonNull HorizontalRecyclerView recyclerView, @NonNull ImageView icon, @NonNull Barrier barrier, @NonNull TextView titleText, @NonNull View divider) {
        Object[] objArr = {root, titleLayout, recyclerView, icon, barrier, titleText, divider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A dispatched call returns before any of the seven fields is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4975143)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4975143);
            return;
        }
        this.root = root;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.barrier = barrier;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static TitleRecyclerBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12331135)) {
            return (TitleRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12331135);
        }
        // Each step stores the ID it is about to look up in id, so the exception reports the first
        // of the six children that is missing. Lookups stop at that point.
        int id = R.id.cl_title;
        // Example: with R.id.cl_title and R.id.a9c present but R.id.ac9 missing, id ends at
        // R.id.ac9. R.id.bpj, R.id.tv_title and R.id.cbe are not searched, and the message names
        // R.id.ac9.
        ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_title);
        if (titleLayout != null) {
            id = R.id.a9c;
            HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.a9c);
            if (recyclerView != null) {
                id = R.id.ac9;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ac9);
                if (icon != null) {
                    id = R.id.bpj;
                    // The Barrier must still exist as a child under R.id.bpj; its absence fails
                    // binding like any other missing view.
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.bpj);
                    if (barrier != null) {
                        id = R.id.tv_title;
                        // The result is cast to TextView, so any TextView subclass under
                        // R.id.tv_title is accepted.
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (titleText != null) {
                            id = R.id.cbe;
                            View dividerView = ViewBindings.findChildViewById(view, R.id.cbe);
                            if (dividerView != null) {
                                // The root cast requires view to be a ConstraintLayout. The
                                // arguments follow the lookup order, which matches the
                                // constructor's parameter list.
                                return new TitleRecyclerBinding((ConstraintLayout) view, titleLayout, recyclerView, icon, barrier, titleText, dividerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
