package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The Me page's distribution tab: the tab data through setData, the sections with news through
 * showRedDot.
 */
public interface MoviePublishView extends DataView {

    void showRedDot(RedDotResult data);
}
