/*
 * Sends account state changes to web pages through JsHandlerFactory.publish. Each method builds a
 * wrapper JSON object with a fixed action and a data object whose type field marks login (0),
 * logout (1) or account update (2). The methods share no state and may be called in any order. If
 * building the JSON throws a JSONException, the trace is printed and nothing is published.
 */
package com.sankuai.moviepro.account;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountLoginBroadcaster {
    /**
     * When a patch is installed here, PatchProxy.isSupport returns true, and each method passes
     * its arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void publishLogin(String fromId){
        if (PatchProxy.isSupport(new Object[]{fromId}, null, changeQuickRedirect, 12590853)) {
            PatchProxy.accessDispatch(new Object[]{fromId}, null, changeQuickRedirect, 12590853);
            return;
        }
        try {
            JSONObject wrapper = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put("type",0);
            // Only the login message carries fromId. With org.json, putting a null value removes
            // the key, so a null fromId leaves the key out of the payload.
            payload.put("fromId",fromId);

            // All three messages share this action, so receivers must branch on data.type to tell
            // login, logout and update apart.
            wrapper.put("action", "com.sankuai.moviepro.broadcast.knb.action.AccountLoginEvent");
            wrapper.put("data", payload);
            JsHandlerFactory.publish(wrapper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void publishLogout(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 2184865)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 2184865);
            return;
        }
        try {
            JSONObject wrapper = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put("type",1);

            wrapper.put("action", "com.sankuai.moviepro.broadcast.knb.action.AccountLoginEvent");
            wrapper.put("data", payload);
            JsHandlerFactory.publish(wrapper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void publishAccountUpdated(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 5786243)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 5786243);
            return;
        }
        try {
            JSONObject wrapper = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put("type",2);

            wrapper.put("action", "com.sankuai.moviepro.broadcast.knb.action.AccountLoginEvent");
            wrapper.put("data", payload);
            JsHandlerFactory.publish(wrapper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
