/*
 * Connects PortraitEnterBlock's four view fields to views in an inflated hierarchy and later
 * disconnects them. The constructor finds each view by id in source and stores it on the block,
 * and unbind sets the fields back to null.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PortraitEnterBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PortraitEnterBlock target;

    public PortraitEnterBlock_ViewBinding(PortraitEnterBlock target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 415164)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 415164);
            return;
        }
        this.target = target;

        // Each lookup throws when its id is absent from source or the view has another type, and
        // the quoted field name goes into the error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.aj9, "field 'ivIcon'", ImageView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.brs, "field 'tvTop'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.wr, "field 'tvDesc'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.sn, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11526012)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11526012);
            return;
        }
        PortraitEnterBlock target = this.target;
        // Clearing target first means a second unbind call throws here instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the block's references to the bound views.
        target.ivIcon = null;
        target.tvTop = null;
        target.tvDesc = null;
        target.rlContent = null;
    }
}
