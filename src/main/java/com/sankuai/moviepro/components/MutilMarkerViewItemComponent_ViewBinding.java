/*
 * Binds the name and value TextViews of a MutilMarkerViewItemComponent and later clears them. The
 * constructor keeps the target and assigns tvName and tvValue by id from the given root, throwing
 * if either is missing or of another type. unbind nulls both fields and the target, so a second
 * unbind finds no target and throws IllegalStateException.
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

public class MutilMarkerViewItemComponent_ViewBinding<T extends MutilMarkerViewItemComponent> implements Unbinder {
    /**
     * Static redirect checked first in each method. When PatchProxy.isSupport accepts it,
     * accessDispatch handles the call and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public MutilMarkerViewItemComponent_ViewBinding(T target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86881c821c79aa92d70d0664e7823355", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86881c821c79aa92d70d0664e7823355");
            return;
        }
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(view, ComponentResources.Id.tv_name, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(view, ComponentResources.Id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d60afd3d91006b1c45b64cf01c1fa02c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d60afd3d91006b1c45b64cf01c1fa02c");
            return;
        }
        T t = this.target;
        // Null here means unbind has already run once.
        if (t != null) {
            t.tvName = null;
            t.tvValue = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
