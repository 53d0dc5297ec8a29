/*
 * Keeps the signed-in account's state in a SharedPreferences file named "loginStore" and mirrors
 * the user id and login type into static AppConfig fields. saveUser writes a passport User's
 * fields through the individual setters, while getLoginInfo and isLoggedIn read them back through
 * the getters. logout ends the passport session, clears WebView cookies and then wipes the stored
 * keys through clearLoginInfo. Most methods first ask PatchProxy whether a redirect applies and,
 * if so, return the dispatched result instead of running their own body. One lazily created
 * instance is shared, and the third-party token and open id come from OAuthCache, not from this
 * file.
 */
package com.sankuai.moviepro.account.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.MyPstUserCenter;
import com.movie.passport.pojo.User;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.usercenter.LoginInfo;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;

public class LoginStore {
    /**
     * Handed to each PatchProxy check in this class, which decides from it whether a method's body
     * is replaced by a dispatched call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so that a thread which sees a non-null instance in getInstance's unlocked first
     * check also sees a fully constructed object.
     */
    public static volatile LoginStore instance;
    /**
     * Backs every account key read or written here; writes use apply(), which updates the
     * in-memory values at once and persists them to disk in the background, so a getter called
     * right after a setter sees the new value.
     */
    public SharedPreferences prefs;
    /**
     * Used only to serialise and parse the SimpleProfile kept under "pro_simple_profile".
     */
    public Gson gson;
    public Context context;

