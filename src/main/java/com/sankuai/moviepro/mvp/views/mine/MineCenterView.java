/*
 * Raw DataView for the personal center that gets tools-and-radar data and center info separately,
 * each with its own error callback. It also has load start and end signals, and the info arrives
 * with a commerce-permission flag.
 */
package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.ToolsAndRadar;
import com.sankuai.moviepro.mvp.views.DataView;

public interface MineCenterView extends DataView {

    void showToolsAndRadar(ToolsAndRadar t);

    void onLoadStart();

    void onLoadEnd();

    void onInfoError(Throwable t);

    void onToolsError(Throwable t);

    void showMineCenterInfo(MineCenterInfo info, boolean isCommercePermissionEnabled);

}
