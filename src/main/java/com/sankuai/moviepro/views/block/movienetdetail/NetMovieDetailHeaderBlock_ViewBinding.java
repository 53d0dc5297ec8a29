/*
 * ButterKnife binder for NetMovieDetailHeaderBlock: the constructor looks up twelve required views
 * in source by id and stores them in the block's fields, and unbind nulls the same twelve fields
 * once.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class NetMovieDetailHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    public NetMovieDetailHeaderBlock target;

    public NetMovieDetailHeaderBlock_ViewBinding(NetMovieDetailHeaderBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 11793283)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 11793283);
            return;
        }
        this.target = target;

        // Any missing or mistyped id throws here, so the layout inside source must hold all twelve
        // views with these types. Each assignment is independent, so their order does not matter.
        target.ivMoviePoster = Utils.findRequiredViewAsType(source, R.id.aez, "field 'ivMoviePoster'",
                RoundImageView.class);
        // GridAnimBlock also uses R.id.tv_title. This does not clash, because each binding
        // searches only within its own source view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleCn = Utils.findRequiredViewAsType(source, R.id.agk, "field 'ivTitleCn'", ImageView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.bve, "field 'tvCategory'", TextView.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.c32, "field 'tvPlayTime'", TextView.class);
        target.tvPlatformTime = Utils.findRequiredViewAsType(source, R.id.c2y, "field 'tvPlatformTime'",
                TextView.class);
        // Only the ViewGroup type is checked, so any container type in the layout satisfies this
        // lookup.
        target.llBottomDialog = Utils.findRequiredViewAsType(source, R.id.al9, "field 'llBottomDialog'",
                ViewGroup.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.b9f, "field 'rankNum'", TextView.class);
        target.rankTitle = Utils.findRequiredViewAsType(source, R.id.b9i, "field 'rankTitle'", TextView.class);
        target.brownLayout = Utils.findRequiredViewAsType(source, R.id.kq, "field 'brownLayout'",
                ConstraintLayout.class);
        target.mPerformanceImages = Utils.findRequiredViewAsType(source, R.id.ao4, "field 'mPerformanceImages'",
                LinearLayout.class);
        target.mPointPeriodIcon = Utils.findRequiredViewAsType(source, R.id.b5k, "field 'mPointPeriodIcon'",
                RoundImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8729574)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8729574);
            return;
        }
        NetMovieDetailHeaderBlock target = this.target;
        // Same guard as the other binder: a repeated unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field set in the constructor, so the block no longer refers to these views
        // after unbind.
        target.ivMoviePoster = null;
        target.tvTitle = null;
        target.ivTitleCn = null;
        target.tvCategory = null;
        target.tvPlayTime = null;
        target.tvPlatformTime = null;
        target.llBottomDialog = null;
        target.rankNum = null;
        target.rankTitle = null;
        target.brownLayout = null;
        target.mPerformanceImages = null;
        target.mPointPeriodIcon = null;
    }
}
