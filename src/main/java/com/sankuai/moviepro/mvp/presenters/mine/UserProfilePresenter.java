package com.sankuai.moviepro.mvp.presenters.mine;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.restapi.YsqApiProvider;
import com.sankuai.moviepro.model.restapi.api.UserAPI;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.mine.UserProfileMvpView;

import rx.functions.Action1;

/**
 * Loads one user's profile for the profile page, saves a new avatar of the signed-in user's own
 * page and reports the page's taps.
 */
public class UserProfilePresenter extends BasePresenter<UserProfileMvpView> {
    private static final String CID = "c_user_profile";
    public final UserAPI service = YsqApiProvider.create(UserAPI.class);
    public final int userId;
    /** The user the page shows, once loaded. */
    public ProUser user;

    public UserProfilePresenter(int userId) {
        this.userId = userId;
    }

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getUserInfo(refresh, CacheType.NORMAL, userId));
    }

    public void setUser(ProUser user) {
        this.user = user;
    }

    /** Saves the picture URL as the signed-in user's avatar; the page already shows it. */
    public void updateAvatar(String avatar) {
        if (user != null) {
            user.avatar = avatar;
        }
        subscribeTo(service.updateAvatar(avatar), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        });
    }

    public void onProfileTabClick() {
        AnalyseTracker.logClick(CID, "b_profile_tab", "userId", userId);
    }

    public void onDemandTabClick() {
        AnalyseTracker.logClick(CID, "b_demand_tab", "userId", userId);
    }

    public void onEditProfileClick() {
        AnalyseTracker.logClick(CID, "b_edit_profile", "userId", userId);
    }

    public void onAvatarClick() {
        AnalyseTracker.logClick(CID, "b_avatar", "userId", userId);
    }
}
