/*
 * Turns location fixes into BLE scan records written to Alog, throttled by distance and time since
 * the last record. A GPS fix goes to addGpsBlesPoint and a network or cache fix goes to
 * addGearsBlesPoint. Both route to the synchronized buildBlesDada2Alog, which asks allowBuild,
 * refreshes the static BLE lists from the BLEInfoProvider, serialises the fix and the
 * advertisements as JSON, then moves uploadPoint to the fix. The static thresholds bleCollDist and
 * bleCollInterval are reloaded from shared preferences when the config center reports a
 * collect-config change. Each method first lets PatchProxy run a patched body when one is present.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.provider.BLEInfo;
import com.meituan.android.common.locate.provider.BLEInfoProvider;
import com.meituan.android.common.locate.provider.BeaconInfo;
import com.meituan.android.common.locate.provider.ContextProvider;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BleInfoUploadManager implements ConfigCenter.ConfigChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by getsInstance; volatile so that the double-checked locking there publishes a
     * fully constructed object. Both add methods do nothing while it is still null.
     */
    public static volatile BleInfoUploadManager sInstance;
    /**
     * Latest plain BLE advertisements fetched by buildBles, shared by all instances; the static
     * block swaps the initial ArrayList for a CopyOnWriteArrayList, but buildBles later replaces
     * the reference with whatever list the provider returns.
     */
    public static List<BLEInfo.PlainBle> plainBles = new ArrayList<>();

    static {
        plainBles = new CopyOnWriteArrayList<>();
    }

    public static List<BeaconInfo> beaconInfoList = new CopyOnWriteArrayList<>();

    /**
     * Distance threshold compared in allowBuild with LocationUtils.meterDistanceBetweenPoints
     * between the fix and the last record; reloaded from the ble_coll_distance preference, default
     * 30.
     */
    public static int bleCollDist = 30;
    /**
     * Time threshold in milliseconds between fix timestamps; the preference stores seconds, so the
     * default 20 becomes 20000 once onCollectConfigChange multiplies it by 1000.
     */
    public static long bleCollInterval = 20000;
    public static final String UPLOAD_BLE_ALOG_TAG = "mobikeScan";

    /**
     * Position and fix time of the last written record; stays null until allowBuild creates it
     * from the first fix it sees.
     */
    public BleInfoUploadPoint uploadPoint;

    public Context context;

    public BLEInfoProvider mBleProvider;

    public SharedPreferences sharedPreferences;

    /**
     * Labels written into each record's source field: GPS from addGpsBlesPoint, Network for gears
     * or network providers, Cache when the extras say the fix came from db.
     */
    public static final String GPS = "GPS";
    public static final String GEARS = "Network";
    public static final String CACHE = "Cache";

    public static final String LAST_UPDATE_TIME = "lastUpdateTime";
    public static final String LAST_LATITUDE = "lastLatitude";
    public static final String LAST_LONGITUDE = "lastLongitude";

    /**
     * If ContextProvider gives no context, mBleProvider and sharedPreferences stay null, yet the
     * listener is still registered; later uses of them throw inside try blocks and are only
     * logged.
     */
    public BleInfoUploadManager() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "0e9b38043c444e7010dfbe3d61a87dda", 4611686018427387904L)) {
            try {
                this.context = ContextProvider.getContext();
                if (this.context != null) {
                    mBleProvider = BLEInfoProvider.getInstance(this.context);
                    sharedPreferences = ConfigCenter.getSharePreference();
                }
                ConfigCenter.addConfigChangeListener(this);
            } catch (Throwable e) {
                LogUtils.log(e);
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "0e9b38043c444e7010dfbe3d61a87dda");
        }
    }

    public static BleInfoUploadManager getsInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "968d2f4cc48023d019f5cb291b342ee7", 4611686018427387904L)) {
            return (BleInfoUploadManager) PatchProxy.accessDispatch(args, (Object) null, redirect, true, "968d2f4cc48023d019f5cb291b342ee7");
        }
        // Double-checked locking: the unlocked read keeps the usual path free of locking, and the
        // second check under the class lock stops two threads from each building an instance.
        if (sInstance == null) {
            synchronized (BleInfoUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new BleInfoUploadManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onLocateConfigChange() {

    }

    @Override
    public void onCollectConfigChange() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1b53077183de6fe51545b85c5f87758f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1b53077183de6fe51545b85c5f87758f");
            return;
        }
        try {
            // The defaults match the static initial values, so missing keys keep 30 and 20 s; for
            // example a stored interval of 45 gives 45000 ms.
            bleCollDist = sharedPreferences.getInt("ble_coll_distance", 30);
            bleCollInterval = sharedPreferences.getLong("ble_coll_interval", 20) * 1000;
            LogUtils.d("ble_coll_distance is " + bleCollDist + " and bleCollInterval is " + bleCollInterval);
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    @Override
    public void onTrackConfigChange() {

    }

    /**
     * Records the fix unchanged with source GPS on this instance, unless gpsloc is null or the
     * singleton has not been created yet.
     */
    public void addGpsBlesPoint(Location gpsloc) {
        Object[] args = {gpsloc};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "54f29a1f037620cdc9ea30181cda3f6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "54f29a1f037620cdc9ea30181cda3f6a");
        } else if (gpsloc == null) {
            LogUtils.d("gpsloc is null return");
        } else if (sInstance == null) {
            LogUtils.d("sInstance is null return");
        } else {
            buildBlesDada2Alog(gpsloc, GPS);
        }
    }

    public void addGearsBlesPoint(Location gearsloc) {
        Object[] args = {gearsloc};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7c1179d8099e6fc6ba6aa1051247f4e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c1179d8099e6fc6ba6aa1051247f4e6");
            return;
        }
        String source;
        if (gearsloc == null) {
            LogUtils.d("gears loc is null return ");
        } else if (sInstance == null) {
            LogUtils.d("sInstance is null return ");
        } else {
            // A fix without extras is dropped without a record, because both the coordinates and
            // the origin are read from them.
            Bundle extra = gearsloc.getExtras();

            if (extra != null) {
                // Works on a copy so the caller's Location keeps its coordinates; only the copy
                // takes gpslat and gpslng from the extras, each 0 when absent.
                Location location = new Location(gearsloc);
                location.setLatitude(extra.getDouble("gpslat", (double) 0));
                location.setLongitude(extra.getDouble("gpslng", (double) 0));

                // from equal to db in any case wins and gives Cache; otherwise a gears or network
                // provider gives Network; any other provider ends the call. Example: from "DB"
                // with provider gears gives Cache.
                String from = extra.getString("from", "");
                if ("db".equalsIgnoreCase(from)) {
                    source = CACHE;
                } else if ("gears".equalsIgnoreCase(location.getProvider()) || "network".equalsIgnoreCase(location.getProvider())) {
                    source = GEARS;
                } else {
                    LogUtils.d("no valid type,return");
                    return;
                }
                try {
                    // Called on the singleton rather than on this, so the throttle state held in
                    // sInstance.uploadPoint is the one checked and moved.
                    sInstance.buildBlesDada2Alog(location, source);
                } catch (Throwable e) {
                    LogUtils.log(e);
                }
            }
        }
    }

    /**
     * synchronized on the instance keeps the throttle check, the list refresh and the move of
     * uploadPoint together, so two fixes arriving at once cannot both pass the same window.
     */
    private synchronized void buildBlesDada2Alog(Location loc, String type) {
        Object[] args = {loc, type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f390dd8cceb172c37697a9a3c933616f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f390dd8cceb172c37697a9a3c933616f");
        } else if (loc == null || TextUtils.isEmpty(type)) {
            LogUtils.d("build bles data empty, loc or source is null");
        } else if (allowBuild(loc)) {
            try {
                // Refreshes plainBles and beaconInfoList from the provider first, so each record
                // carries the latest scan.
                buildBles();
                JSONObject tempDataBleObject = new JSONObject();
                JSONObject blelocationItem = new JSONObject();
                blelocationItem.put("latitude", loc.getLatitude());
                blelocationItem.put("longitude", loc.getLongitude());
                blelocationItem.put("accuracy", loc.getAccuracy());
                blelocationItem.put("source", type);
                // Age is the current wall-clock time minus the fix timestamp, in milliseconds.
                blelocationItem.put("age", System.currentTimeMillis() - loc.getTime());
                blelocationItem.put("type", 0);
                JSONArray jsonArray = new JSONArray();
                // An empty advertisement list ends the call before anything is written, and
                // uploadPoint is then not moved; only a first call has already created it inside
                // allowBuild.
                if (plainBles != null && plainBles.size() <= 0) {
                    LogUtils.d("ble adv list is empty return");
                    return;
                }
                for (BLEInfo.PlainBle ble : plainBles) {
                    JSONObject tempble = new JSONObject();
                    tempble.put("time", ble.updateTime);
                    tempble.put("rssi", ble.rssi);
                    tempble.put("name", ble.deviceName);
                    tempble.put("mac", ble.deviceMac);
                    tempble.put("data", ble.originData);
                    jsonArray.put(tempble);
                }
                tempDataBleObject.put("location", blelocationItem);
                tempDataBleObject.put("bles", jsonArray);
                LogUtils.d("ble data build success: " + tempDataBleObject.toString());
                Alog.wBles(UPLOAD_BLE_ALOG_TAG, tempDataBleObject.toString());
                // uploadPoint moves only after a successful write, so the throttle measures from
                // the last written record; an exception above skips the move.
                updateBleUploadData(loc);
            } catch (Throwable e) {
                LogUtils.log(e);
            }
        }
    }

    /**
     * Mutable record of the last written fix (coordinates and fix time); updateBleUploadData
     * overwrites its fields in place.
     */
    static class BleInfoUploadPoint {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double bleLat;
        public double bleLng;
        public long uploadTime;

        public BleInfoUploadPoint(long uploadtime, double lat, double lng) {
            Object[] args = {Long.valueOf(uploadtime), Double.valueOf(lat), Double.valueOf(lng)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "3ef66736f16e4dcb25ade03708379884", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "3ef66736f16e4dcb25ade03708379884");
                return;
            }
            this.uploadTime = uploadtime;
            this.bleLat = lat;
            this.bleLng = lng;
        }
    }

    /**
     * Returns true when no point exists yet (creating it from this fix), or when the fix is
     * farther than bleCollDist or later than bleCollInterval. With the defaults 30 and 20000: 25
     * away and 15000 ms later gives false; 25 away and 21000 ms later gives true; exactly 30 and
     * 20000 gives false, since both tests are strict.
     */
    private boolean allowBuild(Location location) {
        Object[] args = {location};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0abb79ca910cbf9120e6a078e9ed745b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "0abb79ca910cbf9120e6a078e9ed745b")).booleanValue();
        } else if (uploadPoint == null) {
            uploadPoint = new BleInfoUploadPoint(location.getTime(), location.getLatitude(), location.getLongitude());
            return true;
        } else {
            double distance = LocationUtils.meterDistanceBetweenPoints(location.getLatitude(), location.getLongitude(), uploadPoint.bleLat, uploadPoint.bleLng);
            // Uses fix timestamps, not the clock; a fix older than the stored one gives a negative
            // duration, which never passes the time test.
            long duration = location.getTime() - uploadPoint.uploadTime;
            LogUtils.d("ble upload distance : " + distance + " pastTime : " + duration + " bleCollInterval : " + bleCollInterval + " bleCollDist : " + bleCollDist);
            if (distance > ((double) bleCollDist) || duration > bleCollInterval) {
                return true;
            }
            return false;
        }
    }

    private void buildBles() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1703da5dd5449257316f898d0af47094", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1703da5dd5449257316f898d0af47094");
        } else {
            // Replaces both static references with the provider's lists rather than copying into
            // the existing ones.
            plainBles = mBleProvider.getPlainBLEList();
            beaconInfoList = mBleProvider.getBeaconList();
        }
    }

    /**
     * Overwrites the existing point's fields; it does nothing while uploadPoint is null.
     */
    private void updateBleUploadData(Location location) {
        Object[] args = {location};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0c69a6c279f1c55824184c64717b1aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0c69a6c279f1c55824184c64717b1aac");
        } else if (uploadPoint == null) {
            LogUtils.d("updateBleUploadData uploadPoint is null");
        } else {
            uploadPoint.bleLat = location.getLatitude();
            uploadPoint.bleLng = location.getLongitude();
            uploadPoint.uploadTime = location.getTime();
        }
    }


}
