/*
 * Reports whether Wi-Fi is switched on by asking the WifiTools singleton and returning
 * {"wifiStatus": boolean} to the JS caller.
 */
package com.dianping.titans.js.jshandler.wifi;

import android.util.Log;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.utils.WifiTools;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局获取WIFI开关状态
 * <pre>
 * JS入参
 * {}
 *
 * native回调
 *{"wifiStatus":true}
 * </pre>
 */
public class GetWifiSwitchStatusJsHandler extends BaseJsHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        try {
            boolean wifiStatus = WifiTools.getInstance().isWifiEnabled();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("wifiStatus", wifiStatus);
            jsCallback(jsonObject);
        } catch (JSONException e) {
            // A JSON failure is sent back to JS as the exception's full stack trace text.
            jsCallbackErrorMsg(Log.getStackTraceString(e));
        }
    }
}
