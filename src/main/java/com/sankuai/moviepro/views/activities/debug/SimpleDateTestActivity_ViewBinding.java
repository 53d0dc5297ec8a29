/*
 * Binds SimpleDateTestActivity's three view fields from the given source view when constructed and
 * nulls them in unbind. unbind also drops the target, so a binding can be cleared only once.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.date_view.view.NewSimpleDateView;

public class SimpleDateTestActivity_ViewBinding<T extends SimpleDateTestActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public SimpleDateTestActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "74af251259e72037efc13a1bc465bffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "74af251259e72037efc13a1bc465bffa");
            return;
        }
        this.target = target;
        // Each lookup throws, naming the field in its message, if the id is absent or the view has
        // another type, so a failure here stops construction before the later fields are set.
        target.simpleDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'simpleDateView'", NewSimpleDateView.class);
        target.pre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'pre'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2266927358829e764b5051d56aaee17b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2266927358829e764b5051d56aaee17b");
            return;
        }
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // All three fields are cleared before target itself, so the activity no longer holds any
        // bound view.
        target.simpleDateView = null;
        target.pre = null;
        target.next = null;
        this.target = null;
    }
}
