/*
 * Binds TabCinemaFragment's pager and tab strip. Each required view is looked up by id and cast
 * into its field, and unbind sets both fields back to null.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;

public class TabCinemaFragment$$ViewBinder<T extends TabCinemaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises if the view is
        // missing.
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.pst_movie, "field 'pstMovie'");
        target.pstMovie = finder.castView(view, R.id.pst_movie, "field 'pstMovie'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.pstMovie = null;
    }
}
