/*
 * Butter Knife binding for DayLayout. It finds the two required TextViews in source, assigns them
 * to dayTv and firstTv, and wires their clicks to requestDay and requestYear. The found views are
 * also kept in dayView and firstView, so unbind can remove the listeners after clearing the
 * target's fields. Each binding may be unbound once.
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

public class DayLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DayLayout target;

    /**
     * Same view as target.dayTv. It is held here because unbind nulls the target field before
     * detaching the listener.
     */
    public View dayView;

    public View firstView;

    public DayLayout_ViewBinding(final DayLayout target, View source) {
        // If changeQuickRedirect handles this id, dispatch replaces the whole body and no field or
        // listener is set here.
        if (PatchProxy.isSupport(new Object[]{target, source},
                this, changeQuickRedirect, 4038278)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, 4038278);
            return;
        }
        this.target = target;
        View view;
        // Throws, naming the field and method, if source lacks the view. castView throws if the
        // view is not a TextView, so the layout and the class must agree.
        view = Utils.findRequiredView(source, R.id.vm, "field 'dayTv' and method 'requestDay'");
        target.dayTv = Utils.castView(view, R.id.vm, "field 'dayTv'", TextView.class);
        dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.requestDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.a3i, "field 'firstTv' and method 'requestYear'");
        target.firstTv = Utils.castView(view, R.id.a3i, "field 'firstTv'", TextView.class);
        firstView = view;
        // The debouncing is shared by Butter Knife listeners, so a tap on one option right after a
        // tap on the other may be ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.requestYear();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 7308723)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    7308723);
            return;
        }
        DayLayout target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayTv = null;
        target.firstTv = null;

        dayView.setOnClickListener(null);
        dayView = null;
        firstView.setOnClickListener(null);
        firstView = null;
    }
}
