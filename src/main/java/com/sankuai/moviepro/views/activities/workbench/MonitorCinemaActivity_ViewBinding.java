/*
 * Wires the activity's annotated view fields from the inflated layout and clears them again. The
 * constructor looks up each view by its id, and unbind later sets every one of them back to null.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MonitorCinemaActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    public MonitorCinemaActivity target;

    /**
     * Each lookup throws if the id is missing from source, naming the field in its message. The
     * typed lookups also check the view's class.
     */
    public MonitorCinemaActivity_ViewBinding(MonitorCinemaActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9921dbaaa64e9b9b55ca625e7acf149c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9921dbaaa64e9b9b55ca625e7acf149c");
            return;
        }
        this.target = target;

        target.cancleText = Utils.findRequiredViewAsType(source, R.id.tv_cinema_cancle, "field 'cancleText'", TextView.class);
        target.searchCinemaImg = Utils.findRequiredViewAsType(source, R.id.iv_cinema_search, "field 'searchCinemaImg'", ImageView.class);
        target.chooseCityText = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'chooseCityText'", TextView.class);
        target.mTabsIndicate = Utils.findRequiredViewAsType(source, R.id.tabs_indicate, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.unselectCinemaText = Utils.findRequiredViewAsType(source, R.id.tv_unselect_cinema_name, "field 'unselectCinemaText'", TextView.class);
        target.startMonitorText = Utils.findRequiredViewAsType(source, R.id.tv_start_monitor, "field 'startMonitorText'", TextView.class);
        target.moviesLayout = Utils.findRequiredViewAsType(source, R.id.fl_monitor_movie, "field 'moviesLayout'", FrameLayout.class);
        // selectMoveBottom is declared as a plain View, so no class check is applied.
        target.selectMoveBottom = Utils.findRequiredView(source, R.id.tv_select_movie_bottom, "field 'selectMoveBottom'");
        target.selectMovieTopText = Utils.findRequiredViewAsType(source, R.id.tv_select_movie_top, "field 'selectMovieTopText'", TextView.class);
        target.selectCinemaText = Utils.findRequiredViewAsType(source, R.id.tv_select_cinema_num, "field 'selectCinemaText'", TextView.class);
        target.selectCinemaSheet = Utils.findRequiredViewAsType(source, R.id.tv_select_cinema_sheet, "field 'selectCinemaSheet'", TextView.class);
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MonitorCinemaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes a repeat call fail fast. The view fields are then
        // released.
        this.target = null;
        target.cancleText = null;
        target.searchCinemaImg = null;
        target.chooseCityText = null;
        target.mTabsIndicate = null;
        target.mPager = null;
        target.unselectCinemaText = null;
        target.startMonitorText = null;
        target.moviesLayout = null;
        target.selectMoveBottom = null;
        target.selectMovieTopText = null;
        target.selectCinemaText = null;
        target.selectCinemaSheet = null;
        target.bottomSheetLayout = null;
        target.bottomView = null;
    }
}
