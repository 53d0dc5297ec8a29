/*
 * Binds a CompareTrendFragment to its layout: the line chart, two wrap layouts of cinemas, the
 * null-data root, the chart container and two description labels. No click handlers are wired, so
 * the binding's only state is target. unbind nulls the seven fields once and throws if called
 * again.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.LinearWrapLayout;

public class CompareTrendFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompareTrendFragment target;

    /**
     * The parameter need not be final, since no listener captures it.
     */
    public CompareTrendFragment_ViewBinding(CompareTrendFragment compareTrendFragment, View view) {
        Object[] objArr = {compareTrendFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch claiming this constructor runs instead, and then no field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3545484)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3545484);
            return;
        }
        this.target = compareTrendFragment;
        compareTrendFragment.chart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'chart'", MovieLineChart.class);
        compareTrendFragment.layoutCinemas = Utils.findRequiredViewAsType(view, R.id.aic, "field 'layoutCinemas'", LinearWrapLayout.class);
        compareTrendFragment.layoutNullCinemas = Utils.findRequiredViewAsType(view, R.id.aid, "field 'layoutNullCinemas'", LinearWrapLayout.class);
        // This lookup returns an uncast View, so the null-data root may be any view type. The
        // others cast to their declared classes and throw if the id is missing.
        compareTrendFragment.layoutNullDataRoot = Utils.findRequiredView(view, R.id.ais, "field 'layoutNullDataRoot'");
        compareTrendFragment.layoutChart = Utils.findRequiredViewAsType(view, R.id.aig, "field 'layoutChart'", BorderLinearLayout.class);
        compareTrendFragment.tvChartDesc = Utils.findRequiredViewAsType(view, R.id.bvm, "field 'tvChartDesc'", TextView.class);
        compareTrendFragment.tvNullDataDesc = Utils.findRequiredViewAsType(view, R.id.c2d, "field 'tvNullDataDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4417311)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4417311);
            return;
        }
        CompareTrendFragment compareTrendFragment = this.target;
        // Since there are no listeners to detach, clearing target and the seven fields is all
        // unbind needs to do.
        if (compareTrendFragment != null) {
            this.target = null;
            compareTrendFragment.chart = null;
            compareTrendFragment.layoutCinemas = null;
            compareTrendFragment.layoutNullCinemas = null;
            compareTrendFragment.layoutNullDataRoot = null;
            compareTrendFragment.layoutChart = null;
            compareTrendFragment.tvChartDesc = null;
            compareTrendFragment.tvNullDataDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
