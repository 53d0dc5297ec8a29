/*
 * Wraps an already-inflated filter screen whose root is a LinearLayout, pulling nine required
 * children out of it by resource ID and keeping them in public fields next to the root. bind() is
 * the only method that searches the tree, and it feeds the found views to the constructor in a
 * fixed positional order. getRoot() hands back the same view that was passed to bind(). Each
 * method first offers its arguments to PatchProxy and, when a redirect is reported, hands the call
 * to PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.cinema.location.BottomLocationView;

public final class CinemaFilterBinding implements ViewBinding {
    @NonNull
    public FrameLayout frameLayout;
    @NonNull
    public APTextView cityText;
    @NonNull
    public LinearLayout footerContainer;
    @NonNull
    public LinearLayout filterContainer;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;
    @NonNull
    public APTextView resultText;
    @NonNull
    public APTextView dateText;
    @NonNull
    public BottomLocationView locationView;
    @NonNull
    public AScheduleDateView scheduleDateView;
    /**
     * Static slot copied into a local at the start of each method and passed to
     * PatchProxy.isSupport, together with the arguments and an integer that the method also passes
     * to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;

    /**
     * Stores each argument in its field with no checks. Parameters follow bind()'s lookup order,
     * not the field declaration order. cityText, dateText and resultText are all APTextView, and
     * rootView, filterContainer and footerContainer are all LinearLayout, so a swap within either
     * group compiles and fills the wrong fields.
     */
    public CinemaFilterBinding(@NonNull LinearLayout rootView, @NonNull APTextView cityText, @NonNull BottomLocationView locationView, @NonNull APTextView dateText, @NonNull FrameLayout frameLayout, @NonNull AScheduleDateView scheduleDateView, @NonNull LinearLayout filterContainer, @NonNull APTextView resultText, @NonNull PtrDrarevelFrameLayout refreshLayout, @NonNull LinearLayout footerContainer) {
        Object[] objArr = new Object[]{rootView, cityText, locationView, dateText, frameLayout, scheduleDateView, filterContainer, resultText, refreshLayout, footerContainer};
        ChangeQuickRedirect changeQuickRedirect = CinemaFilterBinding.changeQuickRedirect;
        // When a redirect applies, the dispatch replaces the whole constructor body, so none of
        // the ten assignments below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4460878)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4460878);
            return;
        }
        this.rootView = rootView;
        this.cityText = cityText;
        this.locationView = locationView;
        this.dateText = dateText;
        this.frameLayout = frameLayout;
        this.scheduleDateView = scheduleDateView;
        this.filterContainer = filterContainer;
        this.resultText = resultText;
        this.refreshLayout = refreshLayout;
        this.footerContainer = footerContainer;
    }

    /**
     * Searches view's descendants for the nine required children and builds the binding from them.
     * On success, getRoot() of the result is view itself.
     */
    @NonNull
    public static CinemaFilterBinding bind(@NonNull View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = CinemaFilterBinding.changeQuickRedirect;
        // A redirected call returns the dispatched result directly, with no lookups and no
        // exception from this method.
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 297043)) {
            return (CinemaFilterBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 297043);
        }
        // Nine lookups run in order and the first null ends the chain. id is updated before each
        // one, so the message names that ID. For example, if g7 and jl are found but p4 is not,
        // the message names R.id.p4 and the six later IDs are never searched.
        int id = R.id.g7;
        APTextView cityText = (APTextView) ViewBindings.findChildViewById(view, R.id.g7);
        if (cityText != null) {
            id = R.id.jl;
            BottomLocationView locationView = (BottomLocationView) ViewBindings.findChildViewById(view, R.id.jl);
            if (locationView != null) {
                id = R.id.p4;
                APTextView dateText = (APTextView) ViewBindings.findChildViewById(view, R.id.p4);
                if (dateText != null) {
                    id = R.id.st;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.st);
                    if (frameLayout != null) {
                        id = R.id.vb;
                        AScheduleDateView scheduleDateView = (AScheduleDateView) ViewBindings.findChildViewById(view, R.id.vb);
                        if (scheduleDateView != null) {
                            id = R.id.aky;
                            LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aky);
                            if (filterContainer != null) {
                                id = R.id.axy;
                                APTextView resultText = (APTextView) ViewBindings.findChildViewById(view, R.id.axy);
                                if (resultText != null) {
                                    id = R.id.b7b;
                                    PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7b);
                                    if (refreshLayout != null) {
                                        id = R.id.bky;
                                        LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bky);
                                        if (footerContainer != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a root that is not a LinearLayout throws
                                            // ClassCastException here rather than the missing-view
                                            // exception.
                                            return new CinemaFilterBinding((LinearLayout) view, cityText, locationView, dateText, frameLayout, scheduleDateView, filterContainer, resultText, refreshLayout, footerContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // full package:type/name form, so a missing dateText yields a message ending in id/p4.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
