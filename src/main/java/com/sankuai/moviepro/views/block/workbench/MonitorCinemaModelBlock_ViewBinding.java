/*
 * Binds the five header views of a MonitorCinemaModelBlock by resource id and clears them on
 * unbind. The item-row fields are not touched here, since bindStatus looks those up itself after
 * inflating each row.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MonitorCinemaModelBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorCinemaModelBlock target;

    public MonitorCinemaModelBlock_ViewBinding(MonitorCinemaModelBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "01af2f4521926c8d3d65c830fdf811ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "01af2f4521926c8d3d65c830fdf811ed");
            return;
        }
        // Every lookup is required: a missing view, or one of the wrong class, throws with the
        // quoted field name in its message.
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_monitor_title, "field 'titleView'", TextView.class);
        target.rightArrawImg = Utils.findRequiredViewAsType(source, R.id.iv_monitor_arraw, "field 'rightArrawImg'", ImageView.class);
        target.rightNumText = Utils.findRequiredViewAsType(source, R.id.tv_monitor_num, "field 'rightNumText'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_model_root, "field 'linearLayout'", LinearLayout.class);
        target.titleDescView = Utils.findRequiredViewAsType(source, R.id.tv_monitor_desc, "field 'titleDescView'", TextView.class);
    }

    @Override
    public void unbind() {
        MonitorCinemaModelBlock target = this.target;
        // Target is cleared before the fields, so a second unbind throws here instead of nulling
        // an already released block.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five fields set by the constructor are cleared.
        target.titleView = null;
        target.rightArrawImg = null;
        target.rightNumText = null;
        target.linearLayout = null;
        target.titleDescView = null;
    }
}
