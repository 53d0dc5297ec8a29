/*
 * Answers a web-page bridge call with the current passport user as a JSON string. exec passes the
 * result of getMTUserInfo straight to jsCallback. The page therefore receives the user's fields,
 * or a userId of -1 with an error message when nobody is logged in, or null when no context is
 * available. Every JSON reply carries "type" set to "mt".
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.content.Context;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonObject;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBRuntime;

public class ModifyPassJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7906278)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7906278);
            return;
        }
        jsCallback(getMTUserInfo());
    }

    private String getMTUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7054600)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7054600);
        }
        Context context = KNBRuntime.getRuntime().getContext();
        // Without a runtime context the user cannot be read, and the callback gets null instead of
        // JSON.
        if (context == null) {
            return null;
        }
        JsonObject userInfoJson = new JsonObject();
        User user = UserCenter.getInstance(context).getUser();
        if (user != null) {
            userInfoJson.addProperty("userId", user.id);
            userInfoJson.addProperty("token", user.token);
            // The integer flags newreg and hasPassword become booleans by comparing with 1, so any
            // other value reads as false.
            userInfoJson.addProperty("isNewUser", user.newreg == 1);
            userInfoJson.addProperty("safetyLevel", user.safetyLevel);
            userInfoJson.addProperty("phoneNumber", user.mobile);
            userInfoJson.addProperty("hasPassword", user.hasPassword == 1);
            userInfoJson.addProperty("avatarURL", user.avatarurl);
            userInfoJson.addProperty("userName", user.username);
        } else {
            // A userId of -1 marks the logged-out case, alongside an error message.
            userInfoJson.addProperty("userId", -1);
            userInfoJson.addProperty("errorMsg", "user not login.");
        }
        userInfoJson.addProperty("type", "mt");

        return userInfoJson.toString();
    }
}
