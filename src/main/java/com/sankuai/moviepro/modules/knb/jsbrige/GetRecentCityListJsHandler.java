/*
 * Answers a web-page request for recently used cities. It builds a RecentCityCache and returns its
 * cityArray under "recentCityList". When the array is null or has length zero, the key holds an
 * empty string instead of an array, so the page has to accept either form.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.RecentCityCache;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecentCityListJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14554828)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14554828);
            return;
        }
        // A new cache object is constructed on every call, with the arguments passed exactly as
        // written here.
        RecentCityCache recentCityCache = new RecentCityCache(4, 16, 3);
        JSONObject cityObject = new JSONObject();
        try {
            // The null case and the empty case both produce the same empty-string value.
            if (recentCityCache.cityArray == null || recentCityCache.cityArray.length() == 0) {
                cityObject.put("recentCityList", "");
            } else {
                cityObject.put("recentCityList", recentCityCache.cityArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(cityObject.toString());
    }

    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2884420)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2884420);
        } else {
            return "cUSLclzUxcwqps7OCQgei+5gde5AACnzZZ27h9fqGbJ8cWR/XqenzYMP8i9m39MJpFFYjg79fws6uDVJr1xItQ==";
        }
    }
}
