/*
 * Builds a fade-in animator for a view: each call returns one ObjectAnimator that moves the view's
 * alpha from a configurable starting value up to fully opaque. The starting alpha is fixed at
 * construction and read on each createAnimators call.
 */
package com.sankuai.moviepro.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FadeAnimator implements AnimationFactory {
    public float startAlpha;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FadeAnimator() {
        // Delegates to the float constructor with 0, so the default fade starts fully transparent;
        // that constructor's patch check runs before this one's.
        this(0.0F);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 654358)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 654358);
        }
    }

    public FadeAnimator(float startAlpha) {
        Object[] objArr = {new Float(startAlpha)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1704471)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 1704471);
        } else {
            this.startAlpha = startAlpha;
        }
    }

    @Override
    public Animator[] createAnimators(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns a single-element array, so with startAlpha 0.3 the view animates alpha 0.3 to
        // 1.0; the animator is only built, never started here, and when PatchProxy reports a patch
        // the dispatched array is returned instead.
        return (Animator[]) (PatchProxy.isSupport(objArr, this, redirect, 12493591) ? PatchProxy.accessDispatch(objArr, this, redirect, 12493591) : new Animator[]{ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0f)});
    }
}
