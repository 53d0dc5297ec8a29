/*
 * A generic DataView for movie detail pages that adds only showTab, which takes a tab index.
 */
package com.sankuai.moviepro.mvp.views.moviedetail;

import com.sankuai.moviepro.mvp.views.DataView;

public interface MovieDetailPageView<D> extends DataView<D> {
    void showTab(int index);
}
