/*
 * Binds thirty views of a MovieDetailActivity's layout to its fields. They include the scroll
 * container, two top tab bars and a bottom one, the content blocks for company, cast, storyline,
 * materials, basics and series, and the bottom bar with its book and ticket buttons and tips. The
 * constructor keeps the activity in target and performs every lookup in order, so the first
 * missing or mistyped id aborts with an exception and leaves the later fields unset. unbind
 * reverses this once, nulling target and the same thirty fields. Both methods first let PatchProxy
 * claim the call by its numeric id; when it does, none of the body runs.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.detail.CinemaRedBagAnimatorView;
import com.sankuai.moviepro.views.block.detail.MovieDetailEntryBlock;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.MDSeriesMoviesBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailBasicSummaryBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;

/**
 * Holds no view references itself; all of them live on the activity reached through target.
 */
public class MovieDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieDetailActivity target;

    /**
     * Every lookup searches under view, so view must contain each id listed below; the activity
     * argument only receives the results.
     */
    public MovieDetailActivity_ViewBinding(MovieDetailActivity movieDetailActivity, View view) {
        Object[] objArr = {movieDetailActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1224487)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1224487);
            return;
        }
        // Set before the lookups; unbind relies on it being non-null to tell a live binding from a
        // cleared one.
        this.target = movieDetailActivity;
        // The view under this id is cast to LockableNestedScrollView, so a plain NestedScrollView
        // in the layout would fail the type check here.
        movieDetailActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'mScrollView'", LockableNestedScrollView.class);
        movieDetailActivity.mCompanyBlock = Utils.findRequiredViewAsType(view, R.id.ih, "field 'mCompanyBlock'", MovieDetailCompanyBlock.class);
        movieDetailActivity.mLayoutBasicInfo = Utils.findRequiredViewAsType(view, R.id.hq, "field 'mLayoutBasicInfo'", LinearLayout.class);
        movieDetailActivity.mLayoutRootInfo = Utils.findRequiredViewAsType(view, R.id.hp, "field 'mLayoutRootInfo'", LinearLayout.class);
        // mTopTabLayout and mTopTabLayout1 are two distinct TabLayouts under different ids; each
        // field refers only to its own view.
        movieDetailActivity.mTopTabLayout = Utils.findRequiredViewAsType(view, R.id.bkt, "field 'mTopTabLayout'", TabLayout.class);
        movieDetailActivity.mTopTabLayout1 = Utils.findRequiredViewAsType(view, R.id.bku, "field 'mTopTabLayout1'", TabLayout.class);
        movieDetailActivity.actionbarTitle = Utils.findRequiredViewAsType(view, R.id.aqk, "field 'actionbarTitle'", RelativeLayout.class);
        movieDetailActivity.mBasicSummaryBlock = Utils.findRequiredViewAsType(view, R.id.a7o, "field 'mBasicSummaryBlock'", MovieDetailBasicSummaryBlock.class);
        // findRequiredView has no type argument, so statusLayout stays a plain View and only the
        // id's presence is checked, not its class.
        movieDetailActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        movieDetailActivity.mBottomTabLayout = Utils.findRequiredViewAsType(view, R.id.bkr, "field 'mBottomTabLayout'", TabLayout.class);
        movieDetailActivity.mCelebrityBlock = Utils.findRequiredViewAsType(view, R.id.ig, "field 'mCelebrityBlock'", MovieDetailCelebrityBlock.class);
        movieDetailActivity.mStorylineBlock = Utils.findRequiredViewAsType(view, R.id.is, "field 'mStorylineBlock'", MovieDetailStorylineBlock.class);
        movieDetailActivity.materialsBlock = Utils.findRequiredViewAsType(view, R.id.il, "field 'materialsBlock'", MaterialsBlock.class);
        movieDetailActivity.mBasicsInfoBlock = Utils.findRequiredViewAsType(view, R.id.im, "field 'mBasicsInfoBlock'", BasicsInfoBlock.class);
        movieDetailActivity.seriesMoviesBlock = Utils.findRequiredViewAsType(view, R.id.bga, "field 'seriesMoviesBlock'", MDSeriesMoviesBlock.class);
        movieDetailActivity.mEmailBlock = Utils.findRequiredViewAsType(view, R.id.ij, "field 'mEmailBlock'", MovieDetailEmailBlock.class);
        movieDetailActivity.mEntryBlock = Utils.findRequiredViewAsType(view, R.id.aum, "field 'mEntryBlock'", MovieDetailEntryBlock.class);
        // Same untyped lookup as statusLayout; bottomGreyView and rootView accept any View
        // subclass.
        movieDetailActivity.bottomGreyView = Utils.findRequiredView(view, R.id.jg, "field 'bottomGreyView'");
        movieDetailActivity.rootView = Utils.findRequiredView(view, R.id.bde, "field 'rootView'");
        movieDetailActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.bas, "field 'mProgress'", ProgressBar.class);
        movieDetailActivity.xfTip = Utils.findRequiredViewAsType(view, R.id.cf2, "field 'xfTip'", TextView.class);
        movieDetailActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.jj, "field 'bottomLayout'", LinearLayout.class);
        movieDetailActivity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.a10, "field 'emptyLayout'", LinearLayout.class);
        movieDetailActivity.floatBottomLayout = Utils.findRequiredViewAsType(view, R.id.a54, "field 'floatBottomLayout'", LinearLayout.class);
        movieDetailActivity.bookTicketLayout = Utils.findRequiredViewAsType(view, R.id.j5, "field 'bookTicketLayout'", LinearLayout.class);
        // bottomBook and bottomTicket below are both Buttons but separate views under different
        // ids.
        movieDetailActivity.bottomBook = Utils.findRequiredViewAsType(view, R.id.j4, "field 'bottomBook'", Button.class);
        movieDetailActivity.bookTip = Utils.findRequiredViewAsType(view, R.id.chd, "field 'bookTip'", LinearLayout.class);
        movieDetailActivity.bottomTicket = Utils.findRequiredViewAsType(view, R.id.bnn, "field 'bottomTicket'", Button.class);
        movieDetailActivity.llCcsShotLayout = Utils.findRequiredViewAsType(view, R.id.alk, "field 'llCcsShotLayout'", LinearLayout.class);
        // Last lookup; if any earlier id is missing or mistyped, the exception is thrown before
        // this field is reached.
        movieDetailActivity.redBagAnimatorView = Utils.findRequiredViewAsType(view, R.id.b_x, "field 'redBagAnimatorView'", CinemaRedBagAnimatorView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7644708)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7644708);
            return;
        }
        MovieDetailActivity movieDetailActivity = this.target;
        if (movieDetailActivity == null) {
            // Thrown on a second unbind, since target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each line mirrors one assignment in the constructor, in the same order. A field added
        // there needs a matching line here, or the activity keeps that view after unbind.
        movieDetailActivity.mScrollView = null;
        movieDetailActivity.mCompanyBlock = null;
        movieDetailActivity.mLayoutBasicInfo = null;
        movieDetailActivity.mLayoutRootInfo = null;
        movieDetailActivity.mTopTabLayout = null;
        movieDetailActivity.mTopTabLayout1 = null;
        movieDetailActivity.actionbarTitle = null;
        movieDetailActivity.mBasicSummaryBlock = null;
        movieDetailActivity.statusLayout = null;
        movieDetailActivity.mBottomTabLayout = null;
        movieDetailActivity.mCelebrityBlock = null;
        movieDetailActivity.mStorylineBlock = null;
        movieDetailActivity.materialsBlock = null;
        movieDetailActivity.mBasicsInfoBlock = null;
        movieDetailActivity.seriesMoviesBlock = null;
        movieDetailActivity.mEmailBlock = null;
        movieDetailActivity.mEntryBlock = null;
        movieDetailActivity.bottomGreyView = null;
        movieDetailActivity.rootView = null;
        movieDetailActivity.mProgress = null;
        movieDetailActivity.xfTip = null;
        movieDetailActivity.bottomLayout = null;
        movieDetailActivity.emptyLayout = null;
        movieDetailActivity.floatBottomLayout = null;
        movieDetailActivity.bookTicketLayout = null;
        movieDetailActivity.bottomBook = null;
        movieDetailActivity.bookTip = null;
        movieDetailActivity.bottomTicket = null;
        movieDetailActivity.llCcsShotLayout = null;
        movieDetailActivity.redBagAnimatorView = null;
    }
}
