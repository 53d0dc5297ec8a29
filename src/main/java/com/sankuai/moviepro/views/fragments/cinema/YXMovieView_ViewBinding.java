/*
 * Attaches a YXMovieView to its layout using the same ids and field types as the YXMovieShowView
 * binding: a pie chart, two text rows, empty and content areas, a horizontal data container, a
 * date view and a header text. Taps on the "more" view call clickMore through a debounced
 * listener. unbind clears every bound field and that listener, and a second call throws. Both
 * methods hand off to a PatchProxy redirect instead of running their body when one exists for
 * them.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class YXMovieView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public YXMovieView target;
    /**
     * Stored only so unbind can detach its click listener.
     */
    public View viewMore;

    public YXMovieView_ViewBinding(final YXMovieView target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4129710)) {
            PatchProxy.accessDispatch(args, this, redirect, 4129710);
            // A redirected constructor binds nothing and leaves this.target null.
            return;
        }
        this.target = target;
        target.pieChart = Utils.findRequiredViewAsType(view, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        target.tvTotalBox = Utils.findRequiredViewAsType(view, R.id.c73, "field 'tvTotalBox'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.c7h, "field 'tvUpdateTime'", TextView.class);
        // The quoted text appears in the exception thrown when the id is missing from the inflated
        // layout.
        target.emptyView = Utils.findRequiredView(view, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.dataContainer = Utils.findRequiredViewAsType(view, R.id.k3, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", DateView.class);
        target.tvHeaderDesc = Utils.findRequiredViewAsType(view, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        View moreView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
        this.viewMore = moreView;
        // The anonymous listener captures target, which is why unbind must remove it.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8143151)) {
            PatchProxy.accessDispatch(args, this, redirect, 8143151);
            return;
        }
        YXMovieView target = this.target;
        // this.target doubles as the "still bound" flag: non-null means fields are set, null means
        // cleared or never bound.
        if (target != null) {
            this.target = null;
            target.pieChart = null;
            target.tvTotalBox = null;
            target.tvUpdateTime = null;
            target.emptyView = null;
            target.contentLayout = null;
            target.dataContainer = null;
            target.dateView = null;
            target.tvHeaderDesc = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            return;
        }
        // Reached on a repeat unbind or after a redirected constructor.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
