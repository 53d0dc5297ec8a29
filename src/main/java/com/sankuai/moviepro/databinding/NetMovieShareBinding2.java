/*
 * Holds references to the body, header, scroll container, inner layout and footer views of a
 * layout whose root is a ConstraintLayout. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally attaches it, and passes the root
 * to bind. bind resolves five ids in a fixed order and builds the binding only when all of them
 * resolve; otherwise it throws naming the first id that failed. Each method first asks PatchProxy
 * whether to redirect and, if so, returns that result.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.share.views.MovieShareFooterBlock;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareBodyView;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;

public final class NetMovieShareBinding2 implements ViewBinding {
    /**
     * Static hook handed to PatchProxy.isSupport at the start of every method. When it reports
     * support, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public NetMovieShareBodyView bodyView;
    @NonNull
    public NetMovieShareHeaderView headerView;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public ConstraintLayout layout;
    @NonNull
    public MovieShareFooterBlock footerView;

    /**
     * Called by bind only once all five child views have been found under the root.
     */
    public NetMovieShareBinding2(@NonNull ConstraintLayout rootView, @NonNull NetMovieShareBodyView bodyView, @NonNull NetMovieShareHeaderView headerView, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout layout, @NonNull MovieShareFooterBlock footerView) {
        Object[] objArr = {rootView, bodyView, headerView, scrollView, layout, footerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported redirect returns early, so the field assignments below are skipped for this
        // instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16630616)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16630616);
            return;
        }
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.layout = layout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NetMovieShareBinding2 inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a null parent and no attaching, the returned root has no layout params from a
        // parent and is not in any hierarchy until the caller adds it.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13115282) ? (NetMovieShareBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13115282) : inflate(inflater, null, false);
    }

    @NonNull
    public static NetMovieShareBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried to PatchProxy as a Byte of 1 or 0 inside the Object array.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14310201)) {
            return (NetMovieShareBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14310201);
        }
        // Passing parent with attachToRoot false lets the parent generate layout params for the
        // root while deferring the attach to the check below.
        View root = inflater.inflate(R.layout.fp, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException,
            // so callers must pass a parent in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetMovieShareBinding2 bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6036809)) {
            return (NetMovieShareBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6036809);
        }
        // id tracks the id being looked up, so a failed lookup leaves id naming the first missing
        // view for the message below.
        int id = R.id.j2;
        // The casts require each id to hold the declared custom view type. A mismatch throws
        // ClassCastException before the missing-view message can be built.
        NetMovieShareBodyView bodyView = (NetMovieShareBodyView) ViewBindings.findChildViewById(rootView, R.id.j2);
        if (bodyView != null) {
            id = R.id.a7w;
            NetMovieShareHeaderView headerView = (NetMovieShareHeaderView) ViewBindings.findChildViewById(rootView, R.id.a7w);
            if (headerView != null) {
                id = R.id.bew;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.bew);
                if (scrollView != null) {
                    id = R.id.bgr;
                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bgr);
                    if (layout != null) {
                        id = R.id.bgt;
                        // The view at R.id.bgt must be a MovieShareFooterBlock.
                        MovieShareFooterBlock footerView = (MovieShareFooterBlock) ViewBindings.findChildViewById(rootView, R.id.bgt);
                        if (footerView != null) {
                            // Reached only after all five lookups succeed. rootView is then cast
                            // to ConstraintLayout, so a root of another type throws
                            // ClassCastException here.
                            return new NetMovieShareBinding2((ConstraintLayout) rootView, bodyView, headerView, scrollView, layout, footerView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if bodyView and headerView resolve but R.id.bew does not, id is R.id.bew, so
        // the scroll container's id is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
