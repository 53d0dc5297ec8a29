package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;

/**
 * A paged list view: I is the row type and D the payload setData receives. The view hands out the
 * presenter that pages its rows.
 */
public interface PageDataView<I, D> extends DataView<D> {
    AbstractPagePresenter providePresenter();
}
