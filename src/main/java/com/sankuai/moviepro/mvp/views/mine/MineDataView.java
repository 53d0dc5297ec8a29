/*
 * DataView of D that is also told of load completion, tab selection by position, logout and
 * errors.
 */
package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

public interface MineDataView<D> extends DataView<D> {

    void onLoadComplete();

    void onTabSelected(int position);

    void onLogout();

    void onError(Throwable t);

}
