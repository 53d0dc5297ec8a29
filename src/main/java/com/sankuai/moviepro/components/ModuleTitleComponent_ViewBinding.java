/*
 * Binds the title and more TextViews of a ModuleTitleComponent from a given root view, and
 * releases them again. The constructor stores the target and fills its tvTitle and tvMore fields,
 * throwing if either id is missing or has the wrong type. unbind nulls those fields and the
 * target, so a second unbind throws IllegalStateException because the target is already null.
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

public class ModuleTitleComponent_ViewBinding<T extends ModuleTitleComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Component whose fields are filled; it is null after unbind.
     */
    public T target;

    @UiThread
    public ModuleTitleComponent_ViewBinding(T target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e38d0e783b78ff3a9c95cb6ec701d849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e38d0e783b78ff3a9c95cb6ec701d849");
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, ComponentResources.Id.module_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(view, ComponentResources.Id.module_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "122c1d76b77876e4681633f6985f9f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "122c1d76b77876e4681633f6985f9f9a");
            return;
        }
        T t = this.target;
        // The target is null only after an earlier unbind, so only the first call clears the
        // fields.
        if (t != null) {
            t.tvTitle = null;
            t.tvMore = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
