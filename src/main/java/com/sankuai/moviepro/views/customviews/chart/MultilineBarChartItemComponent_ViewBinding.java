/*
 * A ButterKnife binder that fills and clears the three view fields of a
 * MultilineBarChartItemComponent. The constructor looks up each id under source and casts it to
 * the field's type. unbind nulls those fields and can run only once.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MultilineBarChartItemComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MultilineBarChartItemComponent target;

    public MultilineBarChartItemComponent_ViewBinding(MultilineBarChartItemComponent target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 11937274)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 11937274);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or its view has another
        // type. The quoted field name appears in that error.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.hd, "field 'barChart'", MovieSingleBarTextChart.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.c02, "field 'label'", TextView.class);
        target.subLabel = Utils.findRequiredViewAsType(source, R.id.c5t, "field 'subLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7042928)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7042928);
            return;
        }
        MultilineBarChartItemComponent target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the view fields are released.
        this.target = null;

        target.barChart = null;
        target.label = null;
        target.subLabel = null;
    }
}
