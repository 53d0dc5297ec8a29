/*
 * Binds four views of a NetcastHeaderBlock, found by id in a source view, into the target's
 * fields, and clears them again on unbind. The constructor fails if any of the views is missing or
 * has the wrong type, because each lookup is a required one.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.SimpleDateView;

public class NetcastHeaderBlock_ViewBinding<T extends NetcastHeaderBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    public NetcastHeaderBlock_ViewBinding(T target, View source) {
        this.target = target;

        target.dateView = Utils.findRequiredViewAsType(source, R.id.sdv_date, "field 'dateView'", SimpleDateView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvPreDate = Utils.findRequiredViewAsType(source, R.id.tv_pre_date, "field 'tvPreDate'", TextView.class);
        target.tvNextDate = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
    }

    @Override
    public void unbind() {
        if (changeQuickRedirect!=null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,12944)) {
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,12944);
            return;
        }
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled so the block no longer points at views from the source layout.
        target.dateView = null;
        target.tvUpdateTime = null;
        target.tvPreDate = null;
        target.tvNextDate = null;

        this.target = null;
    }
}
