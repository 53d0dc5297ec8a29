/*
 * Holds the live binding of one DrareVelScoreView. Each of the four lookups asks ButterKnife for a
 * view of a set type, and a missing or mismatched view throws IllegalStateException during
 * construction. Unbinding nulls the four fields before the base fields, so after unbind the card's
 * bindData cannot run without a new binding.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RatingView;

/**
 * Binds and releases DrareVelScoreView's score, rating bar, subtitle and title. The super
 * constructor binds the base card's views first.
 */
public class DrareVelScoreView_ViewBinding extends BaseBreakingNewsView_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DrareVelScoreView target;

    /**
     * When PatchProxy takes the call, the body returns before setting target, and a later unbind
     * then throws.
     */
    public DrareVelScoreView_ViewBinding(DrareVelScoreView drareVelScoreView, View view) {
        super(drareVelScoreView, view);
        Object[] objArr = {drareVelScoreView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1587182)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1587182);
            return;
        }
        this.target = drareVelScoreView;
        drareVelScoreView.mTvScore = Utils.findRequiredViewAsType(view, R.id.c4j, "field 'mTvScore'", TextView.class);
        // Must resolve to RatingView, because bindData calls setScore on it.
        drareVelScoreView.mRb = Utils.findRequiredViewAsType(view, R.id.b9o, "field 'mRb'", RatingView.class);
        drareVelScoreView.mTvSub = Utils.findRequiredViewAsType(view, R.id.c5o, "field 'mTvSub'", TextView.class);
        drareVelScoreView.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2977235)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2977235);
            return;
        }
        DrareVelScoreView drareVelScoreView = this.target;
        if (drareVelScoreView != null) {
            this.target = null;
            drareVelScoreView.mTvScore = null;
            drareVelScoreView.mRb = null;
            drareVelScoreView.mTvSub = null;
            drareVelScoreView.mTvTitle = null;
            super.unbind();
            return;
        }
        // Thrown on the second unbind, or when the constructor was dispatched before target was
        // set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
