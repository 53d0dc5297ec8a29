/*
 * Binds the views of the R.layout.cc hierarchy to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads lead into bind. bind looks up four required children in
 * a fixed order, hands the one at R.id.b6p to ShadowLottieBinding.bind, and builds the binding
 * only when all four are present; otherwise it throws, naming the first missing id. The
 * constructor and each factory first ask PatchProxy whether to hand the call off, using the shared
 * static changeQuickRedirect, and return the dispatched result when it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public final class ActivityPredictDailyBinding implements ViewBinding {
    /**
     * Static and public, so one value is shared by the constructor and all three static factories;
     * each copies it into a local before the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public FrameLayout contentFrame;
    @NonNull
    public ViewPager viewPager;
    /**
     * Holds the nested binding that ShadowLottieBinding.bind makes from the R.id.b6p view, not
     * that view itself.
     */
    @NonNull
    public ShadowLottieBinding shadowLottie;
    @NonNull
    public PagerSlidingTabStrip tabStrip;

    public ActivityPredictDailyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame, @NonNull ViewPager viewPager, @NonNull ShadowLottieBinding shadowLottie, @NonNull PagerSlidingTabStrip tabStrip) {
        Object[] params = {rootView, contentFrame, viewPager, shadowLottie, tabStrip};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts these arguments, the call goes to accessDispatch and
        // the fields below keep their default null.
        if (PatchProxy.isSupport(params, this, redirect, 7376973)) {
            PatchProxy.accessDispatch(params, this, redirect, 7376973);
            return;
        }
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
        this.shadowLottie = shadowLottie;
        this.tabStrip = tabStrip;
    }

    @NonNull
    public static ActivityPredictDailyBinding bind(@NonNull View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11260020)) {
            return (ActivityPredictDailyBinding) PatchProxy.accessDispatch(params, null, redirect, 11260020);
        }
        // missingId is moved forward just before each lookup, so on fall-through it names the
        // first absent child; e.g. with R.id.sc and R.id.b1b found but R.id.b6p absent, the thrown
        // message names R.id.b6p.
        int missingId = R.id.sc;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sc);
        if (contentFrame != null) {
            missingId = R.id.b1b;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.b1b);
            if (viewPager != null) {
                missingId = R.id.b6p;
                View shadowView = ViewBindings.findChildViewById(view, R.id.b6p);
                if (shadowView != null) {
                    ShadowLottieBinding shadowLottie = ShadowLottieBinding.bind(shadowView);
                    // Set only after ShadowLottieBinding.bind returns, so an exception from that
                    // call propagates as it is rather than through the message below.
                    missingId = R.id.b79;
                    PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.b79);
                    if (tabStrip != null) {
                        // The root is cast only once every child is found; a root that is not a
                        // LinearLayout fails here with ClassCastException.
                        return new ActivityPredictDailyBinding((LinearLayout) view, contentFrame, viewPager, shadowLottie, tabStrip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityPredictDailyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] params = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 13621843)) {
            return (ActivityPredictDailyBinding) PatchProxy.accessDispatch(params, null, redirect, 13621843);
        }
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPredictDailyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] params = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 10476432)) {
            return (ActivityPredictDailyBinding) PatchProxy.accessDispatch(params, null, redirect, 10476432);
        }
        // Inflated with attachToRoot false even when attaching, so the returned view is the layout
        // root, not the parent, and bind receives that root; a given parent only supplies layout
        // params here.
        View view = layoutInflater.inflate(R.layout.cc, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup this throws NullPointerException
            // before bind runs.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
