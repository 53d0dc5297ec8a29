/*
 * Wires an ExperienceComponent to its five TextViews. The constructor finds each view by id in the
 * given root view and stores it in the matching public field, and unbind clears those fields and
 * the target. ExperienceComponent's initView reaches this class through ButterKnife.bind, which
 * looks it up by the component's class name.
 */
package com.sankuai.moviepro.components.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.ComponentResources;

public class ExperienceComponent_ViewBinding<T extends ExperienceComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public ExperienceComponent_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "5a70e84ad069fd74fcc8303c60fa0a8b", 4611686018427387904L, new Class[]{ExperienceComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "5a70e84ad069fd74fcc8303c60fa0a8b", new Class[]{ExperienceComponent.class, View.class}, Void.TYPE);
            return;
        }
        // The stored target lets unbind clear the same fields later and marks the binding as live.
        this.target = target;
        // Each lookup fails if its id is missing from the inflated layout or the view is not a
        // TextView, and the error names the quoted field.
        target.tvLeftDesc = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.tv_name, "field 'tvName'", TextView.class);
        target.tvRightDesc1 = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.tv_right_desc1, "field 'tvRightDesc1'", TextView.class);
        target.tvRightDesc2 = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.tv_right_desc2, "field 'tvRightDesc2'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "192aba7b79af550caab72af5d9263c6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "192aba7b79af550caab72af5d9263c6f", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvLeftDesc = null;
        t.tvName = null;
        t.tvRightDesc1 = null;
        t.tvRightDesc2 = null;
        t.tvEdit = null;
        // Clearing target last sends any later unbind into the throwing branch above.
        this.target = null;
    }
}
