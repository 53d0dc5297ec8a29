/*
 * Assigns and later clears the eight view fields of PredictDailyBlock. The constructor runs when
 * ButterKnife.bind(this) is called in the block's initView, with the block as both target and
 * source, and unbind reverses it.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class PredictDailyBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PredictDailyBlock target;

    /**
     * Every field is looked up as required. If the inflated layout lacks any of the eight ids, or
     * holds a view of another type under one of them, this throws IllegalStateException naming
     * that field before bindData can run.
     */
    public PredictDailyBlock_ViewBinding(PredictDailyBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6017265)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6017265);
            return;
        }
        this.target = target;

        target.moviePoster = Utils.findRequiredViewAsType(source, R.id.av4, "field 'moviePoster'", RoundImageView.class);
        target.movieName = Utils.findRequiredViewAsType(source, R.id.auz, "field 'movieName'", TextView.class);
        target.mBoxForecast = Utils.findRequiredViewAsType(source, R.id.k5, "field 'mBoxForecast'", TextView.class);
        target.releaseCount = Utils.findRequiredViewAsType(source, R.id.bab, "field 'releaseCount'", TextView.class);
        target.boxForecastToday = Utils.findRequiredViewAsType(source, R.id.k6, "field 'boxForecastToday'", TextView.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.b9f, "field 'rankNum'", TextView.class);
        target.sumBox = Utils.findRequiredViewAsType(source, R.id.bk7, "field 'sumBox'", TextView.class);
        target.tagInfo = Utils.findRequiredViewAsType(source, R.id.blk, "field 'tagInfo'", TextView.class);
    }

    /**
     * Clearing this.target before nulling the fields makes a second unbind throw "Bindings already
     * cleared." rather than repeating. After unbinding, bindData on the block fails on the null
     * views.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11408386)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11408386);
            return;
        }
        PredictDailyBlock target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moviePoster = null;
        target.movieName = null;
        target.mBoxForecast = null;
        target.releaseCount = null;
        target.boxForecastToday = null;
        target.rankNum = null;
        target.sumBox = null;
        target.tagInfo = null;
    }
}
