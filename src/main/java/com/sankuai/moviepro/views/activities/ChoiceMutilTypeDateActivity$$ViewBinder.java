/*
 * Connects the date chooser's tab strip and pager fields to views found by id in the given source
 * when binding, and clears both fields again on unbind.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

public class ChoiceMutilTypeDateActivity$$ViewBinder<T extends ChoiceMutilTypeDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    target.pagerSlidingTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'"), R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'pager'"), R.id.view_pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.pagerSlidingTabStrip = null;
    target.pager = null;
  }
}
