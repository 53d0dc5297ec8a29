/*
 * Binds the header and column views of the net-casting fragment on top of the bindings made by
 * PageRcFragment_ViewBinding, and clears them again in unbind(). The superclass constructor runs
 * first, so its bindings are in place even when PatchProxy finds a replacement and the rest of
 * this constructor is skipped.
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

public class NetCastingFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;

    public NetCastingFragment_ViewBinding(NetCastingFragment t, View view) {
        super(t, view);
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "37613c24de4e4ce8bb8b275318e8ceeb", 4611686018427387904L, new Class[]{NetCastingFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "37613c24de4e4ce8bb8b275318e8ceeb", new Class[]{NetCastingFragment.class, View.class}, Void.TYPE);
            return;
        }
        // layerTitle and netcasting_line are kept as plain View, so no class check is made beyond
        // the lookup; a missing id still throws.
        t.layerTitle = Utils.findRequiredView(view, R.id.view_layer, "field 'layerTitle'");
        t.tv_column1 = Utils.findRequiredViewAsType(view, R.id.tv_column1, "field 'tv_column1'", TextView.class);
        t.tv_column2 = Utils.findRequiredViewAsType(view, R.id.tv_column2, "field 'tv_column2'", TextView.class);
        t.tv_column3 = Utils.findRequiredViewAsType(view, R.id.tv_column3, "field 'tv_column3'", TextView.class);
        t.netcasting_line = Utils.findRequiredView(view, R.id.netcasting_line, "field 'netcasting_line'");
        t.root = Utils.findRequiredViewAsType(view, R.id.fl_root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6556d0801243bb4c67adea77acf9cfa6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6556d0801243bb4c67adea77acf9cfa6", new Class[0], Void.TYPE);
            return;
        }
        // target is read into a local before super.unbind(), so these fields can still be cleared
        // even if the superclass resets target.
        NetCastingFragment t = (NetCastingFragment) this.target;
        super.unbind();
        // Only the six fields bound in this class are nulled here; the superclass clears the
        // fields it bound itself.
        t.layerTitle = null;
        t.tv_column1 = null;
        t.tv_column2 = null;
        t.tv_column3 = null;
        t.netcasting_line = null;
        t.root = null;
    }
}
