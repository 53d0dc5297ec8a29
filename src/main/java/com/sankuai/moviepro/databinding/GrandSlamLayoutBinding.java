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

/**
 * No inflate method is shown, so callers inflate the layout themselves and pass the tree to bind.
 */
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
    @NonNull
    public View noDataView;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public LinearLayout achievementContainer;

    /**
     * Parameter order differs from field order. shadowLottieBinding becomes emptyState, and the
     * final view becomes overlayView.
     */
    public GrandSlamLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout topContainer, @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout sideContainer, @NonNull AnimationPanelBinding animationPanel, @NonNull ShadowLottieBinding shadowLottieBinding, @NonNull NestedScrollView scrollView, @NonNull GrandSlamAnimationBlock grandSlamBlock, @NonNull View view) {
        Object[] objArr = {rootView, imageView, topContainer, bottomContainer, contentLayout, sideContainer, animationPanel, shadowLottieBinding, scrollView, grandSlamBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed to it
        // with the same arguments and key, and the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9617385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9617385);
            return;
        }
        this.rootView = rootView;
        this.headerBackground = imageView;
        this.achievementContainer = topContainer;
        this.bottomInfoContainer = bottomContainer;
        this.contentLayout = contentLayout;
        this.errorContainer = sideContainer;
        this.header = animationPanel;
        this.loadingLayout = shadowLottieBinding;
        this.scrollView = scrollView;
        this.grandSlamAnimationView = grandSlamBlock;
        this.noDataView = view;
    }

    /**
     * Ten children are looked up in a fixed order, and the first absent id stops the search and is
     * named in the exception. Reordering the lookups changes which id is reported when several are
     * missing.
     */
    @NonNull
    public static GrandSlamLayoutBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int i = R.id.h8;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11986527)) {
            return (GrandSlamLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11986527);
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.h8);
        if (imageView != null) {
            i = R.id.nl;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nl);
            if (linearLayout != null) {
                i = R.id.a19;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a19);
                if (linearLayout2 != null) {
                    i = R.id.a5k;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a5k);
                    if (constraintLayout != null) {
                        i = R.id.a5n;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a5n);
                        if (linearLayout3 != null) {
                            i = R.id.a83;
                            View animationPanelView = ViewBindings.findChildViewById(view, R.id.a83);
                            if (animationPanelView != null) {
                                // The panel is bound before the empty state is looked up. A fault
                                // inside the panel therefore surfaces before a missing empty state
                                // or any later id.
                                AnimationPanelBinding animationPanelBinding = AnimationPanelBinding.bind(animationPanelView);
                                i = R.id.b6p;
                                View emptyStateView = ViewBindings.findChildViewById(view, R.id.b6p);
                                if (emptyStateView != null) {
                                    ShadowLottieBinding shadowLottieBinding = ShadowLottieBinding.bind(emptyStateView);
                                    i = R.id.bew;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                    if (nestedScrollView != null) {
                                        i = R.id.bhv;
                                        GrandSlamAnimationBlock grandSlamAnimationBlock = (GrandSlamAnimationBlock) ViewBindings.findChildViewById(view, R.id.bhv);
                                        if (grandSlamAnimationBlock != null) {
                                            i = R.id.brh;
                                            View overlay = ViewBindings.findChildViewById(view, R.id.brh);
                                            if (overlay != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after every lookup. A root of another type passes
                                                // all the checks and then fails with
                                                // ClassCastException.
                                                return new GrandSlamLayoutBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, constraintLayout, linearLayout3, animationPanelBinding, shadowLottieBinding, nestedScrollView, grandSlamAnimationBlock, overlay);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
