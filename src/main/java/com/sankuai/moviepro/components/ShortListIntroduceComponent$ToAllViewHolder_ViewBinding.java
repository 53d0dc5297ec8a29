/*
 * Wires a ToAllViewHolder to the single text view of the to-all cell, and clears it again in the
 * same order as the movie binding. The constructor looks up the view by id, and unbind nulls the
 * field and then the target.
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

public class ShortListIntroduceComponent$ToAllViewHolder_ViewBinding<T extends ShortListIntroduceComponent.ToAllViewHolder> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public ShortListIntroduceComponent$ToAllViewHolder_ViewBinding(T target, View source) {
        // A patch registered with PatchProxy takes over this constructor and leaves tvToAll
        // unbound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect,
                false, "37d9a9df5a8e8f487ff582354b68b1bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, false, "37d9a9df5a8e8f487ff582354b68b1bb");
            return;
        }

        this.target = target;

        // Throws if no TextView with this id exists under source.
        target.tvToAll = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_to_all, "field 'tvToAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "585ec689a9c2271e994c091b105aab62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "585ec689a9c2271e994c091b105aab62");
            return;
        }
        T target = this.target;
        // A second call to unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvToAll = null;

        this.target = null;
    }
}
