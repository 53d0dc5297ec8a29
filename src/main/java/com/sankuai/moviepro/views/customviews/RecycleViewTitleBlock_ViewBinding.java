/*
 * Butter Knife binding that fills six fields of RecycleViewTitleBlock from views found by id in
 * source. The views are a RecyclerView, two TextViews, two plain Views and a RelativeLayout. No
 * listeners are attached. unbind reverses the binding by nulling the same six fields, and it may
 * run only once.
 */
package com.sankuai.moviepro.views.customviews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class RecycleViewTitleBlock_ViewBinding implements Unbinder {
    /**
     * Held only so unbind knows which object to clear; null after unbind.
     */
    public RecycleViewTitleBlock target;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecycleViewTitleBlock_ViewBinding(RecycleViewTitleBlock target, View source) {
        // If changeQuickRedirect handles this id, dispatch takes the call and none of the six
        // fields is assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source},
                this, changeQuickRedirect, 6068711)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, 6068711);
            return;
        }
        this.target = target;

        // Each lookup throws if its id is absent from source or the view has another type. The
        // string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.b_u, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.c5x, "field 'tvSubTitle'", TextView.class);
        // findRequiredView does no cast, so viewLine and viewLineBottom receive the view as a
        // plain View of any subtype.
        target.viewLine = Utils.findRequiredView(source, R.id.cc4, "field 'viewLine'");
        target.viewLineBottom = Utils.findRequiredView(source, R.id.cc8, "field 'viewLineBottom'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.bcs, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 10788343)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    10788343);
            return;
        }
        RecycleViewTitleBlock target = this.target;
        // Called twice, unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing follows the same field order as binding; afterwards the block's own code would
        // see null views.
        target.recyclerView = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.viewLine = null;
        target.viewLineBottom = null;
        target.rlTitle = null;
    }
}
