/*
 * Persists the logged-in passport user in one CIPStorageCenter store under the keys user (Gson
 * JSON), loginType, KEY_PASSPORT_USER_TOKEN, KEY_PASSPORT_USER_ID and
 * KEY_PASSPORT_LAST_UPDATE_TIME. Every method resolves that store through getStorageCenter, and
 * does nothing or falls back when it is null. Full writes go through writeToPersistence, while
 * updateSsoToken rewrites only the token and timestamp when the stored user id matches. Readers
 * rebuild the User with its login type, and clearPersistence removes the session keys. Most
 * methods first let PatchProxy substitute a patched result.
 */
package com.movie.passport.utils;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.z;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.pojo.User;

public class UserPersistence {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static long getLastUpdateTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 13104378)) {
            return (long) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 13104378);
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        // Starting at the current time means a missing store also yields the current time.
        long lastUpdateTime = System.currentTimeMillis();
        if (cipStorageCenter != null) {
            lastUpdateTime = cipStorageCenter.getLong("KEY_PASSPORT_LAST_UPDATE_TIME", 0);
            PassportLog.log("SSOSharePrefrenceHelper.getLastUpdateTime", "lastUpdateTime: ", String.valueOf(lastUpdateTime));
        }
        // A stored 0 means no timestamp was ever written, so callers get the current time rather
        // than the epoch. As a result, they cannot tell a missing timestamp from a fresh one.
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
            PassportLog.log("SSOSharePrefrenceHelper.getLastUpdateTime", "lastUpdateTime: ", String.valueOf(lastUpdateTime));
        }
        return lastUpdateTime;
    }

    public static CIPStorageCenter getStorageCenter(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, 9013550)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, 9013550);
        }
        CIPStorageCenter cipStorageCenter = null;
        if (ctx != null) {
            // All methods share this one named store, and a null ctx leaves the result null.
            cipStorageCenter = CIPStorageCenter.instance(ctx, "homepage_PREF_KEY_MYB_USER_TAB");
        }
        if (cipStorageCenter == null) {
            PassportLog.log("SSOSharePrefrenceHelper.getUerCIPStorageCenter", "cipStorageCenter is null: ", "");
        }
        return cipStorageCenter;
    }

    public static Pair<User, Integer> getPersistedUser(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 15703799)) {
            return (Pair<User, Integer>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 15703799);
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        // The content is read before the existence check. When the user key is absent, the else
        // branch below runs and the content goes unused.
        String content = cipStorageCenter != null ? cipStorageCenter.getString("user", null) : null;
        if (cipStorageCenter != null && cipStorageCenter.isExist("user")) {
            User targetUser;
            try {
                // Malformed JSON throws here and is turned into null, so a corrupt record reads as
                // no user instead of failing the caller.
                targetUser = new Gson().fromJson(content, User.class);
            } catch (Exception e) {
                targetUser = null;
                PassportLog.log("SSOSharePrefrenceHelper.getUserFromPersistence", "targetUser's conversion occurs exception: ", e.toString());
            }
            if (targetUser != null) {
                PassportLog.log("SSOSharePrefrenceHelper.getUserFromPersistence", "targetUser is: ", targetUser.mobile);

                // loginType defaults to -1 when it was never stored, which happens when every
                // write passed a loginType of 0 or less.
                return new Pair<>(targetUser, cipStorageCenter.getInteger("loginType", -1));
            } else {
                PassportLog.log("SSOSharePrefrenceHelper.getUserFromPersistence", "targetUser is null", null);
            }
        } else {
            PassportLog.log("SSOSharePrefrenceHelper.getUserFromPersistence", "cipStorageCenter, is null ", null);
        }

        // Null covers every failure: no store, no user key, or a user that could not be rebuilt.
        return null;
    }

    /**
     * clear.
     */
    public static void clearPersistence(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 8642548)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 8642548);
            return;
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        if (cipStorageCenter != null) {
            // KEY_PASSPORT_USER_ID is not removed, so a later updateSsoToken for that same id
            // takes the token-only path.
            cipStorageCenter.remove("user");
            cipStorageCenter.remove("loginType");
            cipStorageCenter.remove("KEY_PASSPORT_LAST_UPDATE_TIME");
            cipStorageCenter.remove("KEY_PASSPORT_USER_TOKEN");
            PassportLog.log("SSOSharePrefrenceHelper.removeFromPersistence", "", "");
        }
    }

    public static void updateLastUpdateTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 11498026)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 11498026);
            return;
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        if (cipStorageCenter != null) {
            long lastUpdateTime = System.currentTimeMillis();
            // Only the timestamp changes. The user JSON, token and id stay as they were.
            cipStorageCenter.setLong("KEY_PASSPORT_LAST_UPDATE_TIME", lastUpdateTime);
            PassportLog.log("SSOSharePrefrenceHelper.getLastUpdateTime", "lastUpdateTime: ", String.valueOf(lastUpdateTime));
        }
    }

    public static void savePassportUser(Context context, User user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, 9991983)) {
            PatchProxy.accessDispatch(new Object[]{context, user}, null, changeQuickRedirect, 9991983);
            return;
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        if (cipStorageCenter != null) {
            // Gson writes a null user as the text null, which getPersistedUser later reads back as
            // no user.
            String json = new Gson().toJson(user);
            cipStorageCenter.setString("user", json);

            // the serialized user carries the token, so it is not logged
            PassportLog.log("SSOSharePrefrenceHelper.updatePassportUser", "User : ", "");
        }
    }

    /**
     * 以下是会直接修改userId或者token等变量的方法,需要极其小心谨慎
     * <p>
     * 更新sso token
     *
     * @param context active context
     * @param user    active user
     */
    public static void updateSsoToken(Context context, User user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, 11579245)) {
            PatchProxy.accessDispatch(new Object[]{context, user}, null, changeQuickRedirect, 11579245);
            return;
        }
        if (user == null) return;
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        // This is the same-user case. With stored id 1001 and user.userId 1001, only the token and
        // timestamp are rewritten, leaving the user JSON and loginType untouched.
        if (cipStorageCenter != null && cipStorageCenter.isExist("KEY_PASSPORT_USER_ID", z.g)
                && cipStorageCenter.getLong("KEY_PASSPORT_USER_ID", 0) == user.userId) {
            cipStorageCenter.setString("KEY_PASSPORT_USER_TOKEN", user.token);
            cipStorageCenter.setLong("KEY_PASSPORT_LAST_UPDATE_TIME", System.currentTimeMillis());
            PassportLog.log("SSOSharePrefrenceHelper.updateSSOToken", "result:", ("--tokenUpdateTime-->" + System.currentTimeMillis()));
        } else {
            // A different or absent stored id gets a full write. Passing -1 makes
            // writeToPersistence skip loginType, so any previous value remains.
            writeToPersistence(context, user, user.token, user.userId, -1);
        }
    }

    /**
     * 保存user信息,包括user基本信息以及ssoToken和tokenUpdateTime
     *
     * @param context active context
     * @param user    active user
     */
    public static void saveUser(Context context, User user) {
        if (PatchProxy.isSupport(new Object[]{context, user}, null, changeQuickRedirect, 2967294)) {
            PatchProxy.accessDispatch(new Object[]{context, user}, null, changeQuickRedirect, 2967294);
            return;
        }
        // The user JSON is written first, so the same-id path of updateSsoToken, which never
        // touches the user key, still leaves it current.
        savePassportUser(context, user);
        updateSsoToken(context, user);
    }

    /**
     * 把当前的登录账号信息写入预存
     *
     * @param context     active context
     * @param user        当前登录成功的账号信息
     * @param token       当前登录成功的token
     * @param userId      当前登录成功的userId
     * @param loginType   当前登录方式,大于0时才写入
     */
    public static void writeToPersistence(Context context, User user, String token, long userId, int loginType) {
        if (PatchProxy.isSupport(new Object[]{context, user, token, new Long(userId), new Integer(loginType)}, null, changeQuickRedirect, 3771471)) {
            PatchProxy.accessDispatch(new Object[]{context, user, token, new Long(userId), new Integer(loginType)}, null, changeQuickRedirect, 3771471);
            return;
        }
        CIPStorageCenter cipStorageCenter = getStorageCenter(context);
        String json = new Gson().toJson(user);

        if (cipStorageCenter != null) {
            cipStorageCenter.setString("user", json);
            // Only positive types are stored. A value of 0 or -1 keeps whatever loginType was
            // saved before.
            if (loginType > 0) {
                cipStorageCenter.setInteger("loginType", loginType);
            }
            cipStorageCenter.setString("KEY_PASSPORT_USER_TOKEN", token);
            // The id comes from the parameter, not from user, so callers must keep the two
            // consistent; updateSsoToken compares incoming users against this value.
            cipStorageCenter.setLong("KEY_PASSPORT_USER_ID", userId);
            // Every full write restarts the timestamp read by getLastUpdateTime.
            cipStorageCenter.setLong("KEY_PASSPORT_LAST_UPDATE_TIME", System.currentTimeMillis());
            PassportLog.log("SSOSharePrefrenceHelper.writeToPersistence", "result: ", ("--userId-->" + userId + ", --TokenUpdateTime-->" + System.currentTimeMillis()));
        }
    }

    public static void saveUserWithLoginType(Context context, User user, int loginType) {
        if (PatchProxy.isSupport(new Object[]{context, user, new Integer(loginType)}, null, changeQuickRedirect, 13333144)) {
            PatchProxy.accessDispatch(new Object[]{context, user, new Integer(loginType)}, null, changeQuickRedirect, 13333144);
            return;
        }
        if (user == null) {
            return;
        }
        // The user's own token and id are stored, so the saved id matches that user in later
        // same-user checks by updateSsoToken.
        writeToPersistence(context, user, user.token, user.userId, loginType);
    }

    /** A login just succeeded: its token starts a new 30-day window. */
    public static void onLoginSuccess(Context context) {
        // Restamps KEY_PASSPORT_LAST_UPDATE_TIME with the current time. Nothing is written when
        // the context yields no store.
        updateLastUpdateTime(context);
    }
}
