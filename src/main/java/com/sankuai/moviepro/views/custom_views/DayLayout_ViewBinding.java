/*
 * Connects a DayLayout to its inflated views: the constructor finds the daybox and firstBox views,
 * stores them as the target's dayTv and firstTv, and sends their clicks to requestDay and
 * requestYear. unbind nulls those fields and detaches both listeners, and it may run only once.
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

public class DayLayout_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DayLayout target;
    public View dayBoxView;
    /**
     * Kept so unbind can remove the click listeners after the target fields are cleared.
     */
    public View firstBoxView;

    public DayLayout_ViewBinding(final DayLayout target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "dbda75b4302ce0d26cf8b1f7b84e2e49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "dbda75b4302ce0d26cf8b1f7b84e2e49");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView also throws if
        // the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.daybox, "field 'dayTv' and method 'requestDay'");
        target.dayTv = Utils.castView(view, R.id.daybox, "field 'dayTv'", TextView.class);
        dayBoxView = view;
        // Clicks that arrive before the main thread has finished with the first one are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestDay();
            }
        });
        view = Utils.findRequiredView(source, R.id.firstBox, "field 'firstTv' and method 'requestYear'");
        target.firstTv = Utils.castView(view, R.id.firstBox, "field 'firstTv'", TextView.class);
        firstBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestYear();
            }
        });
    }

    @Override
    public void unbind() {
        DayLayout target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.dayTv = null;
        target.firstTv = null;

        dayBoxView.setOnClickListener(null);
        dayBoxView = null;
        firstBoxView.setOnClickListener(null);
        firstBoxView = null;
    }
}
