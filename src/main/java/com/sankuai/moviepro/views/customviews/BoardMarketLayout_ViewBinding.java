/*
 * Butter Knife binding for BoardMarketLayout. The constructor looks up the three tab views in
 * source, stores them on the target and attaches click listeners that call doDay, doWeek or
 * doMonth. It also keeps its own references to the three views, so unbind can still detach those
 * listeners after nulling the target's fields. A binding supports one unbind; a second one throws.
 */
package com.sankuai.moviepro.views.customviews;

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
    /**
     * Non-null from construction until unbind, which uses a null here to detect a repeated call.
     */
    public BoardMarketLayout target;

    /**
     * Kept apart from target.dayTv so that unbind can still reach the view to remove its listener
     * after it has cleared the field.
     */
    public View dayView;

    public View weekView;

    public View monthView;

    public BoardMarketLayout_ViewBinding(final BoardMarketLayout target, View source) {
        // When PatchProxy reports that changeQuickRedirect handles this id, the call is dispatched
        // there and returns before anything is bound.
        if (PatchProxy.isSupport(new Object[]{target, source},
                this, changeQuickRedirect, 4984885)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, 4984885);
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws when source has no view with this id, and the string names the
        // field and method in that error. castView also throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.ve, "field 'dayTv' and method 'doDay'");
        target.dayTv = Utils.castView(view, R.id.ve, "field 'dayTv'", TextView.class);
        dayView = view;
        // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to
        // the main thread has run, so a rapid second tap can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.doDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ce3, "field 'weekTv' and method 'doWeek'");
        target.weekTv = Utils.castView(view, R.id.ce3, "field 'weekTv'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.doWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.att, "field 'monthTv' and method 'doMonth'");
        target.monthTv = Utils.castView(view, R.id.att, "field 'monthTv'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.doMonth();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 11829716)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    11829716);
            return;
        }
        BoardMarketLayout target = this.target;
        // Reading target into a local and then nulling the field makes any later unbind fail here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayTv = null;
        target.weekTv = null;
        target.monthTv = null;

        // Detaching the listeners stops the views from holding the anonymous classes that
        // reference target.
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
    }
}
