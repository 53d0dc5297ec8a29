/*
 * Binds the three views TabTicketBoxFragment reads from its layout by id, casting each to its
 * field's type, and clears them again on unbind.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;

public class TabTicketBoxFragment$$ViewBinder<T extends TabTicketBoxFragment> implements ViewBinder<T> {

    /**
     * Each lookup is required, so if the layout lacks pager, pst_movie or action_share,
     * ButterKnife throws here and the error names the quoted field.
     */
    @Override
    public void bind(final Finder finder, final T target, final Object source) {
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(
                source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'");
        target.pstMovie = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(
                source, R.id.pst_movie, "field 'pstMovie'"), R.id.pst_movie, "field 'pstMovie'");
        target.actionShare = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.action_share, "field 'actionShare'"), R.id.action_share, "field 'actionShare'");
    }

    /**
     * Nulls the fields so the fragment keeps no view references once its view is gone.
     */
    @Override
    public void unbind(final T target) {
        target.viewPager = null;
        target.pstMovie = null;
        target.actionShare = null;
    }
}
