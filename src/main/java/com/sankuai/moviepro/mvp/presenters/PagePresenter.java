package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * A list presenter that loads its list a page at a time. The paged list screens ask it for the
 * next page when the list is scrolled to its end, and reset it when the list is pulled to refresh.
 */
public abstract class PagePresenter<V extends DataView> extends AbstractListPresenter<V> {

    /** True from a reset until the first page of the new list is shown. */
    public boolean reloading;

    /** Loads the page after the items shown so far; footerShowing is true while the list's loading footer shows. */
    public abstract void loadNextPage(boolean footerShowing);

    @Override
    public void reset() {
        super.reset();
        reloading = true;
    }
}
