/*
 * Attaches a MovieCompareTrendBlock to a filter bar, a line chart and a movie layout found under a
 * root, and detaches them on unbind. It uses the same three ids as the attendance trend binding.
 * Here, though, the filter is typed as MovieCompareFilterComponent and there is no market choice
 * view. unbind can succeed once, after construction.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.views.block.fliter.filterscroll.MovieCompareFilterComponent;

public class MovieCompareTrendBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieCompareTrendBlock target;

    public MovieCompareTrendBlock_ViewBinding(MovieCompareTrendBlock movieCompareTrendBlock, View view) {
        Object[] objArr = {movieCompareTrendBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9846821)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9846821);
            return;
        }
        this.target = movieCompareTrendBlock;
        // The view at this id must be a MovieCompareFilterComponent. A layout that holds another
        // filter type at the same id makes construction throw.
        movieCompareTrendBlock.filterComponent = Utils.findRequiredViewAsType(view, R.id.a3_, "field 'filterComponent'", MovieCompareFilterComponent.class);
        movieCompareTrendBlock.chart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'chart'", MovieLineChart.class);
        movieCompareTrendBlock.movieLayout = Utils.findRequiredViewAsType(view, R.id.aic, "field 'movieLayout'", LinearWrapLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4978939)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4978939);
            return;
        }
        MovieCompareTrendBlock movieCompareTrendBlock = this.target;
        // A second unbind, or unbind after a constructor handed to PatchProxy, finds target null
        // and throws here.
        if (movieCompareTrendBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieCompareTrendBlock.filterComponent = null;
        movieCompareTrendBlock.chart = null;
        movieCompareTrendBlock.movieLayout = null;
    }
}
