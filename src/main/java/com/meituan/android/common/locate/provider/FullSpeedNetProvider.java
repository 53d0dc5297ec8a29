/*
 * Gets a network-based position fix by gathering cell and Wi-Fi readings, posting them as JSON,
 * and turning the server's JSON reply into an MtLocation. require() runs getNetRequest() to fill
 * the cell, sorted-scan and connected-Wi-Fi fields, then post() builds the request from those
 * fields and hands it to GearsLocator.requestLoc. A successful reply body goes to the hub's
 * updateLocationStream, and build(String) later parses a reply string through handleJsonString and
 * attaches the same scan fields to it. Each failure path instead sends a coded MtLocation through
 * sendOutEvent. release() drops the shared references.
 */
package com.meituan.android.common.locate.provider;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.locator.FullSpeedLocator;
import com.meituan.android.common.locate.locator.GearsLocator;
import com.meituan.android.common.locate.platform.babel.TimeMonitorContainer;
import com.meituan.android.common.locate.remote.IGearsLocatorApi;
import com.meituan.android.common.locate.remote.MtRetrofitFactory;
import com.meituan.android.common.locate.reporter.CollectorJarManager;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.ReporterUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the FullSpeedProvider that starts a request (require/release) and the
 * MtLocationBuilder that turns a reply string into a location (build); the scan fields below are
 * shared between those two roles.
 */
public class FullSpeedNetProvider implements FullSpeedLocator.MtLocationBuilder<String>, FullSpeedProvider {

    /**
     * Static hook consulted by the PatchProxy.isSupport guard at the top of every method and the
     * constructor of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RadioInfoProvider mRadioInfoProvider;
    public WifiInfoProvider mWifiInfoProvider;
    /**
     * Cell snapshot written by getNetRequest and read by post when it adds cell data; keeps its
     * previous value if the latest read throws.
     */
    public List<CellInfo> mCellInfos;
    /**
     * Sorted Wi-Fi scan written by getNetRequest; it is sent with the request by post and attached
     * to each location by build.
     */
    public List<ScanResult> mSortedWifiScanResult;
    /**
     * Connected Wi-Fi written by getNetRequest; post sends "wifi" as the net type when it is
     * non-null and "mobile" when it is null, and build attaches it to the extras.
     */
    public WifiInfo mConnectedWifis;

    /**
     * Sent as the "process_name" field of every request.
     */
    public int mProcessID = 0;
    public String mAuthKey;
    /**
     * Sent as "request_cityid" in every request.
     */
    public int mCityId;
    public OkHttpClient mhttpClient;

    /**
     * Receives the results: successful reply bodies go to updateLocationStream, and failures go
     * through sendOutEvent; when it is null, failures are only logged.
     */
    public FullSpeedLocator.LocationEventHub mHub;


    public Retrofit retrofit;
    /**
     * Stays null when MtRetrofitFactory returns no Retrofit; it is passed to
     * GearsLocator.requestLoc as it is either way.
     */
    public IGearsLocatorApi mGearsLocatorApi;

    public DualTelephonyInfoProvider mDualSimInfoProvider;
    /**
     * Only created when dual SIM is supported, so post checks both the support flag and null
     * before using it.
     */
    public DualCellInfoProvider mDualCellInfo;

    /**
     * Holds the one-time "upload_access_points" flag and the "uuid" sent as the user id.
     */
    public SharedPreferences sp;


