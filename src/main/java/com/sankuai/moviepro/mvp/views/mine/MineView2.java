package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The "more services" tab of the older Me page: the services arrive through setData, a failed
 * load through onError.
 */
public interface MineView2 extends DataView {

    void onError(Throwable e);
}
