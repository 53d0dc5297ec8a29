/*
 * Wires the views of a LeftTvRightTvComponent: the constructor looks up the two text views in
 * source by id and writes them into the target's public fields, and unbind clears those fields and
 * the stored target. Each binding can be unbound once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeftTvRightTvComponent_ViewBinding<T extends LeftTvRightTvComponent> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public LeftTvRightTvComponent_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "12d2cee38fea40d4c9d422046572283d", 4611686018427387904L, new Class[]{LeftTvRightTvComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "12d2cee38fea40d4c9d422046572283d", new Class[]{LeftTvRightTvComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView; the quoted field name goes into that error message.
        target.tvLeft = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ee8e4ce7af9187f566a8e640a9ec35b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ee8e4ce7af9187f566a8e640a9ec35b", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLeft = null;
        target.tvRight = null;

        // Clearing target last is what makes a repeated unbind fail at the null check above.
        this.target = null;
    }
}
