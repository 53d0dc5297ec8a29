/*
 * Sends a nickname change through the host use case and lets the caller copy the returned
 * account's pending nickname, nickname status and nickname into the account service.
 */
package com.sankuai.moviepro.account.accountsafe;

import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.BAvatarNick;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.DataView;

public class NicknamePresenter extends BasePresenter<DataView<LoginInfo>> {

    @Override
    public void setLoading(boolean loading) {
    }

    public void modifyNickname(String nickname, RequestCallbacks<BAccountUser> callbacks) {
        // Results go straight to the caller's callbacks, so this presenter keeps no state of its
        // own between the request and updateUserInfo.
        subscribeWithCallbacks(newHostUseCase.modifyNickAvatar(new BAvatarNick(nickname, null)), callbacks);
    }

    /**
     * The caller must pass the user returned by modifyNickname; the user name is set from
     * nickName, not tmpNickName.
     */
    public void updateUserInfo(BAccountUser loginInfo) {
        accountService.setTmpNickName(loginInfo.tmpNickName);
        accountService.setNickNameStatus(loginInfo.nickNameStatus);
        accountService.setUserName(loginInfo.nickName);
    }
}
