/*
 * Binds a ShadowCardView root to its single required child, a LottieAnimationView found by ID.
 * bind throws when the child is absent; otherwise it casts the root and builds the binding. The
 * constructor and bind first defer to a PatchProxy redirect when one is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ShadowCardView;

public final class ShadowLottieBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LottieAnimationView loadingAnimation;

    @NonNull
    public ShadowCardView rootView;

    public ShadowLottieBinding(@NonNull ShadowCardView rootView, @NonNull LottieAnimationView loadingAnimation) {
        Object[] objArr = {rootView, loadingAnimation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15428170)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15428170);
            return;
        }
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
    }

    @NonNull
    public static ShadowLottieBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15953873)) {
            return (ShadowLottieBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15953873);
        }
        // With only one lookup, the ID constant is used directly rather than tracked in a
        // variable, and the same constant names the view in the failure message.
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.aq1);
        if (loadingAnimation != null) {
            // The cast happens only after the animation view is found, so a root of another class
            // throws ClassCastException here.
            return new ShadowLottieBinding((ShadowCardView) rootView, loadingAnimation);
        }
        missingId = rootView.getResources().getResourceName(R.id.aq1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ShadowCardView getRoot() {
        return this.rootView;
    }
}
