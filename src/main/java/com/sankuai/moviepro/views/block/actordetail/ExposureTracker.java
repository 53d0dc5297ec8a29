/*
 * Watches a view until it is first exposed. observe() registers this object for global-layout and
 * scroll callbacks on a view's tree observer, and each callback re-checks the view held by weak
 * reference. A view counts as exposed when it and every ancestor are VISIBLE, the product of their
 * alphas is at least 0.01, it is attached and has positive size, and its centre point falls inside
 * its own and each ancestor's screen rectangle. When a view is exposed and the ExposureCondition
 * returns true, stopObserving removes both listeners from that view's tree observer.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ExposureTracker implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Checked at the start of each method; when PatchProxy reports a registered patch, the call is
     * routed to that patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 曝光条件接口
     */
    public interface ExposureCondition {
        /**
         * Called only after the view passes the visibility and geometry test. Returning true ends
         * observation; returning false keeps the tracker waiting for later layouts and scrolls.
         */
        boolean check();
    }

    /**
     * Held weakly so that the tracker, which stays registered on a tree observer, does not hold
     * the view strongly. Callbacks do nothing once the view has been collected.
     */
    public WeakReference<View> viewRef;
    public ExposureCondition condition;

    public ExposureTracker(View view, ExposureCondition condition) {
        Object[] objArr = {view, condition};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12310742)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12310742);
            return;
        }
        this.viewRef = new WeakReference<>(view);
        this.condition = condition;
    }

    /**
     * Both listeners go on the tree observer of the view passed here, while the callbacks always
     * check the view given to the constructor.
     */
    public void observe(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15433604)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15433604);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            view.getViewTreeObserver().addOnScrollChangedListener(this);
        }
    }

    /**
     * 判断点是否落在 view 及其所有父 view 的屏幕区域内
     */
    public final boolean isPointInView(int x, int y, View view, int[] location) {
        Object[] objArr = {Integer.valueOf(x), Integer.valueOf(y), view, location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3644152)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3644152)).booleanValue();
        }
        // Walks from the view up through each View ancestor and returns false at the first
        // rectangle that does not contain the point. Edges count as inside: for a view at x 100
        // with width 50, a point at x 150 still passes.
        while (view != null) {
            // Overwrites the caller's location array, which serves only as scratch space here.
            view.getLocationOnScreen(location);
            int viewX = location[0];
            int viewY = location[1];
            int viewRight = viewX + view.getWidth();
            int viewBottom = viewY + view.getHeight();
            if (x < viewX || x > viewRight || y < viewY || y > viewBottom) {
                return false;
            }
            ViewParent parent = view.getParent();
            // The walk ends at the first parent that is not a View, for example the ViewRootImpl
            // above the root view.
            view = parent instanceof View ? (View) parent : null;
        }
        return true;
    }

    public final float getEffectiveAlpha(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11074472)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11074472)).floatValue();
        }
        // Multiplies the alphas along the chain; a view at 0.5 inside a parent at 0.5 gives 0.25.
        float alpha = 1.0f;
        while (view != null) {
            alpha *= view.getAlpha();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return alpha;
    }

    public final boolean isVisibleInHierarchy(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2504643)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2504643)).booleanValue();
        }
        while (view != null) {
            // INVISIBLE or GONE on any ancestor makes the view count as not visible.
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return true;
    }

    public final boolean isViewExposed(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11727517)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11727517)).booleanValue();
        }
        if (!isVisibleInHierarchy(view)) {
            return false;
        }
        // The threshold is applied to the combined alpha, not the view's own: 0.1 times 0.05 is
        // 0.005, which fails the check.
        if (((double) getEffectiveAlpha(view)) < 0.01d) {
            return false;
        }
        if (!view.isAttachedToWindow()) {
            return false;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out yet has zero width or height and is rejected here.
        if (width <= 0 || height <= 0) {
            return false;
        }
        // Receives the view's screen origin. The centre is found with integer halves: a view at
        // (40,300) with size 201x100 gives the point (140,350).
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        return isPointInView((width / 2) + location[0], (height / 2) + location[1], view, location);
    }

    public final void checkExposure(View view, ExposureCondition cond) {
        Object[] objArr = {view, cond};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3959990)) {
            // cond.check() runs only when the view is exposed, because of the short-circuit &&.
            // Only a true result removes the listeners; otherwise later callbacks test the view
            // again.
            if (isViewExposed(view) && cond.check()) {
                stopObserving(view);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3959990);
    }

    public void stopObserving(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11642641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11642641);
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    @Override
    public void onGlobalLayout() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 7547227)) {
            // The global-layout and scroll callbacks do the same work. If the view has been
            // collected, nothing is checked and the listeners stay registered.
            View view = viewRef.get();
            if (view != null) {
                checkExposure(view, condition);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 7547227);
    }

    @Override
    public void onScrollChanged() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 3036255)) {
            // Scrolling can bring the view into the screen without a new layout pass, so each
            // scroll triggers the same check.
            View view = viewRef.get();
            if (view != null) {
                checkExposure(view, condition);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 3036255);
    }
}
