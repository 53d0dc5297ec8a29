package com.sankuai.moviepro.account.service;

import android.content.Context;

import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;

/**
 * The application's account service: the LoginStore the application holds, plus the pro-user
 * profile saved after a login. It shares LoginStore's single instance and its "loginStore"
 * preferences, so LoginStore.getInstance and AccountService.getInstance see the same state.
 */
public class AccountService extends LoginStore {

    public AccountService(Context context) {
        super(context);
    }

    public static AccountService getInstance(Context context) {
        synchronized (LoginStore.class) {
            if (!(instance instanceof AccountService)) {
                instance = new AccountService(context);
            }
            return (AccountService) instance;
        }
    }

    /** Saves the user of the older passport login. */
    public void saveUser(com.meituan.passport.pojo.User user) {
        setUserId(user.id);
        setToken(user.token);
        setUserName(user.username);
        setMobile(user.mobile);
        setLastLogin(TimeSync.getCorrectedTime());
        setAvatarUrl(user.avatarurl);
        setLoginType(100);
    }

    /** The audit status of the pro profile; -1 while none is known. */
    public int getAuditStatus() {
        SimpleProfile profile = getSimpleProfile();
        return profile == null || !prefs.contains("pro_simple_profile") ? -1 : profile.authStatus;
    }

    public void saveProUser(ProUser proUser) {
        prefs.edit().putString("pro_user", proUser == null ? "" : gson.toJson(proUser)).apply();
    }

    public ProUser getProUser() {
        try {
            return gson.fromJson(prefs.getString("pro_user", ""), ProUser.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveInfoCompletionRate(int rate) {
        prefs.edit().putInt("info_completion_rate", rate).apply();
    }

    public void saveName(String name) {
        setCnName(name);
    }

    public String getName() {
        return getCnName();
    }

    public void saveAvatar(String avatar) {
        setProAvatar(avatar);
    }

    public void saveProfile(SimpleProfile simpleProfile) {
        setSimpleProfile(simpleProfile);
    }

    @Override
    public void clearLoginInfo() {
        super.clearLoginInfo();
        prefs.edit().remove("pro_user").remove("info_completion_rate").apply();
    }
}
