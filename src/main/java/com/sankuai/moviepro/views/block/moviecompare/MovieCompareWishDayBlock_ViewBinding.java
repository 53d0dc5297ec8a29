/*
 * Binds a MovieCompareWishDayBlock to a line chart, a movie layout and three further views:
 * nullDateLayout, layoutNullDataRoot and tvNullDesc. The constructor resolves each id under the
 * given root with a type check and stores the views in the block. unbind clears the same five
 * fields and target, and throws if called a second time.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.LinearWrapLayout;

public class MovieCompareWishDayBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieCompareWishDayBlock target;

    public MovieCompareWishDayBlock_ViewBinding(MovieCompareWishDayBlock movieCompareWishDayBlock, View view) {
        Object[] objArr = {movieCompareWishDayBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15591266)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15591266);
            return;
        }
        this.target = movieCompareWishDayBlock;
        // chart and movieLayout use the same ids as in the trend bindings. nullDateLayout is a
        // second LinearWrapLayout under its own id, so the layout must hold both at distinct ids.
        movieCompareWishDayBlock.chart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'chart'", MovieLineChart.class);
        movieCompareWishDayBlock.movieLayout = Utils.findRequiredViewAsType(view, R.id.aic, "field 'movieLayout'", LinearWrapLayout.class);
        movieCompareWishDayBlock.nullDateLayout = Utils.findRequiredViewAsType(view, R.id.aid, "field 'nullDateLayout'", LinearWrapLayout.class);
        // The check is only against LinearLayout, so any LinearLayout subclass at this id is
        // accepted.
        movieCompareWishDayBlock.layoutNullDataRoot = Utils.findRequiredViewAsType(view, R.id.ais, "field 'layoutNullDataRoot'", LinearLayout.class);
        movieCompareWishDayBlock.tvNullDesc = Utils.findRequiredViewAsType(view, R.id.c2d, "field 'tvNullDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7739252)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7739252);
            return;
        }
        MovieCompareWishDayBlock movieCompareWishDayBlock = this.target;
        if (movieCompareWishDayBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, all five block fields are null, so block code that touches them must not run
        // past unbind.
        this.target = null;
        movieCompareWishDayBlock.chart = null;
        movieCompareWishDayBlock.movieLayout = null;
        movieCompareWishDayBlock.nullDateLayout = null;
        movieCompareWishDayBlock.layoutNullDataRoot = null;
        movieCompareWishDayBlock.tvNullDesc = null;
    }
}
