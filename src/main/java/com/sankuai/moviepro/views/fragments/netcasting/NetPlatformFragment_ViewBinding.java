/*
 * Binds the net-platform fragment's views the same way as the net-casting binding, but with two
 * column TextViews instead of three. Its other bindings come from PageRcFragment_ViewBinding,
 * whose constructor runs before the PatchProxy check. unbind() clears the same five fields.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class NetPlatformFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    public NetPlatformFragment_ViewBinding(NetPlatformFragment t, View view) {
        super(t, view);
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "7cae4d26a1456b31d1bcab17a0efc786", 4611686018427387904L, new Class[]{NetPlatformFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "7cae4d26a1456b31d1bcab17a0efc786", new Class[]{NetPlatformFragment.class, View.class}, Void.TYPE);
            return;
        }
        // Every lookup is required: if view lacks view_layer, tv_column1, tv_column2,
        // netcasting_line or fl_root, binding throws before the fragment can use any of them.
        t.layerTitle = Utils.findRequiredView(view, R.id.view_layer, "field 'layerTitle'");
        t.tv_column1 = Utils.findRequiredViewAsType(view, R.id.tv_column1, "field 'tv_column1'", TextView.class);
        t.tv_column2 = Utils.findRequiredViewAsType(view, R.id.tv_column2, "field 'tv_column2'", TextView.class);
        t.netcasting_line = Utils.findRequiredView(view, R.id.netcasting_line, "field 'netcasting_line'");
        t.root = Utils.findRequiredViewAsType(view, R.id.fl_root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "65c6fa5c17e2cb54ae6fb4ce0c95a8c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "65c6fa5c17e2cb54ae6fb4ce0c95a8c6", new Class[0], Void.TYPE);
            return;
        }
        // Cast back to NetPlatformFragment because target is typed by the superclass; it is read
        // before super.unbind() so the local still points at the fragment if the superclass clears
        // target.
        NetPlatformFragment t = (NetPlatformFragment) this.target;
        super.unbind();
        t.layerTitle = null;
        t.tv_column1 = null;
        t.tv_column2 = null;
        t.netcasting_line = null;
        t.root = null;
    }
}
