/*
 * Wires an AttendanceCompareTrendBlock to views found under a given root, and later clears them.
 * The constructor looks up four views by resource id and checks each view's type. It stores them
 * in the block's filterComponent, chart, movieLayout and marketChoiceView fields. unbind nulls
 * those same fields and the target reference. Construction must come before unbind, and unbind can
 * succeed only once, because target is the only record that binding took place.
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
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;

public class AttendanceCompareTrendBlock_ViewBinding implements Unbinder {
    /**
     * Static hook read at the start of each method. When PatchProxy.isSupport accepts it for the
     * call, PatchProxy.accessDispatch runs instead and the method returns without touching any
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AttendanceCompareTrendBlock target;

    public AttendanceCompareTrendBlock_ViewBinding(AttendanceCompareTrendBlock attendanceCompareTrendBlock, View view) {
        Object[] objArr = {attendanceCompareTrendBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8935956)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8935956);
            return;
        }
        this.target = attendanceCompareTrendBlock;
        // findRequiredViewAsType throws if the id is missing under the root or the view has
        // another type. The quoted string only feeds that error message, so a layout mismatch
        // fails here at bind time.
        attendanceCompareTrendBlock.filterComponent = Utils.findRequiredViewAsType(view, R.id.a3_, "field 'filterComponent'", HorizontalScrollComponent.class);
        attendanceCompareTrendBlock.chart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'chart'", MovieLineChart.class);
        attendanceCompareTrendBlock.movieLayout = Utils.findRequiredViewAsType(view, R.id.aic, "field 'movieLayout'", LinearWrapLayout.class);
        attendanceCompareTrendBlock.marketChoiceView = Utils.findRequiredViewAsType(view, R.id.iy, "field 'marketChoiceView'", BoardMarketChoiceView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15650832)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15650832);
            return;
        }
        AttendanceCompareTrendBlock attendanceCompareTrendBlock = this.target;
        // A null target means unbind already ran, or the constructor was handed to PatchProxy and
        // never set it, so this call throws.
        if (attendanceCompareTrendBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        attendanceCompareTrendBlock.filterComponent = null;
        attendanceCompareTrendBlock.chart = null;
        attendanceCompareTrendBlock.movieLayout = null;
        attendanceCompareTrendBlock.marketChoiceView = null;
    }
}
