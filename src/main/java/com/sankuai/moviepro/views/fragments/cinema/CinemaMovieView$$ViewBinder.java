/*
 * Copies CinemaMovieView's views into its fields by id and sends clicks on the more-columns view
 * through ClickMoreListener; unbind clears the fields again.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;

import butterknife.ButterKnife;

import com.sankuai.moviepro.R;

public class CinemaMovieView$$ViewBinder<T extends CinemaMovieView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.day_box, "field 'dayView'");
    target.dayView = finder.castView(view, R.id.day_box, "field 'dayView'");
    view = finder.findRequiredView(source, R.id.sum_show, "field 'sumView'");
    target.sumView = finder.castView(view, R.id.sum_show, "field 'sumView'");
    view = finder.findRequiredView(source, R.id.movie_sum, "field 'movieView'");
    target.movieView = finder.castView(view, R.id.movie_sum, "field 'movieView'");
    view = finder.findRequiredView(source, R.id.new_sum, "field 'newView'");
    target.newView = finder.castView(view, R.id.new_sum, "field 'newView'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // Assigned without castView because the field is a plain View.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.boxList, "field 'dataContainer'");
    target.dataContainer = finder.castView(view, R.id.boxList, "field 'dataContainer'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.date_view, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_more_indicant, "method 'clickMore'");
    // Clicks on tv_more_indicant go through ClickMoreListener, which is built with this binder and
    // the target.
    view.setOnClickListener(new ClickMoreListener(this, target));
  }

  /**
   * Nulls each bound field so the target stops holding its views; the click listener set in bind
   * stays on its view.
   */
  @Override public void unbind(T target) {
    target.dayView = null;
    target.sumView = null;
    target.movieView = null;
    target.newView = null;
    target.emptyView = null;
    target.contentLayout = null;
    target.dataContainer = null;
    target.dateView = null;
  }
}