    public FullSpeedNetProvider(int processID, String authKey, int cityId, OkHttpClient httpClient, FullSpeedLocator.LocationEventHub hub) {
        // When PatchProxy.isSupport reports a replacement for this call, accessDispatch runs it
        // and the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{processID, authKey, new Integer(cityId), httpClient, hub}, this, changeQuickRedirect, false, "92cc1850de946e23ed855bac0bb3ba45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{processID, authKey, new Integer(cityId), httpClient, hub}, this, changeQuickRedirect, false, "92cc1850de946e23ed855bac0bb3ba45");
            return;
        }
        // A null application context fails fast here, before any provider is created, because
        // every provider below is built from it.
        if (ContextProvider.getContext() == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        mHub = hub;
        mWifiInfoProvider = WifiInfoProvider.getSingleton(ContextProvider.getContext());
        // The receiver and a scan are started at construction, so that scan results can already
        // exist when the first require() reads getLastWifiList.
        mWifiInfoProvider.startWifiReceiver();
        mWifiInfoProvider.startScan();
        mRadioInfoProvider = new RadioInfoProvider(ContextProvider.getContext());
        mProcessID = processID;
        mCityId = cityId;
        mAuthKey = authKey;
        mhttpClient = httpClient;
        mDualSimInfoProvider = new DualTelephonyInfoProvider(ContextProvider.getContext());
        if (mDualSimInfoProvider.isDualSIMSupported()) {
            mDualCellInfo = new DualCellInfoProvider(ContextProvider.getContext(), mDualSimInfoProvider);
        }

        //使用Retrofit前的准备
        retrofit = MtRetrofitFactory.getMtLocateHttpsRetrofit();
        // A null Retrofit leaves mGearsLocatorApi null rather than throwing, and construction
        // still completes.
        if (retrofit != null) {
            mGearsLocatorApi = retrofit.create(IGearsLocatorApi.class);
        }
        sp = ConfigCenter.getSharePreference();
    }


