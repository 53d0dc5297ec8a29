/*
 * Wires a CalendarEnterComponent to its child views. The constructor looks up four views by id
 * inside the given root view and stores them in the component's public fields. unbind clears those
 * fields and the target, so each binding can be made once and cleared once.
 */
package com.sankuai.moviepro.components.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.ComponentResources;

public class CalendarEnterComponent_ViewBinding<T extends CalendarEnterComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public CalendarEnterComponent_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "ca77624bc92d3b4f58e2a50d3f73989a", 4611686018427387904L, new Class[]{CalendarEnterComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "ca77624bc92d3b4f58e2a50d3f73989a", new Class[]{CalendarEnterComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Keeping target lets unbind later clear the fields of this same component.
        this.target = target;
        // The findRequired helpers fail when no view with the id exists, and the error names the
        // quoted field. The AsType variant also checks the view's class.
        target.tvLeft = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.text_cal, "field 'tvLeft'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.text_desc, "field 'tvDesc'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(view, ComponentResources.ViewIds.calendar_icon, "field 'icon'", ImageView.class);
        target.line = Utils.findRequiredView(view, ComponentResources.ViewIds.view_line, "field 'line'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "969cbd8e0a00187fb11fd6f4286db5e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "969cbd8e0a00187fb11fd6f4286db5e7", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvLeft = null;
        t.tvDesc = null;
        t.icon = null;
        t.line = null;
        this.target = null;
    }
}
