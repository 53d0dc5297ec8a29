/*
 * Fills TabShowRateFragment's three @Bind fields: bind looks up each required view by id in source
 * and casts it into the matching field, and unbind sets the same fields back to null.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;

public class TabShowRateFragment$$ViewBinder<T extends com.sankuai.moviepro.views.fragments.movieshow.TabShowRateFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pst_movie, "field 'pstMovie'");
    target.pstMovie = finder.castView(view, R.id.pst_movie, "field 'pstMovie'");
    view = finder.findRequiredView(source, R.id.action_share, "field 'actionShare'");
    target.actionShare = finder.castView(view, R.id.action_share, "field 'actionShare'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the fragment from holding references to views that have been
    // released.
    target.viewPager = null;
    target.pstMovie = null;
    target.actionShare = null;
  }
}
