/*
 * Builds the JSON body of a location request and reports the outcome as an int code: 0 for
 * success, or 8, 9, 1 or 2 for the failure step, with each code also used as the key into
 * SnifferErrorProvider.failedMap when the failure is reported. buildRequestBody checks the
 * context, location service and permissions first. Only then does it fill app, device and network
 * fields, append cell data and finally the refreshed Wi-Fi list. A shared instance from
 * getSingleton owns the radio, Wi-Fi and dual-SIM providers that the constructor creates once.
 */
package com.meituan.android.common.locate.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.platform.sniffer.SnifferErrorProvider;
import com.meituan.android.common.locate.platform.sniffer.SnifferReporter;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class LocateRequestBuilder {
    public static final String TAG = "LocateRequestBuilder ";
    /**
     * Volatile so that the double-checked locking in getSingleton never hands out a reference to a
     * half-built instance.
     */
    public static volatile LocateRequestBuilder sInstance;
    public RadioInfoProvider mRadioInfoProvider;
    public WifiInfoProvider mWifiInfoProvider;
    public DualTelephonyInfoProvider mDualSimInfoProvider;
    /**
     * Stays null when the device reports no dual-SIM support at construction, so every use must
     * check it.
     */
    public DualCellInfoProvider mDualCellInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking, so only the first call constructs the builder and starts Wi-Fi
     * scanning; when PatchProxy reports a redirect, the dispatched result is returned instead.
     */
    public static LocateRequestBuilder getSingleton() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e38f54bc2a883f27bb3d06160b13f297", 4611686018427387904L)) {
            return (LocateRequestBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e38f54bc2a883f27bb3d06160b13f297");
        }
        if (sInstance == null) {
            synchronized (LocateRequestBuilder.class) {
                if (sInstance == null) {
                    sInstance = new LocateRequestBuilder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts the Wi-Fi receiver and a scan once per instance, before any request is built, so
     * later calls read from providers that are already running.
     */
    public LocateRequestBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3628deba1984759adead0059e7791d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3628deba1984759adead0059e7791d3");
            return;
        }
        mWifiInfoProvider = WifiInfoProvider.getSingleton(ContextProvider.getContext());
        mWifiInfoProvider.startWifiReceiver();
        mWifiInfoProvider.startScan();
        mRadioInfoProvider = new RadioInfoProvider(ContextProvider.getContext());
        mDualSimInfoProvider = new DualTelephonyInfoProvider(ContextProvider.getContext());
        if (mDualSimInfoProvider.isDualSIMSupported()) {
            mDualCellInfo = new DualCellInfoProvider(ContextProvider.getContext(), mDualSimInfoProvider);
        }
    }

    /**
     * Returns 8 when there is no context, 9 when location service is off or a location permission
     * is missing, 1 when no cell or Wi-Fi signal ended up in the request, 2 when filling fields
     * throws, and 0 otherwise.
     */
    @SuppressLint("MissingPermission")
    public int buildRequestBody(@NonNull JSONObject requestParams) {
        if (PatchProxy.isSupport(new Object[]{requestParams}, this, changeQuickRedirect, false, "670834e3e191d874b90814347d8928f2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{requestParams}, this, changeQuickRedirect, false, "670834e3e191d874b90814347d8928f2")).intValue();
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            SnifferReporter.error(new SnifferReporter.SnifferModel("business_request_build",
                    SnifferErrorProvider.failedMap.get(8)));
            LogUtils.d(TAG + "build request body context is null");
            return 8;
        }
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};
        // Failing either check returns 9 before any field is written, so requestParams is left
        // untouched.
        if (!LocationUtils.isLocationServiceStart(context) || !LocationUtils.checkPermissions(context, permissions)) {
            SnifferReporter.error(new SnifferReporter.SnifferModel("business_request_build",
                    SnifferErrorProvider.failedMap.get(9)));
            LogUtils.d(TAG + "no permission");
            return 9;
        }
        try {
            String curLackPermission = LocationUtils.checkLocateLackPermission(context);
            String locationServiceStatus = LocationUtils.checkLocationServiceStatus(context);
            int wifiScanStatus = LocationUtils.checkWifiScanStatus(context);
            requestParams.put("version", "2.1.6");
            requestParams.put("request_address", true);
            requestParams.put("request_indoor", true);
            requestParams.put("process_name", 0);
            requestParams.put("appname", ApplicationInfos.getInstance(context)
                    .platformName);
            requestParams.put("appver", ApplicationInfos.getInstance(context)
                    .platformVersion);
            requestParams.put("auth_key", ApplicationInfos.getAppAuthkey());
            requestParams.put("model", Build.MODEL);
            requestParams.put("osver", Build.VERSION.RELEASE);
            requestParams.put("oslevel", String.valueOf(Build.VERSION.SDK_INT));
            // Reported as "wifi" only when the Wi-Fi provider has a connected network info,
            // otherwise "mobile".
            requestParams.put("nettype", mWifiInfoProvider.getConnectedWifiInfo() == null ? "mobile" : "wifi");
            // Joins the three status checks with semicolons; for example, with lack-permission
            // text A, service status B and scan status 1 the value is "A;B;", while any other scan
            // status gives "A;B;notscan".
            String category = new StringBuilder().append(curLackPermission).append(";").append(locationServiceStatus).append(";")
                    .append(wifiScanStatus == 1 ? "" : "notscan").toString();
            requestParams.put("lackperm", category);
            requestParams.put("app_bg", LocationUtils.isAppRunningInBackground(context) ? "1" : "0");
            requestParams.put("roaming", mWifiInfoProvider.isRoaming() ? "1" : "0");
            requestParams.put("wifi_enabled", mWifiInfoProvider.wifiEnabled() ? "1" : "0");
            requestParams.put("request_cityid", ApplicationInfos.getRequestCityid());
            requestParams.put("sdkver", LocateSdkVersionProvider.getInstance().getFullSDKVersion());
            requestParams.put("vpn", LocationUtils.checkVPNConnected(context) ? 1 : 0);
            requestParams.put("request_from", "");

            // The fresh one-element array passed here is not read again in this method.
            mRadioInfoProvider.addCellInfoForLocate(requestParams, mRadioInfoProvider.getCellInfos(), new int[1]);
            // Both checks are needed because mDualCellInfo is only created when dual SIM was
            // supported at construction.
            if (mDualSimInfoProvider.isDualSIMSupported()
                    && mDualCellInfo != null) {
                mDualCellInfo.addCellInfoForLocate(requestParams, 1);
            }
            List<ScanResult> rawWifiScanResult;
            // Refreshes and compares the cached scan list before it is read and written, so the
            // request carries the same list that compareWifiList saw.
            mWifiInfoProvider.checkWifiAge(false);
            rawWifiScanResult = mWifiInfoProvider.getWifiInfos();
            mWifiInfoProvider.compareWifiList(rawWifiScanResult);
            mWifiInfoProvider.addWifiInfoForLocate(requestParams, rawWifiScanResult, new int[1]);
            LogUtils.d(TAG + requestParams.toString());
            // Runs after both cell and Wi-Fi data are added, so code 1 means neither source put a
            // usable signal into the request.
            if (!LocationUtils.checkHolderHasSignal(requestParams)) {
                SnifferReporter.error(new SnifferReporter.SnifferModel("business_request_build",
                        SnifferErrorProvider.failedMap.get(1)));
                LogUtils.d(TAG + "holder is empty");
                return 1;
            }
        } catch (Throwable e) {
            LogUtils.log(e);
            Alog.w("GearsLocator", "get parameters exception: " + e.getMessage());
            LocationUtils.addLocErrorInfo("get parameters exception: "
                    + e.getMessage());
            LocationUtils.reportErrorBySniffer(2);
            SnifferReporter.error(new SnifferReporter.SnifferModel("business_request_build",
                    SnifferErrorProvider.failedMap.get(2),
                    "", e.getMessage()));
            return 2;
        }
        // Success is reported only when no earlier branch returned.
        SnifferReporter.common(new SnifferReporter.SnifferModel("business_request_build",
                "success"));
        return 0;
    }
}
