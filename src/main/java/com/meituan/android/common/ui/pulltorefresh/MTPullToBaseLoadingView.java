/*
 * Base view for a pull-to-refresh loading indicator: subclasses must react to the pull offset and
 * to the refresh phases, while the image and visibility setters are optional hooks. Every
 * constructor calls the matching FrameLayout constructor, then offers the call to PatchProxy.
 * There is no body after that dispatch, so the constructor does the same work whether PatchProxy
 * takes it or not.
 */
package com.meituan.android.common.ui.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MTPullToBaseLoadingView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MTPullToBaseLoadingView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1e056e6c2b9e00a65cc9dbca322f6a45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1e056e6c2b9e00a65cc9dbca322f6a45");
        }
    }

    public MTPullToBaseLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "62f35bf9e7bc60a520d4534d74ac8c6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "62f35bf9e7bc60a520d4534d74ac8c6d");
        }
    }

    public MTPullToBaseLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The int is boxed so it can travel in the Object[] argument array passed to PatchProxy.
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0a3becd970a1249e2ace7c2248e09422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0a3becd970a1249e2ace7c2248e09422");
        }
    }

    /**
     * Receives the current pull distance in the vertical direction; subclasses decide how the
     * indicator follows it.
     */
    public abstract void onPullY(float offsetY);

    public abstract void pullToRefresh();

    public abstract void refreshing();

    public abstract void releaseToRefresh();

    public abstract void reset();

    public abstract void setRefreshingDrawable(Drawable drawable);

    /**
     * These hooks do nothing by default, so a subclass overrides only those it supports and calls
     * on the rest are ignored.
     */
    public void setPullImageDrawable(Drawable drawable) {
    }

    public void setPullImageDrawable(Drawable drawable, boolean flag) {
    }

    public void setPullImageVisibility(int visibility) {
    }

    public void setFrameImageVisibility(int visibility) {
    }

    public void dropUpRefresh() {
    }
}
