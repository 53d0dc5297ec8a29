/*
 * Connects the five view fields of a SearchBaseFragment to views found in a given source, and
 * later clears them. bind looks up each view by resource id as a required view and casts it to the
 * field's type. unbind sets the same five fields back to null, so the fragment stops holding the
 * views.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sankuai.moviepro.R;

public class SearchBaseFragment$$ViewBinder<T extends com.sankuai.moviepro.views.fragments.movie.SearchBaseFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent; the quoted field
    // name is only the label used in that failure.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.search_history_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.search_history_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.search_cancel, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.search_scroll_layout, "field 'searchScrollLayout'");
    target.searchScrollLayout = finder.castView(view, R.id.search_scroll_layout, "field 'searchScrollLayout'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.searchLayout = null;
    target.contentLayout = null;
    target.cancelButton = null;
    target.searchScrollLayout = null;
  }
}
