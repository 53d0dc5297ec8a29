/*
 * Attaches a ColorCircleTextComponent's circle and name text views, found by id in a source view,
 * and releases them again in unbind. The target stored by the constructor is cleared by unbind, so
 * the binding is single-use. Both steps use the same PatchProxy check-and-dispatch as the
 * component.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.CircleView;

public class ColorCircleTextComponent_ViewBinding<T extends ColorCircleTextComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public ColorCircleTextComponent_ViewBinding(T target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "de0eb900e0d4b0f8da465673b15c232e", 4611686018427387904L)) {
            this.target = target;

            // Each lookup is required; the quoted field name appears in the error when the id is
            // absent or the view has another type.
            target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleView.class);
            target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "de0eb900e0d4b0f8da465673b15c232e");
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59a2f9983c3ead315eaa4c13f1328a39", 4611686018427387904L)) {
            T target = this.target;
            // Guards against unbinding twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields drops the target's references to its child views.
            target.circleView = null;
            target.tvName = null;

            this.target = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59a2f9983c3ead315eaa4c13f1328a39");
        }
    }
}
