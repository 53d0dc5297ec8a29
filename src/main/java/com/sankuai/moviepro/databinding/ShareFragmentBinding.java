/*
 * Binds a share screen whose ConstraintLayout root holds header, body and footer views, a scroll
 * view, two nested ConstraintLayouts, a divider and an included layout bound through
 * ThreeRowBinding. inflate creates the layout from R.layout.yb and passes its root to bind. bind
 * looks up eight children in a fixed order and throws, naming the first one absent. Otherwise it
 * wraps the included view in its own binding before constructing this one. The one-argument
 * inflate calls the three-argument one with no parent. Every entry point first offers the call to
 * PatchProxy through the static changeQuickRedirect.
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

public final class ShareFragmentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public NetMovieShareBodyView bodyView;
    @NonNull
    public ConstraintLayout firstContainer;
    @NonNull
    public MovieShareFooterBlock footerBlock;
    @NonNull
    public ConstraintLayout secondContainer;
    /**
     * A nested binding rather than a view. ThreeRowBinding.bind creates it from the view found at
     * id brn, so views inside the included layout are reached through this field.
     */
    @NonNull
    public ThreeRowBinding includedShare;
    @NonNull
    public NetMovieShareHeaderView headerView;
    @NonNull
    public NestedScrollView scrollView;
    /**
     * Plain View with no cast in bind, so any view class at id jf is accepted.
     */
    @NonNull
    public View dividerView;
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Parameters run root first, then the children in lookup order, with the nested binding last.
     * objArr and the constructor call in bind must follow the same order.
     */
    public ShareFragmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull NetMovieShareBodyView bodyView, @NonNull View dividerView, @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer, @NonNull NetMovieShareHeaderView headerView, @NonNull NestedScrollView scrollView, @NonNull MovieShareFooterBlock footerBlock, @NonNull ThreeRowBinding includedShare) {
        Object[] objArr = {rootLayout, bodyView, dividerView, firstContainer, secondContainer, headerView, scrollView, footerBlock, includedShare};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy accepts the call, the constructor returns before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2854169)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2854169);
            return;
        }
        this.rootLayout = rootLayout;
        this.bodyView = bodyView;
        this.dividerView = dividerView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.footerBlock = footerBlock;
        this.includedShare = includedShare;
    }

    /**
     * Checks j2, jf, st, a7s, a7w, bew, bgt and brn in that order, and the first null stops the
     * search. Example: if everything up to bgt is found but brn is absent, id becomes R.id.brn and
     * ThreeRowBinding.bind is never called.
     */
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7044789)) {
            return (ShareFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7044789);
        }
        NetMovieShareBodyView bodyView = (NetMovieShareBodyView) ViewBindings.findChildViewById(view, R.id.j2);
        if (bodyView != null) {
            View dividerView = ViewBindings.findChildViewById(view, R.id.jf);
            if (dividerView != null) {
                ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.st);
                if (firstContainer != null) {
                    ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a7s);
                    if (secondContainer != null) {
                        NetMovieShareHeaderView headerView = (NetMovieShareHeaderView) ViewBindings.findChildViewById(view, R.id.a7w);
                        if (headerView != null) {
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                            if (scrollView != null) {
                                MovieShareFooterBlock footerBlock = (MovieShareFooterBlock) ViewBindings.findChildViewById(view, R.id.bgt);
                                if (footerBlock != null) {
                                    // Fetched as plain View because it is handed on to
                                    // ThreeRowBinding.bind rather than stored. Any exception that
                                    // call throws propagates out of this bind unchanged.
                                    View includeView = ViewBindings.findChildViewById(view, R.id.brn);
                                    if (includeView != null) {
                                        // The ConstraintLayout cast of view throws
                                        // ClassCastException for any other root type.
                                        return new ShareFragmentBinding((ConstraintLayout) view, bodyView, dividerView, firstContainer, secondContainer, headerView, scrollView, footerBlock, ThreeRowBinding.bind(includeView));
                                    }
                                    id = R.id.brn;
                                } else {
                                    id = R.id.bgt;
                                }
                            } else {
                                id = R.id.bew;
                            }
                        } else {
                            id = R.id.a7w;
                        }
                    } else {
                        id = R.id.a7s;
                    }
                } else {
                    id = R.id.st;
                }
            } else {
                id = R.id.jf;
            }
        } else {
            id = R.id.j2;
        }
        // The message carries the resource name that getResourceName gives for the first missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit in the Object array
        // passed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8740376)) {
            return (ShareFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8740376);
        }
        // Attach is false, so the parent only supplies layout params. The root is added by hand
        // below when attachToParent is set, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated root, so getRoot returns it and not viewGroup.
        return bind(inflate);
    }

    /**
     * Passes a null parent and attach false. LayoutInflater therefore has no parent to read the
     * root's layout_ attributes against, and the result stands alone. Because attachToParent is
     * false, the null parent never reaches addView.
     */
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This overload has its own PatchProxy check. When PatchProxy declines, the three-argument
        // inflate runs and makes a second check with its own constant.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6696684) ? (ShareFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6696684) : inflate(layoutInflater, null, false);
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout through a covariant return.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
