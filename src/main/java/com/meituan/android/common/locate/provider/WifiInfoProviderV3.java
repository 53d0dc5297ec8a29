/*
 * Wraps the shared WifiInfoProvider for the V3 locator. Its main job is writing a "wifi_towers"
 * array into a location request. The RequestRecord overload refreshes the scan through the shared
 * provider, stores the fresh list in the record, then hands it to the list overload. The list
 * overload puts the connected access point first and caps the array at 30 entries. That overload
 * also tracks how long the connected access point has stayed unchanged, using mWifiInfo and
 * lastMainWifiTime, which only calculateMainWifiAge updates. The remaining getters forward to the
 * shared provider.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.common.locate.locator.GearsLocatorV3;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.WifiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiInfoProviderV3 {
    public static final String TAG = "WifiInfoProviderV3 ";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by getSingleton; that method locks on WifiInfoProvider's class object, not on this
     * class.
     */
    public static WifiInfoProviderV3 mInstance;
    public WifiInfoProvider wifiInfoProvider;
    /**
     * Last connected AP info seen by calculateMainWifiAge, paired with lastMainWifiTime, the
     * wall-clock millis when that info was stored.
     */
    public WifiInfo mWifiInfo;
    public long lastMainWifiTime;


    /**
     * Takes the shared WifiInfoProvider for this context and asks it to start a scan.
     */
    public WifiInfoProviderV3(Context context) {

        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"b9b460142a341b61e20962c0a30f693b",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"b9b460142a341b61e20962c0a30f693b");
        }else {
            wifiInfoProvider = WifiInfoProvider.getSingleton(context);
            wifiInfoProvider.startScan();
        }
    }

    /**
     * The context is used only by the call that creates the instance; later calls return that
     * instance and ignore their argument.
     */
    public static WifiInfoProviderV3 getSingleton(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,true,"e2ef66617b962c23af3ac2f6f26cfcea",4611686018427387904L)){
            return (WifiInfoProviderV3) PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,true,"e2ef66617b962c23af3ac2f6f26cfcea");
        }
        if (mInstance == null) {
            synchronized (WifiInfoProvider.class) {
                if (mInstance == null) {
                    mInstance = new WifiInfoProviderV3(context);
                }
            }
        }

        return mInstance;
    }

    public static List<android.net.wifi.ScanResult> getSortedWifis(List<ScanResult> wifiInfos) {
        if(PatchProxy.isSupport(new Object[]{wifiInfos},null,changeQuickRedirect,true,"6a85f29f27225791107173789329e0cc",4611686018427387904L)){
            return (List<android.net.wifi.ScanResult>) PatchProxy.accessDispatch(new Object[]{wifiInfos},null,changeQuickRedirect,true,"6a85f29f27225791107173789329e0cc");
        }
        return WifiInfoProvider.getSortedWifis(wifiInfos);
    }

    public static boolean wifiChanged(List<GearsLocatorV3.GearsInfo.MyScanResult> lastThreeApInfos,
                                      List<ScanResult> currentApInfos) {
        if(PatchProxy.isSupport(new Object[]{lastThreeApInfos,currentApInfos},null,changeQuickRedirect,true,"1a0a2557c41e27527a570d8dc4899abf",4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{lastThreeApInfos,currentApInfos},null,changeQuickRedirect,true,"1a0a2557c41e27527a570d8dc4899abf");
        }
        return WifiInfoProvider.wifiChanged(lastThreeApInfos, currentApInfos);
    }

    /**
     * Runs the scan refresh in a fixed order: age check, read the list, compare it, store it in
     * the record. Only then are entries written, so the record and the request hold the same list.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void addWifiInfoForLocate(JSONObject request, GearsLocatorV3.RequestRecord rr) {

        if(PatchProxy.isSupport(new Object[]{request,rr},this,changeQuickRedirect,false,"3805337c384302c22b0b5cb1939ec807",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{request,rr},this,changeQuickRedirect,false,"3805337c384302c22b0b5cb1939ec807");
        }else {

            List<ScanResult> rawWifiScanResult = rr.getRawWifiScanResult();
            // This pass over the record's previous list only logs and changes nothing; the request
            // is built from the freshly read list below.
            if (rawWifiScanResult != null && rawWifiScanResult.size() != 0) {
                // log the first cached scan result that is too old
                for (ScanResult scanResult : rawWifiScanResult) {
                    if (scanResult.timestamp >= 1800000L) {
                        LogUtils.d("GearsLocator post need fresh wifiresult --- subwifiage = " + scanResult.timestamp);
                        break;
                    }
                }
            } else {
                LogUtils.d("GearsLocator mWifiScanResult.size() == 0 || null");
            }

            wifiInfoProvider.checkWifiAge(false);
            List<ScanResult> freshWifiScanResult = getWifiInfos();
            LogUtils.d("GearsLocator get now wifiage");
            wifiInfoProvider.compareWifiList(freshWifiScanResult);
            rr.setRawWifiScanResult(freshWifiScanResult);

            addWifiInfoForLocate(request, freshWifiScanResult);
        }

    }


    /**
     * Returns whether the request holds "wifi_towers" after this call when the scanned list has
     * usable entries, and otherwise returns the connected state of Wi-Fi.
     */
    public boolean addWifiInfoForLocate(JSONObject request, List<ScanResult> cachedWifiInfos) {
        if(PatchProxy.isSupport(new Object[]{request,cachedWifiInfos},this,changeQuickRedirect,false,"4477b431225ae2aeace16cb1eec0cea3",4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{request,cachedWifiInfos},this,changeQuickRedirect,false,"4477b431225ae2aeace16cb1eec0cea3");
        }else {

            // The cap counts the connected AP entry too, so at most 29 scanned APs are added when
            // one is connected.
            final int MAX_ACCESSPOINTS = 30;
            WifiInfo connectingInfo = getConnectedWifiInfo();
            boolean wificonnected = wifiConnected();
            // The default equals the preference default of 1800 seconds times 1000, so it applies
            // both when the preference is absent and when reading it throws early.
            long subwifiageFilterTime = 1800000;
            boolean isFilterInvalidWifi = false;
            SharedPreferences sp = ConfigCenter.getSharePreference();
            try {
                // The preference is stored in seconds and scaled by 1000 here; a stored value of
                // 600 gives a threshold of 600000 to compare with the scan timestamp.
                subwifiageFilterTime = sp.getLong("subwifiage_filter_time", 1800)*1000;
                isFilterInvalidWifi = sp.getBoolean("is_filter_invalid_wifi", false);

                LogUtils.d("subwifiage default is: "+subwifiageFilterTime+" filter invalid wifi: "+isFilterInvalidWifi);
            } catch (Exception e) {
                LogUtils.log(e);
            }

            String connectingWifiBssid = "";
            JSONObject connectingWifi = new JSONObject();
            // The connected AP is only recorded when its BSSID is non-empty, wifiUseful accepts it
            // and the MAC is not invalid; otherwise connectingWifiBssid stays empty and no
            // connected entry is added.
            if (connectingInfo != null) {
                try {
                    if (!TextUtils.isEmpty(connectingInfo.getBSSID())
                            && WifiInfoProvider.wifiUseful(connectingInfo)
                            && !wifiInfoProvider.isInvalidMac(connectingInfo.getBSSID())) {
                        connectingWifiBssid = connectingInfo.getBSSID();
                        connectingWifi.put("bssid", connectingInfo.getBSSID());
                        connectingWifi.put("ssid", WifiUtils.getRightSsid(connectingInfo));
                        int rssi = connectingInfo.getRssi();
                        // Readings outside -127..1 are replaced by -127; for example, 5 or -128
                        // become -127 while -60 is kept.
                        if (rssi <= -128 || rssi >= 2) {
                            rssi = -127;
                        }
                        connectingWifi.put("rssi", rssi);
                        connectingWifi.put("connected", true);
                        // Starts as the time the connected AP has stayed unchanged, and is
                        // replaced by the scan timestamp below if the same BSSID appears in the
                        // scan list.
                        int age = calculateMainWifiAge(connectingInfo);
                        connectingWifi.put("age",
                                age);
                        LogUtils.d("connecting wifi ssid is:"
                                + connectingInfo.getBSSID());
                    }
                } catch (Exception e) {
                    LogUtils.d("addWifiInfoForLocate getConnectedWifiInfo exception: "
                            + e.getMessage());
                }
            }

            // Drops null results, null BSSIDs and invalid MACs, so the emptiness check below
            // reflects only usable entries.
            List<ScanResult> wifis = new ArrayList<>();
            if (cachedWifiInfos != null && cachedWifiInfos.size() > 0) {
                for (ScanResult wifiResult : cachedWifiInfos) {
                    if (wifiResult != null && wifiResult.BSSID != null && !wifiInfoProvider.isInvalidMac(wifiResult.BSSID)) {
                        wifis.add(wifiResult);
                    }
                }
            }

            // With no usable scan entries the connected entry built above is discarded, and the
            // result falls back to wificonnected.
            if (wifis.size() == 0) {

                LogUtils.d("error:no wifi has been connected and scanned");
            } else {
                // Sorts by signal level, strongest first; for example, levels -70, -40 and -55 end
                // up ordered -40, -55, -70, so the cap keeps the strongest APs.
                Collections.sort(wifis, new Comparator<ScanResult>() {

                    @Override
                    public int compare(ScanResult lhs, ScanResult rhs) {

                        if(PatchProxy.isSupport(new Object[]{lhs,rhs},this,changeQuickRedirect,false,"1c339dbb997b1a7fcf8f236ab14f08c4",4611686018427387904L)){
                            return (int) PatchProxy.accessDispatch(new Object[]{lhs,rhs},this,changeQuickRedirect,false,"1c339dbb997b1a7fcf8f236ab14f08c4");
                        }
                        return lhs.level < rhs.level ? 1
                                : ((lhs.level == rhs.level) ? 0 : -1);
                    }
                });
                int i = 0;
                JSONArray wifiArray = new JSONArray();
                // The connected AP always takes the first slot and one unit of the cap.
                if (!TextUtils.isEmpty(connectingWifiBssid)) {
                    wifiArray.put(connectingWifi);
                    ++i;
                }
                for (ScanResult scanResult : wifis) {
                    if (scanResult.BSSID == null) {
                        continue;
                    }
                    // Once 30 entries are in the array the loop stops, since the list is already
                    // sorted by strength.
                    if (i < MAX_ACCESSPOINTS) {
                        try {
                            // The connected AP is not added twice; its entry is already in the
                            // array, so replacing its age here changes the array's entry in place.
                            if (connectingWifiBssid.equals(scanResult.BSSID)) {
                                if (Build.VERSION.SDK_INT >= 17) {
                                    connectingWifi.remove("age");
                                    connectingWifi.put("age", (int)(scanResult.timestamp/1000));
                                }
                            } else {
                                JSONObject currentWifi = new JSONObject();
                                currentWifi.put("bssid", scanResult.BSSID);
                                currentWifi.put("ssid", WifiUtils.getRightSsid(scanResult));
                                int rssi = scanResult.level;
                                if (rssi <= -128 || rssi >= 2) {
                                    rssi = -127;
                                }
                                currentWifi.put(
                                        "rssi", rssi);

                                if (Build.VERSION.SDK_INT < 17) {
                                    LogUtils.d("no subwifiage because os version");
                                } else {
                                    try {
                                        // Skipping needs both the flag and a timestamp over the
                                        // threshold; with the 1800000 default, a timestamp of
                                        // 2500000 is dropped when filtering is on, and stored as
                                        // age 2500 when it is off.
                                        if (scanResult.timestamp > subwifiageFilterTime && isFilterInvalidWifi) {
                                            LogUtils.d(TAG+"subwifiage too large");
                                            continue;
                                        }
                                        currentWifi.put("age", (int)(scanResult.timestamp/1000));
                                    } catch (Throwable t) {
                                        LogUtils.log(getClass(), t);
                                    }
                                }
                                // The counter grows only for entries actually added, so skipped
                                // stale APs do not use up the cap.
                                wifiArray.put(currentWifi);
                                ++i;
                            }
                        } catch (Exception e) {
                            LogUtils.d("getConnectedWifiInfo exception: "
                                    + e.getMessage());
                        }
                    } else {
                        break;
                    }
                }

                try {
                    // The array can be empty even with scan results, for example when filtering
                    // drops every AP and none is connected, and then the key is not written.
                    if (wifiArray.length() > 0) {
                        request.put("wifi_towers", wifiArray);
                    }
                } catch (Exception e) {
                    LogUtils.d("addWifiInfoForLocate putWifiArray exception: "
                            + e.getMessage());
                }

                return request.has("wifi_towers");
            }
            return wificonnected;
        }

    }

    /**
     * Returns milliseconds since the connected AP was last seen with the same BSSID and RSSI as
     * the stored one. The first call, a new BSSID or a different RSSI return 0 and restart the
     * clock. The stored info is replaced on a BSSID or RSSI change. For example, a call at t=1000
     * returns 0, and a matching call at t=4000 returns 3000.
     */
    private int calculateMainWifiAge(WifiInfo wifiInfo) {
        if(PatchProxy.isSupport(new Object[]{wifiInfo},this,changeQuickRedirect,false,"bdc06745dafa9295fd78e1a86cc027a7",4611686018427387904L)){
            return (int) PatchProxy.accessDispatch(new Object[]{wifiInfo},this,changeQuickRedirect,false,"bdc06745dafa9295fd78e1a86cc027a7");
        }else {

            long currentTime = System.currentTimeMillis();
            int wifiAge = 0;
            if (mWifiInfo == null) {
                mWifiInfo = wifiInfo;
                lastMainWifiTime = currentTime;
            } else {
                // The BSSID is read without a null check; the caller above only calls this after
                // checking that the BSSID is non-empty.
                if (wifiInfo.getBSSID().equals(mWifiInfo.getBSSID())){
                    if (wifiInfo.getRssi() == mWifiInfo.getRssi()) {
                        // The millisecond gap is narrowed to int.
                        wifiAge = (int)(currentTime - lastMainWifiTime);
                    } else {
                        lastMainWifiTime = currentTime;
                        mWifiInfo = wifiInfo;
                    }
                } else {
                    lastMainWifiTime = currentTime;
                    mWifiInfo = wifiInfo;
                }
            }
            return wifiAge;
        }

    }

    /**
     * Like the getters below, forwards to the shared WifiInfoProvider unless PatchProxy redirects
     * the call.
     */
    public List<ScanResult> getWifiInfos() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"31f7a2a5f1be6fc99e689b52761815ab",4611686018427387904L)){
            return (List<ScanResult>) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"31f7a2a5f1be6fc99e689b52761815ab");
        }else {

            return wifiInfoProvider.getWifiInfos();
        }

    }

    public WifiInfo getConnectedWifiInfo() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"9de3adfd8a4a955ff31829ebb588acd0",4611686018427387904L)){
            return (WifiInfo) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"9de3adfd8a4a955ff31829ebb588acd0");
        }else{
            return wifiInfoProvider.getConnectedWifiInfo();
        }

    }

    public boolean wifiConnected() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"1e1e8283ca863e6874af2b926a925f00",4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"1e1e8283ca863e6874af2b926a925f00");
        }else{
            return wifiInfoProvider.wifiConnected();
        }

    }

    public long getWifiAge() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ce21b1d7eefdc5770daa9d479f2d58fd", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ce21b1d7eefdc5770daa9d479f2d58fd");
        } else {
            return wifiInfoProvider.getWifiAge();
        }
    }

    public String getSmacbssid() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"1354394ab4361536a14a22d83e5d99ee",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"1354394ab4361536a14a22d83e5d99ee");
        }else{
            return wifiInfoProvider.getSmacbssid();
        }

    }

    public boolean wifiEnabled() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"e1ad4405f4debdc67d3bee79be9eb33b",4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"e1ad4405f4debdc67d3bee79be9eb33b");
        }else {

            return wifiInfoProvider.wifiEnabled();
        }

    }
}
