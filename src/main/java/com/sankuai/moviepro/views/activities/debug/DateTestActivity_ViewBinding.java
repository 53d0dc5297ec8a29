/*
 * Binds DateTestActivity's dateView field to the view with id date_view when constructed, and
 * clears it in unbind so the activity stops holding the view; the binding keeps its target only
 * until that unbind.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.date_view.view.NewDateView;

public class DateTestActivity_ViewBinding<T extends DateTestActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public DateTestActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ba8dd3a747218a184ff76faf02b3635f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ba8dd3a747218a184ff76faf02b3635f");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when date_view is
        // missing or is not a NewDateView, so the layout must contain it.
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", NewDateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f340be6bd92e585ffe6af59a8515930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f340be6bd92e585ffe6af59a8515930");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.dateView = null;
        this.target = null;
    }
}
