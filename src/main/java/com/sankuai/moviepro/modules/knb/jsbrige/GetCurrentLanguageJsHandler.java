/*
 * Answers a web-page query for the app's language. It reads the "language" entry of the "settings"
 * preferences, falling back to "zh" when nothing is stored, and returns the result to the page as
 * a "language" value.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentLanguageJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6135239)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6135239);
            return;
        }
        // The fallback "zh" is returned whenever no language has been saved.
        String language = SharedPrefUtils.getString("settings", "language", "zh");
        JSONObject result = new JSONObject();
        try {
            result.put("language", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(result.toString());
    }
}
