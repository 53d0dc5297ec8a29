/*
 * Connects the fragment's five bound view fields to views found by id in a source view, and clears
 * them again. Every lookup is required, so the source view must contain each id. unbind may run
 * only once per binding.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.workbench.MonitorCinemaModelBlock;

public class TabMovieCinemaBusinessFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabMovieCinemaBusinessFragment target;

    /**
     * When the guard takes over, both target and the fragment's fields stay unset.
     */
    public TabMovieCinemaBusinessFragment_ViewBinding(TabMovieCinemaBusinessFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c092bedb3fbed719a35f4de53ec76c7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c092bedb3fbed719a35f4de53ec76c7e");
            return;
        }
        this.target = target;
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.monitor_cinema_info = Utils.findRequiredViewAsType(source, R.id.monitor_cinema_info, "field 'monitor_cinema_info'", MonitorCinemaModelBlock.class);
        target.tv_monitor_time = Utils.findRequiredViewAsType(source, R.id.tv_monitor_time, "field 'tv_monitor_time'", TextView.class);
        // view_line is declared as a plain View, so it needs no typed lookup.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.ll_monitor_content = Utils.findRequiredViewAsType(source, R.id.ll_monitor_content, "field 'll_monitor_content'", LinearLayout.class);
    }

    /**
     * A second call finds target already null and throws IllegalStateException. The fragment's
     * fields are nulled so that it keeps no reference to the unbound views.
     */
    @Override
    public void unbind() {
        TabMovieCinemaBusinessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_content = null;
        target.monitor_cinema_info = null;
        target.tv_monitor_time = null;
        target.view_line = null;
        target.ll_monitor_content = null;
    }
}
