/*
 * Binds an existing list row whose root is a ConstraintLayout. It resolves eight required
 * children: a nested content layout, a horizontal RecyclerView, a barrier, three text views and
 * two plain views, and stores them in public fields. bind() searches for them in a fixed order and
 * passes them positionally to the constructor, and getRoot() returns the view given to bind().
 * Each method first offers its arguments to PatchProxy and returns the dispatched result instead
 * when a redirect is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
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
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class HorizontalListBinding implements ViewBinding {
    /**
     * Filled from child cbe, which bind() holds in a local named secondView.
     */
    @NonNull
    public View bottomDivider;
    @NonNull
    public TextView titleText;
    @NonNull
    public APTextView firstTextView;
    /**
     * Child ajp, looked up as a plain View, so no cast can fail for it.
     */
    @NonNull
    public View firstView;
    @NonNull
    public APTextView secondTextView;
    @NonNull
    public ConstraintLayout contentLayout;
    /**
     * Static slot passed to PatchProxy.isSupport by each method before that method's own body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public HorizontalRecyclerView recyclerView;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * Child bpj, found and stored like the other children.
     */
    @NonNull
    public Barrier barrier;

    /**
     * Argument order matches bind()'s lookup order. The root and contentLayout are both
     * ConstraintLayout, firstView and bottomDivider are both View, and the two APTextViews share a
     * type, so a swap within any pair compiles and fills the wrong fields.
     */
    public HorizontalListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull HorizontalRecyclerView recyclerView, @NonNull View firstView, @NonNull Barrier barrier, @NonNull APTextView firstTextView, @NonNull APTextView secondTextView, @NonNull TextView titleText, @NonNull View bottomDivider) {
        Object[] objArr = new Object[]{rootView, contentLayout, recyclerView, firstView, barrier, firstTextView, secondTextView, titleText, bottomDivider};
        ChangeQuickRedirect changeQuickRedirect = HorizontalListBinding.changeQuickRedirect;
        // When a redirect is reported, the dispatch stands in for the constructor and none of the
        // nine fields are assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4695224)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4695224);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.firstView = firstView;
        this.barrier = barrier;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The root must be a ConstraintLayout. Eight lookups run in order, id holds the one in
     * progress, and the first null ends the search.
     */
    @NonNull
    public static HorizontalListBinding bind(@NonNull View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = HorizontalListBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 11850968)) {
            return (HorizontalListBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 11850968);
        }
        int id = R.id.cl_content;
        // contentLayout is a separate child ConstraintLayout. findChildViewById never matches the root
        // itself, so this cannot return view.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
        if (contentLayout != null) {
            id = R.id.a9c;
            HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.a9c);
            if (recyclerView != null) {
                id = R.id.ajp;
                // firstView and, later, secondView are untyped View lookups, so whatever class
                // sits at ajp or cbe is accepted.
                View firstView = ViewBindings.findChildViewById(view, R.id.ajp);
                if (firstView != null) {
                    id = R.id.bpj;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.bpj);
                    if (barrier != null) {
                        id = R.id.c1y;
                        APTextView firstTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.c1y);
                        if (firstTextView != null) {
                            id = R.id.c41;
                            APTextView secondTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.c41);
                            if (secondTextView != null) {
                                id = R.id.tv_title;
                                // titleText is a plain TextView while the other texts are
                                // APTextView. A child of an unrelated type throws
                                // ClassCastException rather than the missing-view exception.
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (titleText != null) {
                                    id = R.id.cbe;
                                    View secondView = ViewBindings.findChildViewById(view, R.id.cbe);
                                    if (secondView != null) {
                                        // secondView goes into the bottomDivider slot. The root
                                        // cast comes last, so a root that is not a
                                        // ConstraintLayout throws ClassCastException only after
                                        // all eight children are found.
                                        return new HorizontalListBinding((ConstraintLayout) view, contentLayout, recyclerView, firstView, barrier, firstTextView, secondTextView, titleText, secondView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if c41 is absent, the message ends with its resource name, id/c41, and
        // tv_title and cbe are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
