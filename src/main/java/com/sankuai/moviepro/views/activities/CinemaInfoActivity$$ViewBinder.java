/*
 * Binds the cinema info screen's six view fields by id and wires taps on the phone row to
 * dealPhone; unbind nulls the same six fields. Any missing required id makes bind fail with a
 * message naming the field.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

public class CinemaInfoActivity$$ViewBinder<T extends CinemaInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.cinema_title, "field 'tvTitle'"), R.id.cinema_title, "field 'tvTitle'");
    target.tvAddr = finder.castView((View) finder.findRequiredView(source, R.id.cinema_addr, "field 'tvAddr'"), R.id.cinema_addr, "field 'tvAddr'");
    View view;
    // A single lookup serves both the phoneLayout field and the click listener, which is why its
    // description names both the field and dealPhone.
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'dealPhone'");
    target.phoneLayout = finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls dealPhone only once.
    @Override public void doClick(
      android.view.View v
    ) {
      target.dealPhone();
    }
  });
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'tvPhone'"), R.id.phone, "field 'tvPhone'");
    target.tvNum = finder.castView((View) finder.findRequiredView(source, R.id.num_content, "field 'tvNum'"), R.id.num_content, "field 'tvNum'");
    target.featueContainer = finder.castView((View) finder.findRequiredView(source, R.id.feature_tag_list, "field 'featueContainer'"), R.id.feature_tag_list, "field 'featueContainer'");
  }

  /**
   * Nulling the fields here drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAddr = null;
    target.phoneLayout = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.featueContainer = null;
  }
}
