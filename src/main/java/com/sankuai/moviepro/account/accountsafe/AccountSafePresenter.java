package com.sankuai.moviepro.account.accountsafe;

import com.sankuai.moviepro.model.entities.usercenter.UserModifyResult;
import com.sankuai.moviepro.mvp.presenters.AccountPresenter;
import com.sankuai.moviepro.mvp.presenters.RequestCallbacks;
import com.sankuai.moviepro.mvp.views.PasswordView;

/**
 * Presenter of the password screen: in modify mode it hands the view the logged-in account's info
 * (whether a password is still to be set), sends the password change and keeps the new token.
 */
public class AccountSafePresenter extends AccountPresenter<PasswordView> {
    public boolean modifyMode;

    @Override
    public void setLoading(boolean loading) {
    }

    public void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
        if (modifyMode && isViewAttached()) {
            getView().setData(accountService.getLoginInfo());
        }
    }

    public void modifyPassword(String oldPassword, String newPassword, String newPassword2,
            RequestCallbacks<UserModifyResult> callbacks) {
        subscribeWithCallbacks(newHostUseCase.modifyPassword(oldPassword, newPassword, newPassword2), callbacks);
    }

    public void saveToken(String token) {
        accountService.setToken(token);
    }
}
