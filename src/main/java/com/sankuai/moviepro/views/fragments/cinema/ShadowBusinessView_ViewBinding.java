/*
 * Wires a ShadowBusinessView to its layout: layouts, a scrolling container, a date view, a line
 * chart, an empty-state view and two text views are found by id and stored on the view. The city
 * text and a "more" control each get a debounced click listener, which calls clickCity and
 * clickMore respectively. Both clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared the target's fields. unbind may run only once.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class ShadowBusinessView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ShadowBusinessView target;

    /**
     * Held here because unbind nulls target.cityTxt before it clears this view's listener.
     */
    public View cityTxtView;

    /**
     * The target has no field for the "more" control, so this is the only reference unbind can use
     * to clear its listener.
     */
    public View clickMoreView;

    public ShadowBusinessView_ViewBinding(final ShadowBusinessView target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 8786530)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 8786530);
			return;
		}
        this.target = target;
        target.boxLayout = Utils.findRequiredViewAsType(source, R.id.ka, "field 'boxLayout'", LinearLayout.class);
        target.topBoxLayout = Utils.findRequiredViewAsType(source, R.id.apj, "field 'topBoxLayout'", LinearLayout.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.uz, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        // The field is a plain View, so only the view's presence is checked, not its type.
        target.emptyView = Utils.findRequiredView(source, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.vb, "field 'dateView'", SimpleDateView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.akd, "field 'lineChart'", MovieLineChart.class);
        // Looked up once, then used both as the cityTxt field and as the click source.
        View cityTxt = Utils.findRequiredView(source, R.id.bvz, "field 'cityTxt' and method 'clickCity'");
        target.cityTxt = Utils.castView(cityTxt,R.id.bvz, "field 'cityTxt'",DrawableTextView.class);
        cityTxtView = cityTxt;
        cityTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // clickCity receives the tapped view, while clickMore below takes no argument.
                target.clickCity(view);
            }
        });
        target.tvRealDesc = Utils.findRequiredViewAsType(source, R.id.c3v, "field 'tvRealDesc'", TextView.class);
        // The message names only the method because this view is bound just for its click.
        View clickMore = Utils.findRequiredView(source, R.id.c16, "method 'clickMore'");
        clickMoreView = clickMore;
        clickMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3703153)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3703153);
			return;
		}
        ShadowBusinessView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxLayout = null;
        target.topBoxLayout = null;
        target.dataContainer = null;
        target.emptyView = null;
        target.contentLayout = null;
        target.dateView = null;
        target.lineChart = null;
        target.cityTxt = null;
        target.tvRealDesc = null;

        // These fields are read after the target's fields are already null, which is why the views
        // are stored in this binding.
        cityTxtView.setOnClickListener(null);
        cityTxtView = null;

        clickMoreView.setOnClickListener(null);
        clickMoreView = null;
    }
}
