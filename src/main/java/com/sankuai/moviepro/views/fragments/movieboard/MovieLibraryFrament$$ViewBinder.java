/*
 * Butter Knife binder that fills pagerSlidingTabStrip and pager from required views and attaches
 * ToSearchClickListener to search_layout. unbind clears only the two fields and leaves the click
 * listener on its view.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;

public class MovieLibraryFrament$$ViewBinder<T extends com.sankuai.moviepro.views.fragments.movieboard.MovieLibraryFrament> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.pagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'"), R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'");
        // search_layout is looked up only for its click listener and kept in no field, so unbind
        // has nothing to clear for it.
        target.pager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'pager'"), R.id.view_pager, "field 'pager'");
        ((View) finder.findRequiredView(source, R.id.search_layout, "method 'toSearch'")).setOnClickListener(new ToSearchClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.pagerSlidingTabStrip = null;
        target.pager = null;
    }
}
