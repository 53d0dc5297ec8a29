/*
 * Attaches the positions screen's list, its two add buttons and the root frame to their fields by
 * view id, and clears them again. The constructor stores the target and assigns each view from the
 * source. unbind nulls those fields and the target, and throws if called a second time.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class AddProjectPositionActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AddProjectPositionActivity target;

    public AddProjectPositionActivity_ViewBinding(AddProjectPositionActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9307777)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9307777);
            return;
        }
        this.target = target;


        // Each lookup throws, naming the field, when the id is missing from the layout or the view
        // has another type. All four ids must therefore exist in the screen's layout.
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.b_u,"field 'recyclerView'", RecyclerView.class);
        target.btnAddRole = Utils.findRequiredViewAsType(source,R.id.ky,"field 'btnAddRole'", TextView.class);
        target.btnAddJob = Utils.findRequiredViewAsType(source,R.id.kx,"field 'btnAddJob'", TextView.class);
        target.rootFrame = Utils.findRequiredViewAsType(source,R.id.bde,"field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15149214)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15149214);
            return;
        }
        // The local copy keeps the target reachable for clearing its fields after this.target is
        // nulled.
        AddProjectPositionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.recyclerView = null;
        target.btnAddRole = null;
        target.btnAddJob = null;
        target.rootFrame = null;
    }
}
