/*
 * JS bridge handler that reports the current Wi-Fi connection to the page. It asks the system
 * WifiManager for connection info and returns the SSID, the BSSID under "mac" and the RSSI under
 * "strength", or an error result when the info is null.
 */
package com.sankuai.titans.jsbridges.base.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sankuai.titans.protocol.jsbridge.JsBridgeHandler;
import com.sankuai.titans.protocol.jsbridge.JsErrorCode;
import com.sankuai.titans.protocol.jsbridge.RespResult;

public class GetWifiInfoJsHandler extends JsBridgeHandler {
    @Override
    public Object handle(Object obj) {
        return getWifiInfo(obj);
    }

    public RespResult getWifiInfo(Object param) {
        WifiManager wifiManager = (WifiManager) getJsHost().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return new RespResult.Builder<>().error(JsErrorCode.Error_7_FuncNotSupport.getCode(), "no wifi connected").build();
        }
        // wpa_supplicant返回ssid的时候，如果ssid的内容是UTF-8编码，则ssid前后会加上双引号。
        return new RespResult.Builder<>().put("ssid", wifiInfo.getSSID())
                .put("mac", wifiInfo.getBSSID())
                .put("strength", wifiInfo.getRssi()).build();
    }

    @Override
    public boolean isSupported(Object param) {
        // Always true, so the bridge never turns this call away for lack of support.
        return true;
    }
}
