/*
 * Implements the standard passport operation provider on top of UserCenter. logout builds a
 * LogoutInfo through createLogoutInfo and passes it straight to logoutWithoutCheck. getToken reads
 * the token from the same UserCenter instance. popLoginTipsDialog takes the top activity tracked
 * by PassportLifeCycleCallbacks and stops if that activity is missing, finishing, or a
 * LoginActivity with action 401; otherwise it shows the login tips dialog on the UI thread.
 */
package com.meituan.passport.interceptor.standard;

import android.app.Activity;

import com.meituan.android.singleton.b_2;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.LoginTipsManager;
import com.meituan.passport.UserCenter;
import com.movie.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.User;
import com.meituan.passport.standard.interfaces.IPassportOperationProvider;
import com.meituan.passport.utils.PassportLifeCycleCallbacks;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.PassportLogger;

import java.util.HashMap;

public class PassportOperationProviderImpl implements IPassportOperationProvider {
    /**
     * Key of the only entry that createLogoutInfo puts into the logout params, always with the
     * value "1".
     */
    private static final String IS_MTCP_LOGOUT = "is_mtcp_logout";

    /**
     * 构造注销信息并直接注销，不做检查
     */
    @Override
    public void logout(String reg, String nativeUrl, int action, HashMap<String, String> tag) {
        LogoutInfo logoutInfo = createLogoutInfo(reg, nativeUrl, action, tag);
        UserCenter.getInstance(b_2.b()).logoutWithoutCheck(logoutInfo, null);
    }

    /**
     * 在当前页面弹出登录提示框；当前页面是登录页且 action 为 401 时不弹
     */
    @Override
    public void popLoginTipsDialog(String reg, String nativeUrl, int action, HashMap<String, String> tag) {
        final Activity activity = PassportLifeCycleCallbacks.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            PassportLogger.log("popLoginTipsDialog", "activity is null or activity isFinishing = " + activity, "");
            return;
        }

        // A LoginActivity on top suppresses the dialog only when action is 401. For any other
        // action it falls through and still shows the dialog, and the class-name log line is
        // skipped.
        if (activity instanceof LoginActivity) {
            if (action == 401) {
                return;
            }
        } else {
            PassportLogger.log("popLoginTipsDialog", "activity.getClass().getName = " + activity.getClass().getName(), "");
        }

        final UserCenter userCenter = UserCenter.getInstance(activity);
        // The username is captured before posting, so the Runnable shows the account that was
        // logged in at call time. When no user is logged in, it passes null.
        final String wanted = userCenter.isLogin() ? ((User) userCenter.getUser()).username : null;
        // The dialog is shown inside the posted Runnable, so callers may invoke this method off
        // the main thread.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginTipsManager.getInstance().showDialog(activity, action,"", wanted, "", null, 1);
            }
        });
    }

    /**
     * 构造注销信息，tag 不参与构造
     */
    public final LogoutInfo createLogoutInfo(String reg, String nativeUrl, int action, HashMap<String, String> tag) {
        // A new map is created for each call, so each LogoutInfo gets its own params. For example,
        // reg "x", nativeUrl "u" and action 2 yield LogoutInfo("x", NativeUrlData("u", 2),
        // {is_mtcp_logout=1}).
        HashMap<String, String> param = new HashMap<>();
        param.put(IS_MTCP_LOGOUT, "1");
        return new LogoutInfo(reg, new LogoutInfo.NativeUrlData(nativeUrl, action), param);
    }

    @Override
    public String getToken() {
        return UserCenter.getInstance(b_2.b()).getToken();
    }

}
