/*
 * Binds twenty-two views of WebMovieDetailActivity's layout, among them the scroll view, detail
 * blocks, tab layouts and bottom and empty layouts, to the activity's fields, and clears the same
 * twenty-two on unbind. Both methods first let a Robust hot patch take over when PatchProxy
 * reports one for the method's id, returning without running their own body. The binding keeps the
 * activity in target from construction until unbind, and unbind may run only once.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.WmMYHeatBlock;
import com.sankuai.moviepro.views.block.WmPlatformBlock;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.movienetdetail.NetMovieDetailHeaderBlock;

/**
 * target is the only state; it is non-null between a completed constructor and the first unbind.
 */
public class WebMovieDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebMovieDetailActivity target;

    public WebMovieDetailActivity_ViewBinding(WebMovieDetailActivity webMovieDetailActivity, View view) {
        Object[] args = {webMovieDetailActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch handles this id, none of the twenty-two fields are assigned and target stays
        // null, so a later unbind of this instance throws unless patched too.
        if (PatchProxy.isSupport(args, this, redirect, 10771707)) {
            PatchProxy.accessDispatch(args, this, redirect, 10771707);
            return;
        }
        this.target = webMovieDetailActivity;
        // Every lookup is required: a missing id or a view of another class makes construction
        // fail, and lookups run in this order so the first absent view is the one reported.
        webMovieDetailActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'mScrollView'", LockableNestedScrollView.class);
        webMovieDetailActivity.mLayoutBasicInfo = Utils.findRequiredViewAsType(view, R.id.hq, "field 'mLayoutBasicInfo'", LinearLayout.class);
        webMovieDetailActivity.mTopLayout = Utils.findRequiredViewAsType(view, R.id.brj, "field 'mTopLayout'", LinearLayout.class);
        webMovieDetailActivity.actionbarTitle = Utils.findRequiredViewAsType(view, R.id.aqk, "field 'actionbarTitle'", RelativeLayout.class);
        webMovieDetailActivity.mDetialHeaderBlock = Utils.findRequiredViewAsType(view, R.id.a7o, "field 'mDetialHeaderBlock'", NetMovieDetailHeaderBlock.class);
        // findRequiredView checks only that the id exists; statusLayout is stored as a plain View
        // with no class check.
        webMovieDetailActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        webMovieDetailActivity.platformBlock = Utils.findRequiredViewAsType(view, R.id.b53, "field 'platformBlock'", WmPlatformBlock.class);
        webMovieDetailActivity.heatBlock = Utils.findRequiredViewAsType(view, R.id.ax5, "field 'heatBlock'", WmMYHeatBlock.class);
        webMovieDetailActivity.mCelebrityBlock = Utils.findRequiredViewAsType(view, R.id.ig, "field 'mCelebrityBlock'", MovieDetailCelebrityBlock.class);
        webMovieDetailActivity.mCompanyBlock = Utils.findRequiredViewAsType(view, R.id.ih, "field 'mCompanyBlock'", MovieDetailCompanyBlock.class);
        webMovieDetailActivity.mStorylineBlock = Utils.findRequiredViewAsType(view, R.id.is, "field 'mStorylineBlock'", MovieDetailStorylineBlock.class);
        webMovieDetailActivity.materialsBlock = Utils.findRequiredViewAsType(view, R.id.il, "field 'materialsBlock'", MaterialsBlock.class);
        webMovieDetailActivity.mBasicsInfoBlock = Utils.findRequiredViewAsType(view, R.id.im, "field 'mBasicsInfoBlock'", BasicsInfoBlock.class);
        webMovieDetailActivity.mEmailBlock = Utils.findRequiredViewAsType(view, R.id.ij, "field 'mEmailBlock'", MovieDetailEmailBlock.class);
        // As with statusLayout, bottomGreyView and the rootView below are stored as plain Views.
        webMovieDetailActivity.bottomGreyView = Utils.findRequiredView(view, R.id.jg, "field 'bottomGreyView'");
        webMovieDetailActivity.rootView = Utils.findRequiredView(view, R.id.bde, "field 'rootView'");
        webMovieDetailActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.jj, "field 'bottomLayout'", LinearLayout.class);
        webMovieDetailActivity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.a10, "field 'emptyLayout'", LinearLayout.class);
        // Two separate TabLayouts come from two ids here and below, and both must be present in
        // the layout.
        webMovieDetailActivity.tabLayoutTop = Utils.findRequiredViewAsType(view, R.id.bkt, "field 'tabLayoutTop'", TabLayout.class);
        webMovieDetailActivity.mLayoutRootInfo = Utils.findRequiredViewAsType(view, R.id.hp, "field 'mLayoutRootInfo'", LinearLayout.class);
        webMovieDetailActivity.mTopTabLayout1 = Utils.findRequiredViewAsType(view, R.id.bku, "field 'mTopTabLayout1'", TabLayout.class);
        // A field added here must also be cleared in unbind, or the activity keeps that view after
        // unbinding.
        webMovieDetailActivity.llCcsShotLayout = Utils.findRequiredViewAsType(view, R.id.alk, "field 'llCcsShotLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch for this id replaces the whole clearing step, including the check below.
        if (PatchProxy.isSupport(args, this, redirect, 8946432)) {
            PatchProxy.accessDispatch(args, this, redirect, 8946432);
            return;
        }
        WebMovieDetailActivity webMovieDetailActivity = this.target;
        // Clearing target first is what makes any later call take the throwing path; the field
        // list below mirrors the constructor's twenty-two assignments one for one.
        if (webMovieDetailActivity != null) {
            this.target = null;
            webMovieDetailActivity.mScrollView = null;
            webMovieDetailActivity.mLayoutBasicInfo = null;
            webMovieDetailActivity.mTopLayout = null;
            webMovieDetailActivity.actionbarTitle = null;
            webMovieDetailActivity.mDetialHeaderBlock = null;
            webMovieDetailActivity.statusLayout = null;
            webMovieDetailActivity.platformBlock = null;
            webMovieDetailActivity.heatBlock = null;
            webMovieDetailActivity.mCelebrityBlock = null;
            webMovieDetailActivity.mCompanyBlock = null;
            webMovieDetailActivity.mStorylineBlock = null;
            webMovieDetailActivity.materialsBlock = null;
            webMovieDetailActivity.mBasicsInfoBlock = null;
            webMovieDetailActivity.mEmailBlock = null;
            webMovieDetailActivity.bottomGreyView = null;
            webMovieDetailActivity.rootView = null;
            webMovieDetailActivity.bottomLayout = null;
            webMovieDetailActivity.emptyLayout = null;
            webMovieDetailActivity.tabLayoutTop = null;
            webMovieDetailActivity.mLayoutRootInfo = null;
            webMovieDetailActivity.mTopTabLayout1 = null;
            webMovieDetailActivity.llCcsShotLayout = null;
            return;
        }
        // Reached when unbind runs a second time, or on a binding whose constructor was taken over
        // by a patch and never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
