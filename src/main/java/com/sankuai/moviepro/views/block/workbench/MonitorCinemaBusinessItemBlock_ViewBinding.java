/*
 * Wires the views of a MonitorCinemaBusinessItemBlock to its public fields by resource id, and
 * releases them again. ButterKnife.bind in the block's constructor creates this binding with the
 * block as both target and source. The constructor fills all eleven fields, and unbind clears
 * them.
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

public class MonitorCinemaBusinessItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose fields were filled; unbind sets it to null, which makes a second unbind fail.
     */
    public MonitorCinemaBusinessItemBlock target;

    public MonitorCinemaBusinessItemBlock_ViewBinding(MonitorCinemaBusinessItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "781217c56a6ee7089964816f78df18cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "781217c56a6ee7089964816f78df18cf");
            return;
        }
        // Each lookup searches source for the id and throws if the view is missing or, for the
        // typed lookups, is of another class; the quoted field name goes into that error message.
        this.target = target;
        target.tv_monitor_title = Utils.findRequiredViewAsType(source, R.id.tv_monitor_title, "field 'tv_monitor_title'", TextView.class);
        target.tv_monitor_desc = Utils.findRequiredViewAsType(source, R.id.tv_monitor_desc, "field 'tv_monitor_desc'", TextView.class);
        target.tv_first_piaofang = Utils.findRequiredViewAsType(source, R.id.tv_first_piaofang, "field 'tv_first_piaofang'", TextView.class);
        target.tv_first_piaofang_num = Utils.findRequiredViewAsType(source, R.id.tv_first_piaofang_num, "field 'tv_first_piaofang_num'", TextView.class);
        target.tv_first_piaofang_unit = Utils.findRequiredViewAsType(source, R.id.tv_first_piaofang_unit, "field 'tv_first_piaofang_unit'", TextView.class);
        target.tv_city_level = Utils.findRequiredViewAsType(source, R.id.tv_city_level, "field 'tv_city_level'", TextView.class);
        target.tv_city_level_num = Utils.findRequiredViewAsType(source, R.id.tv_city_level_num, "field 'tv_city_level_num'", TextView.class);
        target.tv_see_movie = Utils.findRequiredViewAsType(source, R.id.tv_see_movie, "field 'tv_see_movie'", TextView.class);
        target.tv_see_movie_num = Utils.findRequiredViewAsType(source, R.id.tv_see_movie_num, "field 'tv_see_movie_num'", TextView.class);
        // The divider is only shown or hidden, so it is kept as a plain View without a type check.
        target.view_item_line = Utils.findRequiredView(source, R.id.view_item_line, "field 'view_item_line'");
        target.ll_item_root = Utils.findRequiredViewAsType(source, R.id.ll_item_root, "field 'll_item_root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MonitorCinemaBusinessItemBlock target = this.target;
        // Target is cleared before the fields, so any repeated call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means code that touches the block's views after unbind fails with a
        // NullPointerException rather than using stale views.
        target.tv_monitor_title = null;
        target.tv_monitor_desc = null;
        target.tv_first_piaofang = null;
        target.tv_first_piaofang_num = null;
        target.tv_first_piaofang_unit = null;
        target.tv_city_level = null;
        target.tv_city_level_num = null;
        target.tv_see_movie = null;
        target.tv_see_movie_num = null;
        target.view_item_line = null;
        target.ll_item_root = null;
    }
}
