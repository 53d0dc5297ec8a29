package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.model.entities.workbench.RedDotResult;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The Me page's publicity tab: the tab data through setData, the sections with news through
 * showRedDots.
 */
public interface MoviePropagandaView extends DataView {

    void showRedDots(RedDotResult redDotResult);
}
