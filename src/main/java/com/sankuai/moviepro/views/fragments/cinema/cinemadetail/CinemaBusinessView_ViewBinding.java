/*
 * Binds a CinemaBusinessView to the views in its layout and routes taps on two views, "more" and
 * portrait, to clickMore and enterPortraint. The constructor fills the target's fields by id from
 * the root view and keeps both clickable views so their listeners can be detached later. unbind
 * clears every field and both listeners, and throws if it runs after the target was already
 * cleared. Before doing anything, each method checks PatchProxy and runs a registered replacement
 * instead of its body.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

public class CinemaBusinessView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaBusinessView target;
    /**
     * Neither clickable view has a field on the target; these references exist only for unbind.
     */
    public View viewMore;
    public View viewPortrait;

    public CinemaBusinessView_ViewBinding(final CinemaBusinessView target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13240322)) {
            PatchProxy.accessDispatch(args, this, redirect, 13240322);
            // Skipping here leaves every field unbound and this.target null.
            return;
        }
        this.target = target;
        // Unlike YXBusinessView, boxLayout here must be a ConstraintLayout; a LinearLayout at this
        // id would fail the type check and throw.
        target.boxLayout = Utils.findRequiredViewAsType(view, R.id.ka, "field 'boxLayout'", ConstraintLayout.class);
        target.emptyView = Utils.findRequiredView(view, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", SimpleDateView.class);
        target.lineChart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'lineChart'", MovieLineChart.class);
        target.tvRealDesc = Utils.findRequiredViewAsType(view, R.id.c3v, "field 'tvRealDesc'", TextView.class);
        View moreView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
        this.viewMore = moreView;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
        // Found without a field assignment, since only the click handler needs this view.
        View portraitView = Utils.findRequiredView(view, R.id.aip, "method 'enterPortraint'");
        this.viewPortrait = portraitView;
        portraitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // The method name is used exactly as the target declares it; renaming it there
                // requires the same change here.
                target.enterPortraint();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13705801)) {
            PatchProxy.accessDispatch(args, this, redirect, 13705801);
            return;
        }
        CinemaBusinessView target = this.target;
        // A null target means this binding was already unbound or its construction was redirected,
        // and that case throws below.
        if (target != null) {
            this.target = null;
            target.boxLayout = null;
            target.emptyView = null;
            target.contentLayout = null;
            target.dateView = null;
            target.lineChart = null;
            target.tvRealDesc = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            // Both listeners must be cleared, or the remaining one would keep the target reachable
            // from its view.
            this.viewPortrait.setOnClickListener(null);
            this.viewPortrait = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
