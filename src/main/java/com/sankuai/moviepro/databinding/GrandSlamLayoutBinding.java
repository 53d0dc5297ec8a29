/*
 * Collects typed references to the views of one layout rooted in a ConstraintLayout: a header
 * ImageView, three LinearLayouts, an inner ConstraintLayout, a NestedScrollView, a
 * GrandSlamAnimationBlock, a plain view, and nested bindings for an animation panel and a
 * ShadowLottieBinding layer. bind is the only way this class builds instances from a view tree: it
 * checks ten children in a fixed order and passes them to the constructor, and getRoot returns the
 * root. The class has no inflate method, so callers inflate the layout themselves and pass its
 * root to bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.boxoffice.GrandSlamAnimationBlock;

public final class GrandSlamLayoutBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout bottomInfoContainer;
    @NonNull
    public AnimationPanelBinding header;
    @NonNull
    public GrandSlamAnimationBlock grandSlamAnimationView;
    @NonNull
    public LinearLayout errorContainer;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ShadowLottieBinding loadingLayout;
    @NonNull
    public ImageView headerBackground;
    /**
     * Filled from the child with id R.id.brh, which bind holds in a local named overlay.
     */
    @NonNull
    public View noDataView;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public LinearLayout achievementContainer;

    /**
     * Parameter order differs from field order.
     */
    public GrandSlamLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerBackground, @NonNull LinearLayout achievementContainer, @NonNull LinearLayout bottomInfoContainer, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout errorContainer, @NonNull AnimationPanelBinding header, @NonNull ShadowLottieBinding loadingLayout, @NonNull NestedScrollView scrollView, @NonNull GrandSlamAnimationBlock grandSlamAnimationView, @NonNull View noDataView) {
        Object[] objArr = {rootView, headerBackground, achievementContainer, bottomInfoContainer, contentLayout, errorContainer, header, loadingLayout, scrollView, grandSlamAnimationView, noDataView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect handles construction, the method returns before the assignments and all
        // fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9617385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9617385);
            return;
        }
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.achievementContainer = achievementContainer;
        this.bottomInfoContainer = bottomInfoContainer;
        this.contentLayout = contentLayout;
        this.errorContainer = errorContainer;
        this.header = header;
        this.loadingLayout = loadingLayout;
        this.scrollView = scrollView;
        this.grandSlamAnimationView = grandSlamAnimationView;
        this.noDataView = noDataView;
    }

    /**
     * Looks up ten required children in a fixed order, and the first null lookup ends the search,
     * with id naming that child in the exception. The animation panel and loading bindings are
     * built as soon as their views are found, so their own bind methods can throw for inner views
     * before the later ids here are checked. A child found with the wrong class throws
     * ClassCastException instead.
     */
    @NonNull
    public static GrandSlamLayoutBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.h8;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11986527)) {
            return (GrandSlamLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11986527);
        }
        ImageView headerBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.h8);
        if (headerBackground != null) {
            id = R.id.nl;
            LinearLayout achievementContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nl);
            if (achievementContainer != null) {
                id = R.id.a19;
                LinearLayout bottomInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a19);
                if (bottomInfoContainer != null) {
                    id = R.id.a5k;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a5k);
                    if (contentLayout != null) {
                        id = R.id.a5n;
                        LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a5n);
                        if (errorContainer != null) {
                            id = R.id.a83;
                            View animationPanelView = ViewBindings.findChildViewById(view, R.id.a83);
                            if (animationPanelView != null) {
                                AnimationPanelBinding header = AnimationPanelBinding.bind(animationPanelView);
                                id = R.id.b6p;
                                // The id b6p is also used for the ShadowLottieBinding empty state
                                // in the date and presale layouts here.
                                View emptyStateView = ViewBindings.findChildViewById(view, R.id.b6p);
                                if (emptyStateView != null) {
                                    ShadowLottieBinding loadingLayout = ShadowLottieBinding.bind(emptyStateView);
                                    id = R.id.bew;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                    if (scrollView != null) {
                                        id = R.id.bhv;
                                        GrandSlamAnimationBlock grandSlamAnimationView = (GrandSlamAnimationBlock) ViewBindings.findChildViewById(view, R.id.bhv);
                                        if (grandSlamAnimationView != null) {
                                            id = R.id.brh;
                                            View overlay = ViewBindings.findChildViewById(view, R.id.brh);
                                            if (overlay != null) {
                                                // The root is cast only here, after every lookup, so
                                                // a root of the wrong type fails only once all ten
                                                // children have been found.
                                                return new GrandSlamLayoutBinding((ConstraintLayout) view, headerBackground, achievementContainer, bottomInfoContainer, contentLayout, errorContainer, header, loadingLayout, scrollView, grandSlamAnimationView, overlay);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the scroll view is missing, id was set to R.id.bew just before the
        // null check, so the message names that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
