package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.account.city.LocateBean;
import com.sankuai.moviepro.model.entities.minecenter.User;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The older account page: the signed-in user, the unread notice count and the located city.
 */
public interface MineView extends DataView {

    void showUser(User user);

    void showUserError(Throwable e);

    void showNoticeNum(String num);

    void onNetworkError(Throwable e);

    void onLocated(LocateBean bean);

    void showLocationError(Throwable e);
}
