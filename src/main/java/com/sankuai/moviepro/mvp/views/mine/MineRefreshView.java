/*
 * DataView of D with an extra callback for the case where the data is empty.
 */
package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

public interface MineRefreshView<D> extends DataView<D> {

    void onEmptyData();

}
