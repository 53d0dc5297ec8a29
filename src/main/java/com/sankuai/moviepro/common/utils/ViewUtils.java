/*
 * Small view helpers that set a background from a resource id or a drawable, test whether an
 * activity is gone, and detach a global layout listener. setBackgroundResource resolves the
 * drawable and delegates to setViewBackground. Null arguments to the first three methods lead to
 * an early return or a fixed answer instead of an exception.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setBackgroundResource(Context context, View view, int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{context, view, new Integer(drawableResId)}, null, changeQuickRedirect, 7604879)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Integer(drawableResId)}, null, changeQuickRedirect, 7604879);
            return;
        }

        if (context == null || view == null) {
            return;
        }
        Drawable drawable = null;
        // Ids of zero or below load nothing, so the view's background is cleared by passing null.
        if (drawableResId > 0) {
            drawable = ContextCompat.getDrawable(context, drawableResId);
        }
        setViewBackground(view, drawable);
    }

    /**
     * 判断activity是否已销毁
     */
    public static boolean isActivityDestroyed(AppCompatActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 6678589)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 6678589);
        }
        if (activity == null) {
            // A null activity is reported as destroyed so callers skip UI work on it.
            return true;
        }

        return activity.isDestroyed();
    }

    public static void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (PatchProxy.isSupport(new Object[]{observer, listener}, null, changeQuickRedirect, 6499430)) {
            PatchProxy.accessDispatch(new Object[]{observer, listener}, null, changeQuickRedirect, 6499430);
            return;
        }

        if (observer == null || listener == null) {
            return;
        }
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static void setViewBackground(View view, Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{view, drawable}, null, changeQuickRedirect, 7371579)) {
            PatchProxy.accessDispatch(new Object[]{view, drawable}, null, changeQuickRedirect, 7371579);
            return;
        }
        // A null drawable removes the background; the view itself must be non-null here because it
        // is used directly.
        view.setBackground(drawable);
    }

}
