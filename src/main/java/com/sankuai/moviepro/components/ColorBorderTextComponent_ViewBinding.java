/*
 * Connects a ColorBorderTextComponent to its two child views, the circle and the name text, by id
 * lookups in a source view, and detaches them later. The constructor stores the target and fills
 * both fields. unbind clears the fields and the stored target, so it can run only once per
 * binding. Both methods go through the same PatchProxy check-and-dispatch as the component.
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

public class ColorBorderTextComponent_ViewBinding<T extends ColorBorderTextComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public ColorBorderTextComponent_ViewBinding(T target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6ce7e30b6e1cbf4d4480934c9ee41416", 4611686018427387904L)) {
            this.target = target;

            // These lookups are required: the quoted text names the field in the error raised when
            // the view is missing or of another type.
            target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleView.class);
            target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6ce7e30b6e1cbf4d4480934c9ee41416");
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84c01cd010a25aeecfac7ba57158b942", 4611686018427387904L)) {
            T target = this.target;
            // A second unbind finds the target already null and throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.circleView = null;
            target.tvName = null;

            this.target = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84c01cd010a25aeecfac7ba57158b942");
        }
    }
}