    /**
     * 向底层查询当前的定位需要的数据
     */
    private void getNetRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eadc2154861fe38d75e507fbf7c52bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eadc2154861fe38d75e507fbf7c52bf");
            return;
        }

        try {
            // Each of the three reads has its own catch, so a failure in one (for example a
            // missing permission) still lets the others run; the failed field keeps the value from
            // the previous request.
            mCellInfos = mRadioInfoProvider.getCellInfos();
        } catch (Throwable e) {
            FullSpeedLocator.log("req" + e.getMessage());
        }

        try {
            List<ScanResult> originalWifiList = mWifiInfoProvider.getLastWifiList();
            // An empty or null scan does not replace the sorted list, so the previous sorted scan
            // is reused in that case.
            if ((originalWifiList != null) && !originalWifiList.isEmpty()) {
                mSortedWifiScanResult = WifiInfoProvider.getSortedWifis(originalWifiList);
            }
        } catch (Throwable e) {
            FullSpeedLocator.log("req" + e.getMessage());
        }


        try {
            mConnectedWifis = mWifiInfoProvider.getConnectedWifiInfo();
        } catch (Throwable e) {
            FullSpeedLocator.log("req" + e.getMessage());
        }

    }

    /**
     * 检查参与网络位置请求的信号是否有效
     *
     * @return true: 有效; false: 无效
     */
    private boolean checkHolderHasSignal(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "e9c26efc589aa083ad815f7ba1b0c784", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "e9c26efc589aa083ad815f7ba1b0c784");
        }

        // Returns true when at least one of the three signal keys ("mmacssid", "wifi_towers",
        // "cell_towers") is present in the request JSON that post built; null returns false.
        return jsonObject != null && (jsonObject.has("mmacssid") || jsonObject.has("wifi_towers")
                || jsonObject.has("cell_towers"));
    }


    /**
     * 对要发送的网络字符进行加密，包括从json字符串转化为字节数组，字节加密和gzip压缩
     *
     * @param requestStr json字符串
     * @return 加密后的字节数组
     */
    private byte[] encryptRequestStr(String requestStr) {
        if (PatchProxy.isSupport(new Object[]{requestStr}, this, changeQuickRedirect, false, "aeadaee082187e99080fa470ee775039", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{requestStr}, this, changeQuickRedirect, false, "aeadaee082187e99080fa470ee775039");
        }

        // An empty or null string skips the whole body and returns null, as does a failed UTF-8
        // encoding.
        byte[] originBuffer = null;
        byte[] retBuffer = null;
        // 位取反再异或
        if (!TextUtils.isEmpty(requestStr)) {
            try {
                originBuffer = requestStr.getBytes("UTF-8");
            } catch (UnsupportedEncodingException exception) {
                LogUtils.d("encryptRequestStr exception: " + exception.getMessage());
                return retBuffer;
            }

            for (int i = 0; i < originBuffer.length; i++) {
                // ~b ^ 0x7F equals b ^ 0x80, so only the top bit of each byte is flipped; for
                // example 'A' (0x41) becomes 0xC1, and applying the same step again restores 0x41.
                originBuffer[i] = (byte) (~originBuffer[i] ^ 0x7F);
            }
            // The flipped bytes are passed to ReporterUtils.gz, and whatever it returns becomes
            // the method's result.
            retBuffer = ReporterUtils.gz(originBuffer);
        }
        return retBuffer;
    }


    private MtLocation handleJsonString(String responseStr) {
        if (PatchProxy.isSupport(new Object[]{responseStr}, this, changeQuickRedirect, false, "2a233c07adfba391456132ebe904ebc3", 4611686018427387904L)) {
            return (MtLocation) PatchProxy.accessDispatch(new Object[]{responseStr}, this, changeQuickRedirect, false, "2a233c07adfba391456132ebe904ebc3");
        }

        try {
            JSONObject responseJson = new JSONObject(responseStr);
            int status = responseJson.getInt("code");
            // Codes 5 and 6 end the parse at once with a null result and only log the code.
            if (status == 5 || status == 6) {
                FullSpeedLocator.log("parse" + status);
                return null;
            } else {
                // getJSONObject throws when "data" is missing; the outer catch then logs the
                // message and returns null.
                JSONObject jsonData = responseJson.getJSONObject("data");
                JSONObject jsonCoords = null;
                if (jsonData.has("coords")) {
                    jsonCoords = jsonData.getJSONObject("coords");
                }

                // Without "coords" nothing is built; the code is logged below and null is
                // returned.
                if (jsonCoords != null) {
                    Location location = new Location("gears");
                    location.setLatitude(jsonCoords.getDouble("lat"));
                    location.setLongitude(jsonCoords.getDouble("lng"));
                    if (jsonCoords.has("altitude")) {
                        location.setAltitude(jsonCoords.optDouble("altitude"));
                    }
                    // Accuracy is truncated to a whole number, so 12.7 from the server becomes
                    // 12.0.
                    location.setAccuracy(Double.valueOf(jsonCoords.getDouble("accuracy")).intValue());
                    // The fix time is the device clock at parse time, not a time sent by the
                    // server.
                    location.setTime(System.currentTimeMillis());

                    Bundle bundle = new Bundle();

                    //增加服务端返回的locationID字符串
                    bundle.putString("locationID", jsonData.optString("locationID", ""));

                    //用于区分是哪种定位，主要用于log
                    bundle.putString("locationType", "mars");
                    bundle.putDouble("gpslat", jsonCoords.has("gpslat") ? jsonCoords.getDouble("gpslat") : 0.0);
                    bundle.putDouble("gpslng", jsonCoords.has("gpslng") ? jsonCoords.getDouble("gpslng") : 0.0);
                    bundle.putString("fromWhere", jsonCoords.has("fromWhere") ? jsonCoords.getString("fromWhere") : "");
                    bundle.putInt("loctype", jsonCoords.has("loctype") ? jsonCoords.getInt("loctype") : 0);
                    bundle.putInt("reqtype", jsonCoords.has("reqtype") ? jsonCoords.getInt("reqtype") : 0);
                    bundle.putBoolean("ismock", jsonCoords.has("ismock") ? jsonCoords.getBoolean("ismock") : false);
                    // Each optional section below has its own try, so a missing or malformed part
                    // (for example no "address") is skipped while later sections are still read.
                    try {
                        JSONObject cgiCoords = jsonData.optJSONObject("cgiCoords");
                        // All five cgiCoords fields must be present; if any getDouble throws, the
                        // "cgiCoord" bundle is never added.
                        if (cgiCoords != null) {
                            Bundle cgiBundle = new Bundle();
                            cgiBundle.putDouble("lng", cgiCoords.getDouble("lng"));
                            cgiBundle.putDouble("lat", cgiCoords.getDouble("lat"));
                            cgiBundle.putDouble("gpslng", cgiCoords.getDouble("gpslng"));
                            cgiBundle.putDouble("gpslat", cgiCoords.getDouble("gpslat"));
                            cgiBundle.putFloat("accuracy", (float) cgiCoords.getDouble("radius"));
                            bundle.putBundle("cgiCoord", cgiBundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // getJSONObject throws when "address" is absent, so the address keys are then
                    // simply left out of the bundle.
                    try {
                        JSONObject addressObj = jsonData.getJSONObject("address");
                        if (addressObj != null) {
                            String address = "country: " + addressObj.optString("country", "") + "province: " + addressObj.optString("province", "") +
                                    " district: " + addressObj.optString("district", "") + " city: " + addressObj.optString("city", "")
                                    + " detail: " + addressObj.optString("detail", "");
                            bundle.putString("address", address);
                            bundle.putString("country", addressObj.optString("country", ""));
                            bundle.putString("province", addressObj.optString("province", ""));
                            bundle.putString("district", addressObj.optString("district", ""));
                            bundle.putString("city", addressObj.optString("city", ""));
                            bundle.putString("detail", addressObj.optString("detail", ""));
                            bundle.putString("adcode", addressObj.optString("adcode", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // -1 is stored when the city ids are missing.
                        bundle.putLong("cityid_mt", jsonData.optLong("cityid_mt", -1));
                        bundle.putLong("cityid_dp", jsonData.optLong("cityid_dp", -1));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    try {
                        bundle.putInt("indoortype", jsonData.optInt("indoortype", -1));
                    } catch (Throwable throwable) {
                        LogUtils.log(throwable);
                    }

                    try {
                        // Missing "indoors" throws and leaves the key unset.
                        bundle.putString("indoors", jsonData.getString("indoors"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The mall fields go into the top-level bundle under generic keys such as
                        // "id", "name" and "type", not into a nested bundle.
                        JSONObject mallObj = jsonData.getJSONObject("mall");
                        if (mallObj != null) {
                            bundle.putString("id", mallObj.optString("id", ""));
                            bundle.putString("idtype", mallObj.optString("idtype", ""));
                            bundle.putString("name", mallObj.optString("name", ""));
                            bundle.putDouble("weight", mallObj.optDouble("weight", 0.0));
                            bundle.putInt("type", mallObj.optInt("type", -1));
                            bundle.putInt("floor", mallObj.optInt("floor", -1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    location.setExtras(bundle);
                    // Only code 0 yields a location; any other code reaches this point with a
                    // filled bundle that is discarded, and null is returned after logging.
                    if (status == 0) {
                        MtLocation mtLocation = new MtLocation(location, status);
                        return mtLocation;
                    }
                }

                FullSpeedLocator.log("parse" + status);
                return null;
            }
        } catch (Throwable e) {
            FullSpeedLocator.log("parse" + e.getMessage());
            return null;
        }
    }


    /**
     * post失败，通过hub直接返回
     */
    private void sendOutEvent(MtLocation at) {
        if (PatchProxy.isSupport(new Object[]{at}, this, changeQuickRedirect, false, "7baf9d424ecd8504448ca483f76332de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{at}, this, changeQuickRedirect, false, "7baf9d424ecd8504448ca483f76332de");
            return;
        }

        // The coded location is delivered first and onFailure is called after it; with no hub,
        // both calls are skipped.
        if (mHub != null) {
            mHub.locateEvent(at);
            mHub.onFailure();
        }
    }

    /**
     * 采用网络进行定位
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    private void post(boolean useCdmaInfo) {
        if (PatchProxy.isSupport(new Object[]{useCdmaInfo}, this, changeQuickRedirect, false, "552f0d5d92c529ae35036b7907731e9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{useCdmaInfo}, this, changeQuickRedirect, false, "552f0d5d92c529ae35036b7907731e9b");
            return;
        }

        // 如果没有网络，直接返回
        if (!LocationUtils.isNetworkConnected(ContextProvider.getContext())) {
            FullSpeedLocator.log("sockx");
            return;
        }

        JSONObject localJsonObject;
        // 构造要发送的数据
        try {
            localJsonObject = new JSONObject();

            // 基本信息
            localJsonObject.put("version", "2.1.6");
            localJsonObject.put("request_address", true);
            localJsonObject.put("request_indoor", true);
            localJsonObject.put("process_name", mProcessID);
            localJsonObject.put("appname", ApplicationInfos.getInstance(ContextProvider.getContext()).platformName);
            localJsonObject.put("appver", ApplicationInfos.getInstance(ContextProvider.getContext()).platformVersion);
            localJsonObject.put("auth_key", mAuthKey);
            localJsonObject.put("model", Build.MODEL);
            localJsonObject.put("osver", Build.VERSION.RELEASE);
            localJsonObject.put("oslevel", String.valueOf(Build.VERSION.SDK_INT));
            localJsonObject.put("nettype", mConnectedWifis == null ? "mobile" : "wifi");
            localJsonObject.put("roaming", mWifiInfoProvider.isRoaming() ? "1" : "0");
            localJsonObject.put("wifi_enabled", mWifiInfoProvider.wifiEnabled() ? "1" : "0");

            localJsonObject.put("request_cityid", mCityId);
            try {
                // Below SDK 26 Build.SERIAL is sent; from 26 on, the value is either "unknow" or
                // Build.getSerial(). If getSerial throws, the exception is logged and the field is
                // left out, and the rest of the request is still built.
                localJsonObject.put("buildserial", android.os.Build.VERSION.SDK_INT < 26 ? android.os.Build.SERIAL :
                        ((Build.VERSION.SDK_INT > 28 || !TextUtils.isEmpty("")) ? "unknow" : android.os.Build.getSerial()));
            } catch (Exception e) {
                LogUtils.d("buildserial exception: " + e.getMessage());
            }
            localJsonObject.put("sdkver", LocateSdkVersionProvider.getInstance().getFullSDKVersion());
            localJsonObject.put("request_from", "");
            // A one-element array serves as a counter that the cell and Wi-Fi helpers can both
            // update, because a plain int passed as an argument could not be changed by them.
            int validSignalNum[] = {0};

            // 准备基站数据
            mRadioInfoProvider.addCellInfoForLocate(localJsonObject, mCellInfos, validSignalNum);

            // 把双卡双待信息放在最后
            if (mDualSimInfoProvider.isDualSIMSupported() && mDualCellInfo != null) {
                mDualCellInfo.addCellInfoForLocate(localJsonObject, 1);
            }

            // 准备wifi数据
            mWifiInfoProvider.addWifiInfoForLocate(localJsonObject, mSortedWifiScanResult, validSignalNum);
            // 收集平台定位数据
            localJsonObject.put("colver", CollectorJarManager.getCollectVersion());
            JSONObject jsonObject = new JSONObject();
            // 跟随post带过去,代表首次post
            if (!sp.getBoolean("upload_access_points", false)) {
                // 收集周围AP数据sp标记，即只上传一次
                JSONArray jsonArray = mWifiInfoProvider.getAccessPoints();
                if(jsonArray != null) {
                    jsonObject.put("mem_access_points", jsonArray);
                    sp.edit().putBoolean("upload_access_points",true).apply();
                }

            }

            localJsonObject.put("extras", jsonObject);


            if (validSignalNum == null || validSignalNum.length <= 0) {
                throw new IllegalArgumentException("error in the data validation");
            }

            // With no counted signal, code 1 is sent through the hub instead of a request, so the
            // listener still gets a reply.
            if (validSignalNum[0] < 1) {
                // let this message be send to MTLocationListener, otherwise, there will be no response from locatelistener when no sig to build data
                MtLocation mtLocation = new MtLocation("", 1);
                sendOutEvent(mtLocation);
                FullSpeedLocator.log("post1");
                return;
            }

            // cgiage和wfiage
            long current = SystemClock.elapsedRealtime();
            long cgiage = mRadioInfoProvider.getCgiAge();
            cgiage = (current - cgiage) / 1000;
            cgiage = cgiage > 127 ? 127 : cgiage;

            long wifiage = mWifiInfoProvider.getWifiAge();
            wifiage = (current - wifiage) / 1000;
            wifiage = wifiage > 127 ? 127 : wifiage;

            localJsonObject.put("cgiage", (int) cgiage);
            localJsonObject.put("wifiage", (int) wifiage);

        } catch (Throwable e) {
            // Any exception while building the request, including a null provider after release(),
            // is reported through the hub as code 2.
            MtLocation mtLocation = new MtLocation("", 2);
            sendOutEvent(mtLocation);
            FullSpeedLocator.log("post2");
            return;
        }


        // 若连wifi和cellid都木有，该如何处理？
        if (!checkHolderHasSignal(localJsonObject)) {
            MtLocation mtLocation = new MtLocation("", 2);
            sendOutEvent(mtLocation);
            FullSpeedLocator.log("postnone");
        } else {
            // "defaultUserId" is used when there are no preferences or when no "uuid" is stored.
            String mtUserId = "defaultUserId";
            if (sp != null) {
                mtUserId = sp.getString("uuid", "defaultUserId");
            }
            long start = System.currentTimeMillis();
            try {
                // useCdmaInfo, the Retrofit API (which may be null), the OkHttp client, the user
                // id and the request JSON are all passed to GearsLocator.requestLoc; the reply
                // comes back as an untyped Object.
                Object response = GearsLocator.requestLoc(useCdmaInfo, mGearsLocatorApi, mhttpClient, mtUserId, localJsonObject);
                long end = System.currentTimeMillis();
                // The elapsed milliseconds of the request are recorded as "initcost" under
                // "locate_startup_perf", whether or not the reply is usable.
                TimeMonitorContainer.getInstance().getTimeMonitor("locate_startup_perf").record("initcost", String.valueOf(end - start));
                if (response != null) {
                    // retrofit 返回的结果
                    if (response instanceof Response) {
                        // A Retrofit reply is only passed on when it is successful and a hub
                        // exists; any other case sends code 5.
                        if (mHub != null && ((Response) response).isSuccessful()) {
                            LogUtils.d("fslocator: " + "Response from retrofit");
                            //定位成功，回调并记录记录
                            mHub.updateLocationStream(((Response) response).body(), false);
                        } else {
                            MtLocation mtLocation = new MtLocation("", 5);
                            sendOutEvent(mtLocation);
                            FullSpeedLocator.log("post5");
                        }
                    }
                    //如果兼容httpclient
                    else if (response instanceof okhttp3.Response) {
                        if (mHub != null) {
                            LogUtils.d("fslocator: " + "Response from httpclient");
                            //定位成功，回调并记录记录
                            mHub.updateLocationStream(((okhttp3.Response) response).body(), false);
                        } else {
                            MtLocation mtLocation = new MtLocation("", 7);
                            sendOutEvent(mtLocation);
                            FullSpeedLocator.log("post7");
                        }
                    }
                } else {
                    MtLocation mtLocation = new MtLocation("", 5);
                    sendOutEvent(mtLocation);
                    FullSpeedLocator.log("post5");
                }

            } catch (Throwable e) {
                MtLocation mtLocation = new MtLocation("", 3);
                sendOutEvent(mtLocation);
                FullSpeedLocator.log("post3");
            }

        }

    }


    @Override
    public MtLocation build(String jsonString) {

        if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false, "db81e0f5960c2974d10d9ef6e54b1686", 4611686018427387904L)) {
            return (MtLocation) PatchProxy.accessDispatch(new Object[]{jsonString}, this, changeQuickRedirect, false, "db81e0f5960c2974d10d9ef6e54b1686");
        }


        // An empty string, a null from handleJsonString, or any exception all give null.
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                MtLocation location = handleJsonString(jsonString);
                if (location != null) {
                    Bundle bundle = location.getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                        location.setExtras(bundle);
                    }

                    // The "from" value is set to "post" only when it is not already present, so an
                    // existing value is kept.
                    if (TextUtils.isEmpty(bundle.getString("from"))) {
                        bundle.putString("from", "post");
                    }

                    //设置定位使用的wifi
                    bundle.putParcelableArrayList("wifiInfo", (ArrayList) mSortedWifiScanResult);
                    bundle.putParcelable("connectWifi", mConnectedWifis);

                    return location;

                }

            }
        } catch (Throwable e) {
            FullSpeedLocator.log("nbuild" + e.getMessage());
        }

        return null;
    }

    @Override
    public void require() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f85e57d682a95968a4b1322b94d1ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f85e57d682a95968a4b1322b94d1ef3");
            return;
        }

        try {
            // getNetRequest has to run first, because post reads the fields it fills; post is
            // always called with useCdmaInfo true from here.
            getNetRequest();
            post(true);
        } catch (Throwable e) {
            FullSpeedLocator.log("post" + e.getMessage());
        }
    }


    /**
     * 资源释放
     */
    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d74a29d70e5a4ba8da8b912fec16032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d74a29d70e5a4ba8da8b912fec16032");
            return;
        }
        // After these fields are cleared, a later require() hits null providers: the reads in
        // getNetRequest log their errors, and post reports code 2 if the network check passes.
        mRadioInfoProvider = null;
        mWifiInfoProvider = null;
        mSortedWifiScanResult = null;
        mCellInfos = null;
        mConnectedWifis = null;
        mDualSimInfoProvider = null;
        mDualCellInfo = null;
        sp = null;
        retrofit = null;
        mGearsLocatorApi = null;
        mhttpClient = null;
    }

}
