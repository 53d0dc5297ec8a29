/*
 * Binds a layout rooted in a ConstraintLayout: a HorizontalRecyclerView, a title APTextView, a
 * Barrier and two plain divider views. The caller inflates the layout and passes its root to
 * bind(). bind() resolves five ids in order and either returns the binding or throws, naming the
 * first missing id. The constructor and bind() each let PatchProxy run a registered replacement
 * first.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.HorizontalRecyclerView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class HorizontalTitleBinding implements ViewBinding {

    /**
     * Static hook shared by the constructor and bind() when they ask PatchProxy for a replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public Barrier barrier;

    @NonNull
    public View divider;

    @NonNull
    public View endDivider;

    @NonNull
    public HorizontalRecyclerView list;

    @NonNull
    public ConstraintLayout root;

    @NonNull
    public APTextView title;

    public HorizontalTitleBinding(@NonNull ConstraintLayout root, @NonNull HorizontalRecyclerView list, @NonNull View divider, @NonNull APTextView title, @NonNull Barrier barrier, @NonNull View endDivider) {
        Object[] obj = new Object[]{root, list, divider, title, barrier, endDivider};
        // A reported replacement runs in place of this constructor, and the assignments below are
        // then skipped.
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect, 16046330)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect, 16046330);
            return;
        }
        this.root = root;
        this.list = list;
        this.divider = divider;
        this.title = title;
        this.barrier = barrier;
        this.endDivider = endDivider;
    }

    /**
     * Returns the ConstraintLayout type so that callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HorizontalTitleBinding bind(@NonNull View rootView) {
        Object[] obj = new Object[]{rootView};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 15904922)) {
            return (HorizontalTitleBinding) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 15904922);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.a9c;
        // Lookups are chained, and each later id is tried only after the earlier view exists.
        HorizontalRecyclerView list = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, R.id.a9c);
        if (list != null) {
            id = R.id.ajp;
            // The divider needs no cast; any view type under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, R.id.ajp);
            if (divider != null) {
                id = R.id.title;
                APTextView title = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    id = R.id.bpj;
                    // The Barrier is found and required like any other child, so a layout without
                    // it fails binding even though only its id is stored.
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.bpj);
                    if (barrier != null) {
                        id = R.id.cbe;
                        View endDivider = ViewBindings.findChildViewById(rootView, R.id.cbe);
                        if (endDivider != null) {
                            // The root is cast only on success, so a root of another type throws
                            // ClassCastException and not the missing-view error.
                            return new HorizontalTitleBinding((ConstraintLayout) rootView, list, divider, title, barrier, endDivider);
                        }
                    }
                }
            }
        }
        // For example, if the list, divider and title resolve but R.id.bpj does not, the message
        // names R.id.bpj.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
