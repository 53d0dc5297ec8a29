/*
 * Binds and clears the title and chart fields of a BarChartBlock for ButterKnife. The constructor
 * finds each id under source and casts it, and unbind drops the target and both fields.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieBarChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BarChartBlock_ViewBinding implements Unbinder {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    public BarChartBlock target;

    public BarChartBlock_ViewBinding(BarChartBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 7985893)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 7985893);
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view under this id must be a MovieBarChart. A missing id or a different view type
        // makes this lookup throw.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.hg, "field 'barChart'", MovieBarChart.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15496384)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15496384);
            return;
        }
        BarChartBlock target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.barChart = null;
    }
}
