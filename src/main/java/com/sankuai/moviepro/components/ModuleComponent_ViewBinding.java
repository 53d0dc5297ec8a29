/*
 * Wires the three child views of a ModuleComponent: the constructor looks them up in source by id
 * and expected type and writes them into the target's public fields, and unbind clears those
 * fields and drops the target. Each binding supports a single unbind; a second call throws
 * IllegalStateException because target is already null.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class ModuleComponent_ViewBinding<T extends ModuleComponent> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public ModuleComponent_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "ce36b1dadab059fb498cca4080d07198", 4611686018427387904L, new Class[]{ModuleComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "ce36b1dadab059fb498cca4080d07198", new Class[]{ModuleComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // rivIcon must be a RemoteImageView; findRequiredViewAsType throws when an id is absent or
        // the view has another type, naming the field from the quoted text.
        target.rivIcon = Utils.findRequiredViewAsType(source, ComponentResources.Ids.iv_icon, "field 'rivIcon'", RemoteImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_name, "field 'tvName'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_mark, "field 'tvMark'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6250a98302b544b9f58ad5e1578782f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6250a98302b544b9f58ad5e1578782f4", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are nulled, any later call on the component that touches them, such as
        // setData, meets a NullPointerException.
        target.rivIcon = null;
        target.tvName = null;
        target.tvMark = null;

        this.target = null;
    }
}
