/*
 * Home screen contract extending ConnectView, adding callbacks for bottom and header tab
 * configuration, a load-finished signal, a popup advert paired with a uuid string, unread counts
 * and netcasting tabs.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.advert.PopupAd;
import com.sankuai.moviepro.model.entities.bottomtab.BottomAndHeaderBox;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.netcasting.NetcastingTabCofig;
import com.sankuai.moviepro.views.activities.ConnectView;

import java.util.List;

public interface HomeView extends ConnectView {
    void showBottomTabs(BottomAndHeaderBox bah);
    void showLoadDone();
    void showPopupAd(String uuid, PopupAd popupAd);
    void showUnread(MyUnread myUnread);
    void showNetcastingTabs(List<NetcastingTabCofig> tabCofigs);
}