    public LoginStore(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5237991)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5237991);
            return;
        }
        this.gson = new Gson();
        this.prefs = SharedPrefUtils.getPrefs("loginStore");
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an activity; logout passes it to the passport center and the cookie
        // sync manager.
        this.context = context.getApplicationContext();
    }

    public static LoginStore getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5669109)) {
            return (LoginStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5669109);
        }
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each building an instance. Only the first
        // caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (LoginStore.class) {
                if (instance == null) {
                    instance = new LoginStore(context);
                }
            }
        }
        return instance;
    }

    public void setUserId(long userId) {
        if (PatchProxy.isSupport(new Object[]{new Long(userId)}, this, changeQuickRedirect, 12942640)) {
            PatchProxy.accessDispatch(new Object[]{new Long(userId)}, this, changeQuickRedirect, 12942640);
            return;
        }
        // The static copy and the stored "userid" are set together, so they hold the same value
        // until clearLoginInfo puts the static copy back to -1.
        AppConfig.userId = userId;
        prefs.edit().putLong("userid", userId).apply();
    }

    public void clearLoginInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5626599)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5626599);
            return;
        }
        // All account keys go in a single edit, so one apply() commits them together; both
        // "userid" and "id" are removed because getUserId reads either one.
        prefs.edit().remove("userid").remove("id").remove("username").remove("email").remove("tmpNickName").remove("mobile").remove("token").remove("last_login").remove("avatarurl").remove("pro_simple_profile").remove("nickNameStatus").remove("cancelStatus").remove("cnName").remove("proAvatar").remove("nickname").remove("avatar").remove("userExtra").remove("has_password").apply();
        // -1 matches the value getUserId reports when no user id is stored.
        AppConfig.userId = -1;
        // Also resets the static value written by setLoginType, e.g. from 100 after saveUser back
        // to -1.
        AppConfig.reservedCount = -1;
    }

    public LoginInfo getLoginInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6221889)) {
            return (LoginInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6221889);
        }
        // Each call builds a fresh snapshot from the getters, so missing keys arrive as their
        // defaults: -1 for id, empty strings, 0 for nickNameStatus and false for cancelStatus.
        // nickName is filled from the "username" key.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.id = getUserId();
        loginInfo.token = getToken();
        loginInfo.nickName = getUserName();
        loginInfo.tmpNickName = getTmpNickName();
        boolean z = false;
        // setHasPassword stores an int, and only 1 maps to true, so the default 0 or any other
        // value yields false.
        if (getHasPassword() == 1) {
            z = true;
        }
        loginInfo.hasPassword = z;
        loginInfo.mobile = getMobile();
        loginInfo.avatarurl = getAvatarUrl();
        loginInfo.cancelStatus = getCancelStatus();
        loginInfo.nickNameStatus = getNickNameStatus();
        return loginInfo;
    }

    public SimpleProfile getSimpleProfile() {
        SimpleProfile simpleProfile;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12639337)) {
            return (SimpleProfile) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12639337);
        }
        // The empty-string default covers a missing key and is also what setSimpleProfile(null)
        // writes.
        String string = prefs.getString("pro_simple_profile", "");
        try {
            simpleProfile = gson.fromJson(string, SimpleProfile.class);
        } catch (Exception e) {
            simpleProfile = new SimpleProfile();
        }
        return simpleProfile;
    }

    // Prefers the int "id" entry and falls back to the long "userid" entry.
    public long getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 576016)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 576016)).longValue();
        } else if (prefs.getInt("id", -1) < 0) {
            return prefs.getLong("userid", -1);
        } else {
            return prefs.getInt("id", -1);
        }
    }

    public void logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14313574)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14313574);
            return;
        }
        // The passport session is ended only when the passport center reports a login; the cookie
        // and local cleanup below run either way.
        if (MyPstUserCenter.getInstance(this.context).isLogin()) {
            MyPstUserCenter.getInstance(this.context).logout(10000);
        }
        // CookieSyncManager.createInstance is called before CookieManager is used, as older
        // Android releases require; removeAllCookie then drops every WebView cookie.
        CookieSyncManager.createInstance(this.context.getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        // The local keys are cleared last, after the passport session and cookies.
        clearLoginInfo();
    }

    public void saveUser(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, 10202340)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, 10202340);
            return;
        }
        // Each setter runs its own edit and apply(); setUserId also updates AppConfig.userId at
        // once.
        setUserId(user.userId);
        setToken(user.token);
        setUserName(user.nickName);
        setMobile(user.mobile);
        // The last-login time comes from TimeSync's corrected clock, not the raw device clock.
        setLastLogin(TimeSync.getCorrectedTime());
        setAvatarUrl(user.avatarUrl);
        // Records the fixed value 100, which setLoginType writes to both AppConfig.reservedCount
        // and the "loginType" key.
        setLoginType(100);
    }

    public final void setLoginType(int reservedCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(reservedCount)}, this, changeQuickRedirect, 6038885)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(reservedCount)}, this, changeQuickRedirect, 6038885);
            return;
        }
        // The same value goes to the static field and to "loginType"; clearLoginInfo sets the
        // static field back to -1.
        AppConfig.reservedCount = reservedCount;
        prefs.edit().putInt("loginType", reservedCount).apply();
    }

    public void setSimpleProfile(SimpleProfile simpleProfile) {
        if (PatchProxy.isSupport(new Object[]{simpleProfile}, this, changeQuickRedirect, 1601740)) {
            PatchProxy.accessDispatch(new Object[]{simpleProfile}, this, changeQuickRedirect, 1601740);
        } else if (simpleProfile == null) {
            // A null profile is written as an empty string rather than removing the key, so
            // getSimpleProfile reads "" afterwards.
            prefs.edit().putString("pro_simple_profile", "").apply();
        } else {
            prefs.edit().putString("pro_simple_profile", gson.toJson(simpleProfile)).apply();
        }
    }

    public void setToken(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, 8034941)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, 8034941);
            return;
        }
        prefs.edit().putString("token", token).apply();
    }

    public String getAvatarUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5597720)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5597720);
        }
        return prefs.getString("avatarurl", "");
    }

    public String getMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10378225)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10378225);
        }
        return prefs.getString("mobile", "");
    }

    public String getUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9918645)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9918645);
        }
        return prefs.getString("username", "");
    }

    public int getNickNameStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9068346)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9068346)).intValue();
        }
        return prefs.getInt("nickNameStatus", 0);
    }

    public String getTmpNickName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12251223)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12251223);
        }
        return prefs.getString("tmpNickName", "");
    }

    public String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4765301)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4765301);
        }
        // Defaults to an empty string, which isLoggedIn treats as not logged in.
        return prefs.getString("token", "");
    }

    public int getHasPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2252118)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2252118)).intValue();
        }
        return prefs.getInt("has_password", 0);
    }

    public boolean getCancelStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10800586)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10800586)).booleanValue();
        }
        return prefs.getBoolean("cancelStatus", false);
    }

    public boolean isLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3827903)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3827903)).booleanValue();
        } else if (getUserId() <= 0 || TextUtils.isEmpty(getToken())) {
            return false;
        } else {
            return true;
        }
    }

    public void setAvatarUrl(String avatarUrl) {
        if (PatchProxy.isSupport(new Object[]{avatarUrl}, this, changeQuickRedirect, 16553054)) {
            PatchProxy.accessDispatch(new Object[]{avatarUrl}, this, changeQuickRedirect, 16553054);
            return;
        }
        prefs.edit().putString("avatarurl", avatarUrl).apply();
    }

    public void setCancelStatus(boolean cancelStatus) {
        // The boolean is boxed as a Byte, 1 or 0, only for the patch dispatch arguments; the
        // stored value is still a boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelStatus ? (byte) 1 : 0)}, this, changeQuickRedirect, 12563761)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cancelStatus ? (byte) 1 : 0)}, this, changeQuickRedirect, 12563761);
            return;
        }
        prefs.edit().putBoolean("cancelStatus", cancelStatus).apply();
    }

    public void setHasPassword(boolean hasPassword) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasPassword ? (byte) 1 : 0)}, this, changeQuickRedirect, 4412420)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasPassword ? (byte) 1 : 0)}, this, changeQuickRedirect, 4412420);
            return;
        }
        // Stored as int 1 or 0, which getLoginInfo maps back to a boolean.
        prefs.edit().putInt("has_password", hasPassword ? 1 : 0).apply();
    }

    public void setLastLogin(long lastLogin) {
        if (PatchProxy.isSupport(new Object[]{new Long(lastLogin)}, this, changeQuickRedirect, 1529600)) {
            PatchProxy.accessDispatch(new Object[]{new Long(lastLogin)}, this, changeQuickRedirect, 1529600);
            return;
        }
        prefs.edit().putLong("last_login", lastLogin).apply();
    }

    public void setMobile(String mobile) {
        if (PatchProxy.isSupport(new Object[]{mobile}, this, changeQuickRedirect, 11373787)) {
            PatchProxy.accessDispatch(new Object[]{mobile}, this, changeQuickRedirect, 11373787);
            return;
        }
        prefs.edit().putString("mobile", mobile).apply();
    }

    public void setUserName(String userName) {
        if (PatchProxy.isSupport(new Object[]{userName}, this, changeQuickRedirect, 14720537)) {
            PatchProxy.accessDispatch(new Object[]{userName}, this, changeQuickRedirect, 14720537);
            return;
        }
        prefs.edit().putString("username", userName).apply();
    }

    public void setNickNameStatus(int nickNameStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(nickNameStatus)}, this, changeQuickRedirect, 11798367)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(nickNameStatus)}, this, changeQuickRedirect, 11798367);
            return;
        }
        prefs.edit().putInt("nickNameStatus", nickNameStatus).apply();
    }

    public void setTmpNickName(String tmpNickName) {
        if (PatchProxy.isSupport(new Object[]{tmpNickName}, this, changeQuickRedirect, 3188224)) {
            PatchProxy.accessDispatch(new Object[]{tmpNickName}, this, changeQuickRedirect, 3188224);
            return;
        }
        prefs.edit().putString("tmpNickName", tmpNickName).apply();
    }

    /**
     * This wrapper and the two after it have no patch check of their own, but the methods they
     * delegate to do.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    public SimpleProfile getProfile() {
        return getSimpleProfile();
    }

    public void setProfile(SimpleProfile simpleProfile) {
        setSimpleProfile(simpleProfile);
    }

    /**
     * From here on, the accessors read and write preferences directly with no PatchProxy check;
     * their keys are among those clearLoginInfo removes.
     */
    public String getCnName() {
        return prefs.getString("cnName", "");
    }

    public void setCnName(String cnName) {
        prefs.edit().putString("cnName", cnName).apply();
    }

    public String getProAvatar() {
        return prefs.getString("proAvatar", "");
    }

    public void setProAvatar(String proAvatar) {
        prefs.edit().putString("proAvatar", proAvatar).apply();
    }

    public String getNickname() {
        return prefs.getString("nickname", "");
    }

    public void setNickname(String nickname) {
        prefs.edit().putString("nickname", nickname).apply();
    }

    public String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        prefs.edit().putString("avatar", avatar).apply();
    }

    public void setUserExtra(String userExtra) {
        prefs.edit().putString("userExtra", userExtra).apply();
    }

    // The third-party session handed to web pages comes from the QQ SSO cache.
    public String getAccessToken() {
        return OAuthCache.getInstance().getQqSsoAccessToken();
    }

    /**
     * Reads the same OAuthCache file as getAccessToken, so both return whatever OAuthCache's
     * setters last stored.
     */
    public String getOpenId() {
        return OAuthCache.getInstance().getQqSsoOpenId();
    }
}
