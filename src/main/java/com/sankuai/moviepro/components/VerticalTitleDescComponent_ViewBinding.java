/*
 * Wires a VerticalTitleDescComponent: the constructor looks up title, description and arrow in
 * source by id and expected type and writes them into the target's public fields, and unbind
 * clears those three fields and then the stored target. A binding can be unbound once; a repeated
 * call throws IllegalStateException.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerticalTitleDescComponent_ViewBinding<T extends VerticalTitleDescComponent> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public VerticalTitleDescComponent_ViewBinding(T target, View source) {
        // A true result from PatchProxy.isSupport sends the call to accessDispatch and leaves
        // target and its fields untouched.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "923cca97ca0cb1d683f6165d6a3d4ffd", 4611686018427387904L, new Class[]{VerticalTitleDescComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "923cca97ca0cb1d683f6165d6a3d4ffd", new Class[]{VerticalTitleDescComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, ComponentResources.Ids.component_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, ComponentResources.Ids.component_tv_desc, "field 'tvDesc'", TextView.class);
        // The arrow must be an ImageView; findRequiredViewAsType throws when the id is absent or
        // the type differs, using the quoted field name in the message.
        target.ivArrow = Utils.findRequiredViewAsType(source, ComponentResources.Ids.component_iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0ae15ba8afb0064be45e50cadb29966f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0ae15ba8afb0064be45e50cadb29966f", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDesc = null;
        target.ivArrow = null;

        this.target = null;
    }
}
