/*
 * Returns a layout value that a web page needs from the native side: the status bar height,
 * measured by DensityUtils from the application context and sent as "statusBarHeight". It reads no
 * arguments from the call.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMovieProCommonValues extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 886757)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 886757);
            return;
        }
        // The value is passed on exactly as DensityUtils returns it; no unit conversion happens
        // here.
        int statusBarHeight = DensityUtils.getStatusBarHeight(MovieProApplication.getAppContext());
        JSONObject result = new JSONObject();
        try {
            result.put("statusBarHeight", statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallback(result.toString());
    }
}
