/*
 * Serializes a login outcome for the web container: writeToJSON copies the nine login fields
 * inherited from BaseLoginResult into the given JSONObject under keys of the same names, unless
 * PatchProxy takes the call.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.login;

import com.dianping.titansmodel.BaseLoginResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class LoginResult extends BaseLoginResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToJSON(JSONObject json) {
        Object[] params = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, 13231619)) {
            // A JSONException from any put is printed and ends the copy, so every key after the
            // failing one is missing from the object.
            try {
                json.put("result", this.result);
                json.put("errorMsg", this.errorMsg);
                json.put("status", this.status);
                json.put("errorCode", this.errorCode);
                json.put("token", this.token);
                json.put("unionId", this.unionId);
                json.put("userId", this.userId);
                json.put("phoneNumber", this.phoneNumber);
                json.put("hasPassword", this.hasPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            PatchProxy.accessDispatch(params, this, redirect, 13231619);
        }
    }
}
