/*
 * Connects the five @BindView fields of MonitorScheduleBlock to views found under a source view,
 * and clears them again on unbind. The constructor looks up each view by id and assigns it
 * straight into the target's public fields. unbind nulls those same fields and drops the target,
 * so a second unbind fails.
 */
package com.sankuai.moviepro.views.block.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;

public class MonitorScheduleBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorScheduleBlock target;

    public MonitorScheduleBlock_ViewBinding(MonitorScheduleBlock target, View source) {
        // Same PatchProxy dispatch as in the block: when a replacement is supported it runs
        // instead, and the target fields stay unassigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1039bd779497d2ee20f64f52f843dda6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1039bd779497d2ee20f64f52f843dda6");
            return;
        }
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the
        // quoted field, when an id is missing or has the wrong type, so the layout must contain
        // all five ids.
        target.tv_schedule_title = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tv_schedule_title'", TextView.class);
        target.tv_schedule_no = Utils.findRequiredViewAsType(source, R.id.tv_schedule_no, "field 'tv_schedule_no'", TextView.class);
        target.root_content = Utils.findRequiredViewAsType(source, R.id.root_content, "field 'root_content'", LinearLayout.class);
        // view_line is declared as a plain View, so no type check is needed.
        target.view_line = Utils.findRequiredView(source, R.id.view_schedule_bottom_line, "field 'view_line'");
        target.tv_bottom_arrow = Utils.findRequiredViewAsType(source, R.id.tv_bottom_arrow, "field 'tv_bottom_arrow'", DrawableCenterTextView.class);
    }

    @Override
    public void unbind() {
        MonitorScheduleBlock target = this.target;
        // The target is nulled after the first unbind, so a second call throws rather than
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_schedule_title = null;
        target.tv_schedule_no = null;
        target.root_content = null;
        target.view_line = null;
        target.tv_bottom_arrow = null;
    }
}
