/*
 * Wires a BoardMarketLayout to its inflated views: the constructor finds the day, week and month
 * boxes in the source view, stores each as a TextView field on the target, and routes its clicks
 * to doDay, doWeek or doMonth. unbind reverses all of this, so it must run once, after
 * construction, and not again.
 */
package com.sankuai.moviepro.views.custom_views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoardMarketLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardMarketLayout target;
    /**
     * The three box views are also kept here, not only on the target, so unbind can still detach
     * their click listeners after the target's fields are nulled.
     */
    public View dayBoxView;
    public View weekBoxView;
    public View monthBoxView;

    public BoardMarketLayout_ViewBinding(final BoardMarketLayout target, View source) {
        // If PatchProxy reports a replacement for this constructor, the call goes there instead
        // and no view is bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2bd6593f2d2db585af144f1e948dfbd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2bd6593f2d2db585af144f1e948dfbd6");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text only names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.dayBox, "field 'dayTv' and method 'doDay'");
        target.dayTv = Utils.castView(view, R.id.dayBox, "field 'dayTv'", TextView.class);
        dayBoxView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // with the one just handled, so a rapid double tap calls doDay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.weekBox, "field 'weekTv' and method 'doWeek'");
        target.weekTv = Utils.castView(view, R.id.weekBox, "field 'weekTv'", TextView.class);
        weekBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.monthBox, "field 'monthTv' and method 'doMonth'");
        target.monthTv = Utils.castView(view, R.id.monthBox, "field 'monthTv'", TextView.class);
        monthBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doMonth();
            }
        });
    }

    @Override
    public void unbind() {
        BoardMarketLayout target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.dayTv = null;
        target.weekTv = null;
        target.monthTv = null;

        dayBoxView.setOnClickListener(null);
        dayBoxView = null;
        weekBoxView.setOnClickListener(null);
        weekBoxView = null;
        monthBoxView.setOnClickListener(null);
        monthBoxView = null;
    }
}
