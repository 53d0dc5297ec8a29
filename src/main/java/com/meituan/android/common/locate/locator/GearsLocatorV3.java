/*
 * Obtains a network position by collecting cell, Wi-Fi, beacon, track-point and device data into a
 * JSON holder, posting it to a location service and turning the reply into an MtLocation that is
 * passed to notifyLocatorMsg. onStart, onSignalChange, onAutoLoc and the decode-error message on
 * GearHandler all lead into post, which runs a SimpleAsyncTask. Its background step checks
 * GearsCache, builds the holder and calls requestLocation. Its post-execute step tags the result,
 * notifies listeners and, through onMtPostExecute, stores the point and updates the cache, the
 * geohash and the BLE upload on a thread pool. requestLoc chooses Retrofit or OkHttp by Android
 * version and encrypts the body when asked, and handleJsonString maps reply codes to result codes.
 * The posting flag, tryCount and the postId counter are shared between callers and background
 * tasks, so notifyChange does not start a post while one runs and stops after three tries unless
 * the instant strategy is on.
 */
package com.meituan.android.common.locate.locator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.GearsCache;
import com.meituan.android.common.locate.controller.GeoController;
import com.meituan.android.common.locate.controller.LocatePointController;
import com.meituan.android.common.locate.locator.trigger.TriggerManager;
import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.log.utils.ALogInfoParse;
import com.meituan.android.common.locate.model.CellInfo;
import com.meituan.android.common.locate.model.LocatePoint;
import com.meituan.android.common.locate.platform.babel.CategoryConstant;
import com.meituan.android.common.locate.platform.babel.TimeMonitorContainer;
import com.meituan.android.common.locate.platform.sniffer.SnifferErrorProvider;
import com.meituan.android.common.locate.provider.ApplicationInfos;
import com.meituan.android.common.locate.provider.ApplistProvider;
import com.meituan.android.common.locate.provider.BLEInfoProvider;
import com.meituan.android.common.locate.provider.CellInfoProvider;
import com.meituan.android.common.locate.provider.ModuleTimeProvider;
import com.meituan.android.common.locate.provider.WifiInfoProviderV3;
import com.meituan.android.common.locate.remote.IGearsLocatorApi;
import com.meituan.android.common.locate.remote.MtRetrofitFactory;
import com.meituan.android.common.locate.repo.request.GearsRequestBody;
import com.meituan.android.common.locate.repo.request.GearsRequestHeader;
import com.meituan.android.common.locate.repo.response.GearsResponseBody;
import com.meituan.android.common.locate.reporter.BleInfoUploadManager;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.SimpleAsyncTask;
import com.meituan.android.common.locate.util.WifiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AbstractLocator and calls its notifyLocatorMsg and isIstantStrategy; one instance owns
 * the providers, cache, handler and HTTP clients that every one of its requests uses.
 */
public class GearsLocatorV3 extends AbstractLocator {
    /**
     * requestWithOkHttp writes the same address as a literal instead of reading this field, so
     * changing one without the other makes the two transport paths diverge.
     */
    public static final String GEARS_URL = "https://locate-api.example/locate/v3/sdk/loc";
    public static final String TAG = "GearsLocator ";
    /**
     * Message code that handleJsonString sends to GearHandler when a reply carries an error object
     * with code 400; handleMessage answers it with notifyChange(false).
     */
    public static final int DECODE_ERROR = 3;
    /**
     * Set by onStart and cleared by onStop, so repeated starts or stops take effect only once.
     */
    public boolean running;
    public Retrofit retrofit;
    public CellInfoProvider cellInfoProvider;
    public WifiInfoProviderV3 wifiInfoProvider;
    public ApplicationInfos applicationInfos;
    public BLEInfoProvider beaconInfoProvider;
    public ApplistProvider applistProvider;
    /**
     * Adds last and track points to each holder and stores each valid result as a point.
     */
    public LocatePointController pointController;
    /**
     * Built with this locator, started on the first onStart and stopped in onStop.
     */
    public TriggerManager triggerManager;
    /**
     * Begins loading in the constructor and is closed in onStop; post reads it only after
     * isInitDbFinish reports that the load is done.
     */
    public GearsCache mCache;
    /**
     * Reply parser reused across requests for location, geo info, realtime data and track
     * smoothing.
     */
    public GearsResponseBody responseBody;
    public IGearsLocatorApi mGearsLocatorApi;
    public Context context;
    public BleInfoUploadManager biUploadManager;
    /**
     * Client for the OkHttp path in requestLoc, separate from the client built into retrofit.
     */
    public OkHttpClient httpClient;
    /**
     * Counts the posts notifyChange has started; once it reaches 3 with the instant strategy off,
     * notifyChange stops posting until onStop sets it back to 0.
     */
    public int tryCount;
    /**
     * City id that addResponseSupplement adds to every holder and to reverse-geo requests.
     */
    public int request_cityid;
    /**
     * Source of the increasing id each post task takes; that id is sent as reqId and later stored
     * in GearsInfo.
     */
    public AtomicInteger postId;
    /**
     * Written into the shared request header as processName.
     */
    public int mProcessID;

    public GearsLocatorV3(Context context, OkHttpClient client, int cityId, int processId) {
        // When PatchProxy reports a patch for this method, the patched body runs through
        // accessDispatch and the code below is skipped; the same guard opens most methods in this
        // file.
        if (PatchProxy.isSupport(new Object[]{context, client, new Integer(cityId), new Integer(processId)}, this, changeQuickRedirect, false, "c5867adb1ee82166db5ff76392e9e6cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, client, new Integer(cityId), new Integer(processId)}, this, changeQuickRedirect, false, "c5867adb1ee82166db5ff76392e9e6cc");
            return;
        }
        biUploadManager = null;
        tryCount = 0;
        postId = new AtomicInteger(0);
        // GearHandler uses Handler's no-argument constructor, which binds to the calling thread's
        // Looper, so this constructor must run on a thread that has one.
        myHandler = new GearHandler(this);
        // defaultLocation must exist before initUUid runs below, because initUUid's failure path
        // wraps it in an MtLocation with code 8.
        defaultLocation = getDefaultLocation();
        this.context = context;
        // When this yields null, mGearsLocatorApi stays null and requestLoc uses OkHttp instead of
        // Retrofit.
        retrofit = MtRetrofitFactory.getMtLocateHttpsRetrofit();
        httpClient = client;

        this.request_cityid = cityId;
        mProcessID = processId;
        sp = ConfigCenter.getSharePreference();
        applicationInfos = ApplicationInfos.getInstance(context);
        cellInfoProvider = CellInfoProvider.getSingleton(context);
        wifiInfoProvider = WifiInfoProviderV3.getSingleton(context);
        beaconInfoProvider = BLEInfoProvider.getInstance(context);
        applistProvider = ApplistProvider.getInstance(context);
        pointController = LocatePointController.getInstance();
        triggerManager = new TriggerManager(context, this);
        mCache = new GearsCache(context);
        responseBody = new GearsResponseBody();
        // The process id goes into a static header field, so all instances in the process share
        // whichever value was written last.
        GearsRequestHeader.BusinessParam.processName = String.valueOf(mProcessID);
        // Device header fields and telephony data are prepared once here; post refreshes the user
        // and device params again before each request.
        GearsRequestHeader.refreshDeviceParam();
        GearsRequestBody.initTelephony(context);
        if (retrofit != null) {
            mGearsLocatorApi = retrofit.create(IGearsLocatorApi.class);
        }
        // The BLE APIs arrive at API level 18, so on older devices biUploadManager stays null and
        // uploadBle does nothing.
        if (Build.VERSION.SDK_INT >= 18) {
            biUploadManager = BleInfoUploadManager.getsInstance();
        }
        // Starts loading the cache database; posts that run before isInitDbFinish turns true go
        // straight to the network.
        mCache.loadDB();
        // Needs sp to be non-null, because initUUid reads and writes it directly.
        initUUid(sp);
        // Collects the app list 30000 ms (30 s) after construction on FakeMainThread, in addition
        // to the collection that each auto-locate post triggers.
        FakeMainThread.getInstance().postDelay(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4d190e984664bbe1b21d37c2ab8ee01c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4d190e984664bbe1b21d37c2ab8ee01c");
                    return;
                }
                applistProvider.addAppListAsync();
            }
        }, 30000);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preferences from ConfigCenter; the generated uuid is stored here.
     */
    public SharedPreferences sp;
    /**
     * True while a post task is running; volatile because the calling thread sets it and the
     * background and post-execute code clear it. notifyChange returns early while it is set, but
     * onAutoLoc does not check it.
     */
    public volatile boolean posting;
    /**
     * Receives DECODE_ERROR messages from handleJsonString.
     */
    public GearHandler myHandler;
    /**
     * Location that every failure result wraps together with its error code.
     */
    public Location defaultLocation;

    /**
     * Builds a Location whose extras hold step 1 and type 1, the same pair onPostExecute writes on
     * good results, so failure results carry the same tags.
     */
    private Location getDefaultLocation() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f268d87e7749abe5bbbea88d8ba388d9", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f268d87e7749abe5bbbea88d8ba388d9");
        }
        Location result = new Location("");
        try {
            Bundle ext = new Bundle();
            ext.putInt("step", 1);
            ext.putInt("type", 1);
            result.setExtras(ext);
        } catch (Throwable e) {
            LogUtils.log(getClass(), e);
        }
        return result;
    }

    /**
     * Starts locating and always returns 1. A missing provider, preference or app-info source is
     * logged and reported as code 8, but startup goes on. The first start also starts
     * triggerManager and posts through notifyChange(true).
     */
    @Override
    public int onStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "05f6c8fb0a066ce1733de1b7854b4659", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "05f6c8fb0a066ce1733de1b7854b4659");
        }
        if (cellInfoProvider == null || wifiInfoProvider == null || sp == null || applicationInfos == null) {
            // The warning names each missing piece, for example " wifiInfo sp" when both of those
            // are null.
            Alog.w("GearsLocator", (cellInfoProvider == null ? " radioInfo" : "")
                    + (wifiInfoProvider == null ? " wifiInfo" : "")
                    + (sp == null ? " sp" : "")
                    + (applicationInfos == null ? " applicationInfo" : ""));
            notifyLocatorMsg(new MtLocation(defaultLocation, 8));
        }

        // Guard so that a second onStart while running neither restarts the triggers nor posts
        // again.
        if (!running) {
            running = true;

            if (triggerManager != null) {
                triggerManager.onStart();
            }

            // notifyChange(true) starts a non-auto, encrypted post; an exception while starting it
            // is reported as code 8.
            try {
                LogUtils.d("first onstart notifyChange");
                notifyChange(true);
            } catch (Throwable e) {
                LogUtils.log(getClass(), e);
                notifyLocatorMsg(new MtLocation(defaultLocation, 8));
            }
        }
        return 1;
    }

    /**
     * Acts only while running: resets tryCount so the next start gets three new tries, closes the
     * cache database, stops the triggers and uploads logs with the stop flag set.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f99f0bea7102a14b877ea4ceb3bc2987", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f99f0bea7102a14b877ea4ceb3bc2987");
            return;
        }
        if (running) {
            running = false;
            tryCount = 0;
            LogUtils.d(TAG + "tryCount is 0");
            if (mCache != null) {
                mCache.closeDB();
            }

            triggerManager.onStop();
            uploadALog(true);
        }
    }


    /**
     * Posts through notifyChange, so it is skipped while a post runs and counts toward tryCount;
     * its true argument becomes post's encrypt flag, while isAutoLocate is false.
     */
    public void onSignalChange() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0a941c7a230c33a0a8bc8777bd8365f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0a941c7a230c33a0a8bc8777bd8365f2");
            return;
        }
        notifyChange(true);
    }

    /**
     * Calls post directly as an encrypted auto-locate, bypassing the posting and tryCount checks
     * in notifyChange; such a post skips the cache and yields null when the holder has no
     * track_points.
     */
    public void onAutoLoc() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f32de05d2dc0d3625485a38a40aa1083", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f32de05d2dc0d3625485a38a40aa1083");
            return;
        }
        post(true, true, false);
    }


    /**
     * Reverse-geo request for the given location that blocks the calling thread on the network
     * call, always with an encrypted body. JSON and I/O errors propagate to the caller. A holder
     * without a location key stops early with a failure report.
     */
    public void onRequestGeo(Location location) throws Exception {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "bdcd4a5f8ea546b7ba805e0e9933e83e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "bdcd4a5f8ea546b7ba805e0e9933e83e");
            return;
        }
        if (pointController == null) {
            pointController = LocatePointController.getInstance();
        }
        JSONObject jsonObject = new JSONObject();
        // The check below tests whether addLocationInfoForLocate put a location key into the
        // request.
        GearsRequestBody.addLocationInfoForLocate(jsonObject, location);
        GearsRequestBody.addResponseSupplement(jsonObject, request_cityid);
        if (!jsonObject.has("location")) {
            SnifferErrorProvider.onRegeoFailed("no location key");
            return;
        }
        String responseString = "";
        Object response = requestLoc(true, mGearsLocatorApi, httpClient, "", jsonObject);
        // Either transport type can come back: a Retrofit reply is read only when it succeeded,
        // while an OkHttp reply body is read whatever its HTTP status.
        if (response != null) {
            if (response instanceof Response) {
                Response<ResponseBody> retroResponse = (Response<ResponseBody>) response;
                if (retroResponse.isSuccessful()) {
                    responseString = retroResponse.body().string();
                }
            } else if (response instanceof okhttp3.Response) {
                responseString = ((okhttp3.Response) response).body().string();
            }
        }

        // An empty body or an unsuccessful Retrofit reply ends here without touching the geo data.
        if (TextUtils.isEmpty(responseString)) {
            return;
        }
        JSONObject jsonRsp = new JSONObject(responseString);
        JSONObject dataJson = null;
        // A missing code reads as -1. Only code 200 together with a data object counts as success;
        // otherwise dataJson stays null and that null is still passed to parseGeoInfos.
        int code = jsonRsp.optInt("code", -1);
        if (code == 200 && jsonRsp.has("data")) {
            dataJson = jsonRsp.getJSONObject("data");
            SnifferErrorProvider.onRegeoSuccess();
        } else {
            SnifferErrorProvider.onRegeoFailed("regeo code error : " + code);
        }
        if (responseBody != null) {
            responseBody.parseGeoInfos(location, dataJson);
        }
        // The geohash is updated from location on every path that reaches this line, success or
        // failure.
        addToGeo(location);
    }

    /**
     * Gate for non-auto posts. Example: with the instant strategy off, three calls that each find
     * posting false raise tryCount to 3 and post three times, and the fourth only logs. With the
     * strategy on, tryCount still grows but never blocks. A call made while posting is true
     * returns without counting.
     */
    private void notifyChange(boolean isAutoLocate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAutoLocate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eddb37e5ebd9f42b5a686367bf64d083", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAutoLocate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eddb37e5ebd9f42b5a686367bf64d083");
            return;
        }
        LogUtils.d("notifyChange time:" + SystemClock.elapsedRealtime());
        if (!isIstantStrategy() && tryCount >= 3) {
            LogUtils.d("trycount:" + tryCount);
        } else {
            if (posting) {
                return;
            }
            tryCount++;
            // Always a non-auto post; isAutoLocate is forwarded as the encrypt flag.
            post(false, isAutoLocate, false);
        }
    }


    /**
     * Starts one locate attempt on a SimpleAsyncTask. isAutoLocate selects the auto-locate
     * behaviour and the autoLoc flag, encrypt selects the encrypted body, and isOnlyCheckCache
     * stops after a cache miss. posting is set before the task starts and is cleared by the early
     * cache returns and by onPostExecute.
     */
    private void post(final boolean isAutoLocate, final boolean encrypt, final boolean isOnlyCheckCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAutoLocate ? (byte) 1 : (byte) 0), new Byte(encrypt ? (byte) 1 : (byte) 0), new Byte(isOnlyCheckCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c6fbacc3ebe1b2a39eaf6124d26e7ff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAutoLocate ? (byte) 1 : (byte) 0), new Byte(encrypt ? (byte) 1 : (byte) 0), new Byte(isOnlyCheckCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c6fbacc3ebe1b2a39eaf6124d26e7ff6");
            return;
        }
        posting = true;

        // autoLoc is a static field shared by all posts, so the value sent is whichever post set
        // it last.
        if (isAutoLocate) {
            GearsRequestBody.UserParam.autoLoc = 1;
        } else {
            GearsRequestBody.UserParam.autoLoc = 0;
        }

        // Records the current time under the GearLocate end tag of the first-locate monitor.
        TimeMonitorContainer.getInstance().getTimeMonitor("locator_first_locate").
                record(new CategoryConstant.GearLocate().endTag(), String.valueOf(System.currentTimeMillis()));
        new SimpleAsyncTask<Location>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Snapshot of cell and Wi-Fi inputs taken in doInBackground and read again in
            // onPostExecute to tag the result and build the cache entry.
            public RequestRecord requestRecord = null;

            // Taken when the task object is created, so ids grow in the order post is called.
            public int id = postId.addAndGet(1);

            @Override
            @SuppressLint("NewApi")
            public Location doInBackground(Void... params) {
                if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "62784e474d9516bc016213e085215c01", 4611686018427387904L)) {
                    return (Location) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "62784e474d9516bc016213e085215c01");
                }
                LogUtils.d("GearsLocator post isAutoLocate" + isAutoLocate);
                TimeMonitorContainer.getInstance().getTimeMonitor("locator_first_locate").
                        record(CategoryConstant.FirstLocate.sGpsLocate.startTag(), String.valueOf(System.currentTimeMillis()));

                // The snapshot is taken first because the cache lookup receives it; the header id
                // is then set to the current time in milliseconds and reqId to this post's id.
                requestRecord = getRequestRecord();
                GearsRequestHeader.UserParam.id = String.valueOf(System.currentTimeMillis());
                GearsRequestHeader.UserParam.reqId = String.valueOf(id);
                Location location = null;
                try {
                    // Only non-auto posts use the cache, and only after the database load has
                    // finished; a lookup error is logged and treated as a miss.
                    if (!isAutoLocate && mCache.isInitDbFinish()) {
                        location = mCache.getValidCachedLocation(requestRecord);
                    }
                } catch (Throwable e) {
                    LogUtils.log(e);
                }
                // Auto-locate posts also start app-list collection.
                if (isAutoLocate) {
                    applistProvider.addAppListAsync();
                }
                // A cache hit returns code 0 and clears posting here, with no network request.
                if (location != null) {
                    LogUtils.d(TAG + "notify Valid Cached");
                    posting = false;
                    return new MtLocation(location, 0);
                }
                // For a cache-only check, a miss ends the task with null.
                if (isOnlyCheckCache) {
                    interruptAsyncTask();
                    posting = false;
                    return null;
                }

                // A missing network is only logged; the request is still tried, and any failure
                // comes back from requestLocation.
                if (!LocationUtils.isNetworkConnected(context)) {
                    LogUtils.d("network unconnected!");
                    Alog.w("GearsLocator", "network unconnected, but still continue networking");
                }

                // Each provider adds its own keys to holder; an exception from the header refresh
                // or from any provider ends the task with code 2 and clears posting.
                JSONObject holder = new JSONObject();
                try {
                    GearsRequestHeader.refreshUserParam();
                    GearsRequestBody.refreshDeviceParam();

                    GearsRequestBody.addDeviceInfoForLocate(holder);
                    pointController.addLastPointsForLocate(holder);
                    pointController.addTrackPointsForLocate(holder);

                    wifiInfoProvider.addWifiInfoForLocate(holder, requestRecord);
                    cellInfoProvider.addCellInfoForLocate(holder);
                    beaconInfoProvider.addBeaconInfoForLocate(holder);
                } catch (Throwable e) {
                    posting = false;
                    LogUtils.log(getClass(), e);
                    Alog.w("GearsLocator", "get parameters exception: " + e.getMessage());
                    LocationUtils.addLocErrorInfo("get parameters exception: " + e.getMessage());
                    return new MtLocation(defaultLocation, 2);
                }
                // An auto-locate without track points sends nothing and yields null.
                if (isAutoLocate && !holder.has("track_points")) {
                    return null;
                }
                // The city supplement is added before the signal check; after it the holder is
                // complete.
                GearsRequestBody.addResponseSupplement(holder, request_cityid);
                // 没有基站和WiFi则立即返回
                if (!checkHolderHasSignal(holder)) {
                    LogUtils.d("error: no hasRadioInfo or hasWifiInfo,so no request");
                    SnifferErrorProvider.appendError("no request", 1);
                    LocationUtils.addLocErrorInfo("no radioInfo and wifiInfo");
                    LocationUtils.recordHolderHasSignal(holder);
                    // Code 1 marks a request that was skipped for lack of signal.
                    return new MtLocation(defaultLocation, 1);
                }
                // Blocking network call on the background thread; requestLocation describes the
                // codes it can yield.
                return requestLocation(encrypt, mGearsLocatorApi, httpClient, "", holder);
            }

            @Override
            public void onPostExecute(Location location) {
                if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "9f7cc3a429d0d98f32353ed5770512c4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "9f7cc3a429d0d98f32353ed5770512c4");
                    return;
                }
                if (LocationUtils.locCorrect(location)) {
                    try {
                        Bundle bundle = location.getExtras();
                        if (bundle == null) {
                            bundle = new Bundle();
                            location.setExtras(bundle);
                        }
                        bundle.putInt("step", 1);
                        bundle.putInt("type", 1);
                        // A result that has no from tag is marked as a post result with the
                        // current time and the Wi-Fi snapshot; a result that already has one keeps
                        // its tags.
                        if (TextUtils.isEmpty(bundle.getString("from"))) {
                            bundle.putString("from", "post");
                            bundle.putLong("time_got_location", System.currentTimeMillis());
                            // The Wi-Fi list is the sorted snapshot, which is null when the
                            // snapshot held no scan results.
                            bundle.putParcelableArrayList("wifiInfo", (ArrayList) requestRecord.getSortedWifiScanResult());
                            bundle.putParcelable("connectWifi", requestRecord.getConnectedWifis());
                        }
                        // trackSmooth runs only on results that passed locCorrect.
                        if (responseBody != null) {
                            responseBody.trackSmooth(location);
                        }
                    } catch (Throwable e) {
                        LogUtils.log(getClass(), e);
                    }
                }
                notifyLocatorMsg(location);

                onMtPostExecute(location, requestRecord, id);
                posting = false;
            }

            @Override
            public void onPostException(Throwable e) {
            }
        }.executeUrgently();

        LogUtils.d("GearsLocator" + " networkType:" + LocationUtils.getNetworkType(context));
    }

    /**
     * Follow-up work after a result has been delivered. The log upload runs for every result;
     * storage runs only for results with a valid latitude and longitude, on LocateThreadPool, so
     * it stays off the thread that runs onPostExecute.
     */
    private void onMtPostExecute(final Location location, final RequestRecord requestRecord, final int postId) {
        if (PatchProxy.isSupport(new Object[]{location, requestRecord, new Integer(postId)}, this, changeQuickRedirect, false, "d17926f7918e1391fa72077ff9116282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location, requestRecord, new Integer(postId)}, this, changeQuickRedirect, false, "d17926f7918e1391fa72077ff9116282");
            return;
        }

        uploadALog(false);

        // Failure results stop here, so they never reach the cache, the geohash or the point
        // store.
        if (!LocationUtils.isValidLatLon(location)) {
            return;
        }

        LocateThreadPool.getInstance().submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ce27685aaf0090c114cdab9f26f0cc5d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ce27685aaf0090c114cdab9f26f0cc5d");
                    return;
                }
                // The stored point takes gpslat, gpslng and fromWhere from the extras, which read
                // as 0.0 or null when a key is missing; with no extras at all, no point is stored.
                Bundle extras = location.getExtras();
                if (extras != null) {
                    pointController.storePoint(new LocatePoint.GearsPoint(location.getTime(), extras
                            .getDouble("gpslat"), extras.getDouble("gpslng"), location
                            .getAccuracy(), extras.getString("fromWhere")));
                }
                // Cache entry for this post: the sorted Wi-Fi snapshot converted through the
                // ScanResult branch of GearsInfo, and the cells as captured.
                GearsInfo info = new GearsInfo(postId, requestRecord.getSortedWifiScanResult(),
                        requestRecord.getCellInfos(), ScanResult.class);
                info.setLocation(location);
                // Cache, geohash and BLE steps run in sequence; an exception in the first two
                // stops the rest, since only uploadBle catches its own errors.
                addToCache(info, requestRecord);
                addToGeo(location);
                uploadBle(location);
            }
        });
    }


    /**
     * Hands the location to the BLE upload manager when one exists (API 18 and up); errors are
     * logged and swallowed.
     */
    private void uploadBle(Location location) {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "835c1bc5b87166f299be230b1046003c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "835c1bc5b87166f299be230b1046003c");
            return;
        }
        try {
            if (biUploadManager != null) {
                biUploadManager.addGearsBlesPoint(location);
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    /**
     * Updates the geohash store from this location; both network results and reverse-geo requests
     * call it.
     */
    private void addToGeo(Location location) {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "db3fe29d2f7a18ef64103ee64645c230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "db3fe29d2f7a18ef64103ee64645c230");
            return;
        }
        GeoController.addGeoHashFromGears(context, location);
    }

    /**
     * Writes info to GearsCache together with the snapshot it came from; post reads that cache
     * through getValidCachedLocation.
     */
    private void addToCache(GearsInfo info, RequestRecord requestRecord) {
        if (PatchProxy.isSupport(new Object[]{info, requestRecord}, this, changeQuickRedirect, false, "d3b4ba4acf71057de5d1e4bb2a013880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, requestRecord}, this, changeQuickRedirect, false, "d3b4ba4acf71057de5d1e4bb2a013880");
            return;
        }
        LogUtils.d("GearsLocator addToCache");
        mCache.updateCache(requestRecord, info);
    }

    /**
     * upload the gears and client locate logs
     */
    private void uploadALog(boolean isLocatorStop) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLocatorStop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a35f7d958621473b934f7814dfd04e28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLocatorStop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a35f7d958621473b934f7814dfd04e28");
            return;
        }
        // Called with false after every post and with true from onStop; a null parser instance
        // skips the upload, and any upload error is only logged.
        try {
            ALogInfoParse instacne = ALogInfoParse.getInstacne();
            if (instacne != null) {
                instacne.uploadGearsLog(isLocatorStop);
                instacne.uploadClientLocLog(isLocatorStop);
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    /**
     * Fetch a location based on the holder information; on failure
     * returns a failed location.
     *
     * @param isEncrypted {@code true} if the request body is encrypted, false otherwise
     * @param service     the retrofit interface
     * @param httpClient  the okhttp client
     * @param op          request operation
     * @param json        holder {@link JSONObject}
     * @return The Location instance returned by the server
     */
    public Location requestLocation(boolean isEncrypted, IGearsLocatorApi service, OkHttpClient httpClient, String op, JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, httpClient, op, json}, this, changeQuickRedirect, false, "444a46da97c9f29a52eefe2bab8bc213", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, httpClient, op, json}, this, changeQuickRedirect, false, "444a46da97c9f29a52eefe2bab8bc213");
        }
        // Result codes: null when requestLoc returned nothing, 10 for a SocketException, 3 for any
        // other send failure, 5 for an unsuccessful Retrofit reply or a failure while reading, and
        // otherwise whatever handleJsonString returns.
        Object response = null;
        try {
            response = requestLoc(isEncrypted, service, httpClient, op, json);
            if (response == null) {
                return null;
            }
        } catch (SocketException e) {
            LogUtils.d(TAG + "http operator Hijack: " + e.getMessage());
            SnifferErrorProvider.appendError("retrofit socketException " + e.getMessage(), 10);
            LocationUtils.addLocErrorInfo("retrofit socketException " + e.getMessage());
            return new MtLocation(defaultLocation, 10);
        } catch (Throwable e) {
            LogUtils.log(e);
            LogUtils.d(TAG + "retrofit request error: " + e.getMessage());
            SnifferErrorProvider.appendError("retrofit request error " + e.getMessage(), 3);
            LocationUtils.addLocErrorInfo("retrofit request error " + e.getMessage());
            return new MtLocation(defaultLocation, 3);
        }
        Location result = null;
        try {
            if (response instanceof Response) { // Retrofit 返回
                Response<ResponseBody> retroResponse = (Response<ResponseBody>) response;
                if (retroResponse.isSuccessful()) {
                    result = onResponseGot(retroResponse);
                } else {
                    LogUtils.d(TAG + "retrofit response failed");
                    SnifferErrorProvider.appendError("retrofit response fail " + retroResponse.message(), 5);
                    LocationUtils.addLocErrorInfo("retrofit response fail " + retroResponse.message());
                    result = new MtLocation(defaultLocation, 5);
                }
            } else if (response instanceof okhttp3.Response) {//Okhttp 返回
                // The OkHttp body is parsed without checking the HTTP status; handleJsonString
                // then judges the JSON code.
                String body = ((okhttp3.Response) response).body().string();
                result = handleJsonString(body);
            }

        } catch (Exception e) {
            result = new MtLocation(defaultLocation, 5);
            LogUtils.log(e);
        }
        return result;
    }
    /**
     * Serializes json once, encrypts it when asked and picks a transport. On API 23 it uses OkHttp
     * with httpClient, or a new default OkHttpClient when only the Retrofit service exists, or
     * returns null when neither exists. On other versions it uses Retrofit when service is set and
     * OkHttp with httpClient otherwise. T is an unchecked cast, so callers test which Response
     * type came back.
     */
    public static <T> T requestLoc(boolean isEncrypted, IGearsLocatorApi service, OkHttpClient httpClient, String op, JSONObject json) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, httpClient, op, json}, null, changeQuickRedirect, true, "6bfd27044fcbca9a6fadc25ca331d6d1", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, httpClient, op, json}, null, changeQuickRedirect, true, "6bfd27044fcbca9a6fadc25ca331d6d1");
        }
        String gearsRequestBody = json.toString();
        LogUtils.d("holder string: " + gearsRequestBody);

        byte[] encryptRequest = null;
        if (isEncrypted) {
            // encryptRequest stays null for plain requests; both senders also fall back to the
            // plain body when encryption yields null.
            encryptRequest = LocationUtils.encryptRequestStrV3(gearsRequestBody);
        }
        // API level 23 always takes the OkHttp path, even when the Retrofit service is available.
        if (Build.VERSION.SDK_INT == 23) {
            if (httpClient != null) {
                return (T) GearsLocatorV3.requestWithOkHttp(isEncrypted, httpClient, json, encryptRequest, op);
            } else if (service != null) { //降级为用默认参数
                return (T) GearsLocatorV3.requestWithOkHttp(isEncrypted, new OkHttpClient(), json, encryptRequest, op);
            } else {
                return null;
            }
        } else {
            if (service != null) {
                return (T) GearsLocatorV3.requestWithRetrofit(isEncrypted, service, json, encryptRequest, op);
            } else {
                return (T) GearsLocatorV3.requestWithOkHttp(isEncrypted, httpClient, json, encryptRequest, op);
            }
        }
    }

    /**
     * Builds a text/plain body from either the plain JSON bytes or the encrypted bytes and calls
     * sendWithPlain or sendWithGzipped to match. execute blocks until a reply or failure, and
     * exceptions propagate to requestLoc's caller.
     */
    private static Response requestWithRetrofit(boolean isEncrypted, IGearsLocatorApi service, JSONObject json, byte[] encryptRequest, String op) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, json, encryptRequest, op}, null, changeQuickRedirect, true, "a0d53b19f1f98937877064b618c6811a", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), service, json, encryptRequest, op}, null, changeQuickRedirect, true, "a0d53b19f1f98937877064b618c6811a");
        }
        String gearsRequestBody = json.toString();
        long s = System.currentTimeMillis();
        Call<ResponseBody> call;
        if (!isEncrypted || encryptRequest == null) {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            call = service.sendWithPlain(RequestBodyBuilder.build(gearsRequestBody.getBytes(), "text/plain"));
        } else {
            call = service.sendWithGzipped(RequestBodyBuilder.build(encryptRequest, "text/plain"));
        }
        long ts = System.currentTimeMillis();
        Response<ResponseBody> execute = call.execute();
        long te = System.currentTimeMillis();
        // The cost tag gets the time since s, which includes building the call; the network time
        // counts only execute.
        TimeMonitorContainer.getInstance().getTimeMonitor("locator_first_locate").
                record(new CategoryConstant.GearLocate().costTag(), String.valueOf(te - s));
        ModuleTimeProvider.getInstance().notifyResult("type_network_time", te - ts);
        return execute;
    }

    /**
     * Posts an application/json body to the locate endpoint and blocks in execute. The encrypted
     * variant adds the X-Request-Encrypt: 1 and Content-Encoding: gzip headers, and both variants
     * add user info through GearsRequestHeader.
     */
    private static okhttp3.Response requestWithOkHttp(boolean isEncrypted, OkHttpClient httpClient, JSONObject json, byte[] encryptRequest, String op) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), httpClient, json, encryptRequest, op}, null, changeQuickRedirect, true, "b4b68417a8dc9b6330bfc7014c0ed013", 4611686018427387904L)) {
            return (okhttp3.Response) PatchProxy.accessDispatch(new Object[]{new Byte(isEncrypted ? (byte) 1 : (byte) 0), httpClient, json, encryptRequest, op}, null, changeQuickRedirect, true, "b4b68417a8dc9b6330bfc7014c0ed013");
        }
        okhttp3.Response response;
        long s = System.currentTimeMillis();
        Request request;
        // A null encryptRequest sends the plain JSON even when isEncrypted is true, without the
        // encryption headers.
        if (!isEncrypted || encryptRequest == null) {
            MediaType mediaType = MediaType.parse("application/json");
            Request.Builder builder = new okhttp3.Request.Builder()
                    .url("https://locate-api.example/locate/v3/sdk/loc")
                    .post(okhttp3.RequestBody.create(mediaType, json.toString()));
            GearsRequestHeader.addUserInfoInRequestBuilder(builder);
            request = builder.build();
        } else {
            MediaType mediaType = MediaType.parse("application/json");
            Request.Builder builder = new okhttp3.Request.Builder()
                    .url("https://locate-api.example/locate/v3/sdk/loc")
                    .post(okhttp3.RequestBody.create(mediaType, encryptRequest))
                    .addHeader("X-Request-Encrypt", "1")
                    .addHeader("Content-Encoding", "gzip");
            GearsRequestHeader.addUserInfoInRequestBuilder(builder);
            request = builder.build();
        }
        long ts = System.currentTimeMillis();
        response = httpClient.newCall(request).execute();
        long te = System.currentTimeMillis();
        // Here the cost is measured from s to the moment of recording, just after execute returns.
        TimeMonitorContainer.getInstance().getTimeMonitor("locator_first_locate").
                record(new CategoryConstant.GearLocate().costTag(), String.valueOf(System.currentTimeMillis() - s));
        ModuleTimeProvider.getInstance().notifyResult("type_network_time", te - ts);
        return response;
    }

    /**
     * 对Gears的response进行json解析, 生成Location
     */
    private Location handleJsonString(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fc45caea592ce1babbffb7919f953046", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fc45caea592ce1babbffb7919f953046");
        }
        // Maps a reply body to a result. A code other than 200 gives 5 after markErrorInfo, a
        // missing data object gives 5, and 200 with data gives code 0 with the parsed location. A
        // missing or non-integer code or malformed JSON lands in the JSONException branch with
        // code 4; any other throwable gives 7.
        try {
            LogUtils.d("response str is: " + str);
            long time = System.currentTimeMillis();
            JSONObject json = new JSONObject(str);
            int statusCode = json.getInt("code");
            if (statusCode != 200) { // StatusCode 服务返回异常码
                SnifferErrorProvider.appendError("server error or auth failed" + "statusCode: " + statusCode, 5);
                LocationUtils.markErrorInfo(json);
                return new MtLocation(defaultLocation, 5);
            }
            JSONObject data = json.has("data") ? json.getJSONObject("data") : null;
            if (data == null) {
                SnifferErrorProvider.appendError("data is null" + "statusCode: " + statusCode, 5);
                return new MtLocation(defaultLocation, 5);
            }
            Location loc = null;
            // A JSONException here is reported and not rethrown; loc stays null only when the
            // location key is absent, responseBody is null or getJSONObject fails.
            try {
                if (data.has("location") && responseBody != null) {
                    JSONObject locJson = data.getJSONObject("location");
                    loc = new Location("gears");
                    responseBody.parseLocation(loc, locJson);
                }
            } catch (JSONException e) {
                SnifferErrorProvider.appendError("parse serve location exception : " + e.getMessage());
                LogUtils.log(e);
            }
            if (loc != null && responseBody != null ) {
                responseBody.parseGeoInfos(loc, data);
                responseBody.parseRealTime(loc, data);
            }
            if (statusCode == 200) {
                // Parse time is measured from the start of the try and reported as the JSON parse
                // time.
                long delay = System.currentTimeMillis() - time;
                ModuleTimeProvider.getInstance().notifyResult("type_json_parse_time", delay);
                return new MtLocation(loc, 0);
            }
        } catch (JSONException e) {
            LogUtils.d("Gears Locator handle response JsonException : " + e.getMessage());
            SnifferErrorProvider.appendError("handle response JsonException" + e.getMessage() + str, 4);
            // The body is parsed again for an error object. Example: {"error":{"code":400}} has no
            // code key, so getInt throws, this branch clears posting and sends DECODE_ERROR, and
            // the result is code 4. posting is cleared first because the notifyChange call this
            // triggers returns early while it is set.
            try {
                JSONObject json = new JSONObject(str);
                JSONObject error = json.getJSONObject("error");
                int code = error.getInt("code");
                if (code == 400) {
                    Alog.w("GearsLocator", "decode error response:" + str);
                    posting = false;
                    myHandler.sendEmptyMessage(DECODE_ERROR);
                }
            } catch (Exception e2) {
                Alog.w("GearsLocator", "handle response exception: " + e2.getMessage());
                LogUtils.d("Gears handle JSONException exception: " + e2.getMessage() + "response:" + str);
            }
            return new MtLocation(defaultLocation, 4);
        } catch (Throwable e) {
            LogUtils.d("Gears Locator handle response exception " + e.getMessage());
            SnifferErrorProvider.appendError("handle response error" + e.getMessage() + str, 7);
            return new MtLocation(defaultLocation, 7);
        }
        Alog.w("GearsLocator", "server error" + "response:" + str);
        return new MtLocation(defaultLocation, 5);
    }


    /**
     * A null holder also counts as having no signal.
     */
    private boolean checkHolderHasSignal(JSONObject holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "97726156a21ca758c351821b98cb0aff", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "97726156a21ca758c351821b98cb0aff");
        }

        // return false if no radio and wifi info
        return holder != null && (holder.has("wifi_towers") || holder.has("cell_towers"));
    }

    /**
     * Reads the whole Retrofit body as a string and parses it with handleJsonString; a read
     * failure propagates to requestLocation, which turns it into code 5.
     */
    private Location onResponseGot(Response<ResponseBody> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "94a11952450bc43e70173d5e465d807b", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "94a11952450bc43e70173d5e465d807b");
        }
        ResponseBody body = response.body();
        String jsonString = body.string();
        return handleJsonString(jsonString);
    }

    /**
     * A missing or empty stored uuid is replaced by a random UUID written asynchronously with
     * apply; a failure to generate or save it is logged and reported as code 8.
     */
    private void initUUid(SharedPreferences sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false, "cb5e222c8a7e23d8a56a87fc40956ab5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false, "cb5e222c8a7e23d8a56a87fc40956ab5");
            return;
        }
        // put uuid if has not been put
        String uuid = sp.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            try {
                uuid = UUID.randomUUID().toString();
                LogUtils.d("uuid has been generated: " + uuid);
                sp.edit().putString("uuid", uuid).apply();
            } catch (Exception e) {
                LogUtils.log(getClass(), e);
                notifyLocatorMsg(new MtLocation(defaultLocation, 8));
            }
        }
    }

    /**
     * Holds the locator weakly so queued messages do not keep it alive; once it has been
     * collected, messages are dropped. Only DECODE_ERROR is acted on, by calling
     * notifyChange(false) on the handler's thread, subject to the usual posting and tryCount
     * checks.
     */
    static class GearHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<GearsLocatorV3> gearsLocatorWeakReference;

        public GearHandler(GearsLocatorV3 locator) {
            if (PatchProxy.isSupport(new Object[]{locator}, this, changeQuickRedirect, false, "ba85620f6d08ec025c5ba87e99b516cf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{locator}, this, changeQuickRedirect, false, "ba85620f6d08ec025c5ba87e99b516cf");
                return;
            }
            gearsLocatorWeakReference = new WeakReference<>(locator);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "da76f39cd5a8cec0f67301281406db5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "da76f39cd5a8cec0f67301281406db5b");
                return;
            }
            super.handleMessage(msg);
            final GearsLocatorV3 locator = gearsLocatorWeakReference.get();
            if (locator == null) {
                LogUtils.d(TAG + "is null");
                return;
            }
            if ((msg.what == DECODE_ERROR)) {
                locator.notifyChange(false);
                LogUtils.d("decode error notifyChange");
            }
        }
    }


    /**
     * 每次采样Gears需要的数据
     */
    public static class GearsInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 本次收集数据对应的post的ID
         */
        public int postId;

        /**
         * GearsInfo stores Wi-Fi as these four-field copies rather than as platform ScanResult
         * objects.
         */
        public static class MyScanResult {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String SSID;
            public String BSSID;
            public int level;
            public int frequency;

            public MyScanResult(String SSID, String BSSID, int level, int frequency) {
                if (PatchProxy.isSupport(new Object[]{SSID, BSSID, new Integer(level), new Integer(frequency)}, this, changeQuickRedirect, false, "01808b4e6de760d01f0772db344f14e1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{SSID, BSSID, new Integer(level), new Integer(frequency)}, this, changeQuickRedirect, false, "01808b4e6de760d01f0772db344f14e1");
                    return;
                }
                this.SSID = SSID;
                this.BSSID = BSSID;
                this.level = level;
                this.frequency = frequency;
            }
        }

        /**
         * Always non-null after the constructor and holds copies.
         */
        public List<MyScanResult> wifi;
        /**
         * The caller's list itself, not a copy.
         */
        public List<CellInfo> cell;
        public Location location;

        public void setLocation(Location location) {
            this.location = location;
        }

        public Location getLocation(){
            return this.location;
        }

        public int getPostId() {
            return postId;
        }

        /**
         * @param sampleId 本次采样数据对应的post的id
         */
        public <T> GearsInfo(int sampleId, List<T> scanResult, List<CellInfo> cellInfo, Class clazz) {
            if (PatchProxy.isSupport(new Object[]{new Integer(sampleId), scanResult, cellInfo, clazz}, this, changeQuickRedirect, false, "57363e4968fb7dcab007b6334c118eba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(sampleId), scanResult, cellInfo, clazz}, this, changeQuickRedirect, false, "57363e4968fb7dcab007b6334c118eba");
                return;
            }
            // clazz says what scanResult holds: ScanResult items are copied with the SSID from
            // WifiUtils.getRightSsid, MyScanResult items are copied field by field, and any other
            // class or a null list leaves wifi empty.
            this.postId = sampleId;
            this.wifi = new ArrayList<>();
            if (ScanResult.class == clazz && null != scanResult) {
                for (T x : scanResult) {
                    String SSID = WifiUtils.getRightSsid(((ScanResult) x));
                    MyScanResult newRes = new MyScanResult(SSID, ((ScanResult) x).BSSID, ((ScanResult) x).level, ((ScanResult) x).frequency);
                    this.wifi.add(newRes);
                }
            }
            if (MyScanResult.class == clazz && null != scanResult) {
                for (T x : scanResult) {
                    MyScanResult res = (MyScanResult) x;
                    MyScanResult newRes = new MyScanResult(res.SSID, res.BSSID, res.level, res.frequency);
                    this.wifi.add(newRes);
                }
            }
            this.cell = cellInfo;
        }

        /**
         * Replaces wifi with copies of the given results, taking SSID as stored in ScanResult
         * instead of through getRightSsid; a null list throws NullPointerException.
         */
        public void setWifi(List<ScanResult> wifi) {
            if (PatchProxy.isSupport(new Object[]{wifi}, this, changeQuickRedirect, false, "7cbdf3c8db5423dca2facb76aa130976", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{wifi}, this, changeQuickRedirect, false, "7cbdf3c8db5423dca2facb76aa130976");
                return;
            }
            ArrayList<MyScanResult> newListRes = new ArrayList<>();
            for (ScanResult res : wifi) {
                MyScanResult item = new MyScanResult(res.SSID, res.BSSID, res.level, res.frequency);
                newListRes.add(item);
            }
            this.wifi = newListRes;
        }

        public List<MyScanResult> getWifi() {
            return this.wifi;
        }

        public List<CellInfo> getCell() {
            return this.cell;
        }

    }

    /**
     * Snapshots the current cell list, Wi-Fi scan, MCC/MNC, connected Wi-Fi and connection state.
     * Each read sits in its own try, so a failing provider leaves only its own field at the
     * default (null or false) and the others are still filled.
     */
    public RequestRecord getRequestRecord() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "97286eba5b1f1b23b3b58b81784b591a", 4611686018427387904L)) {
            return (RequestRecord) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "97286eba5b1f1b23b3b58b81784b591a");
        }
        RequestRecord requestRecord = new RequestRecord();
        try {
            requestRecord.cellInfos = cellInfoProvider.getCellInfos();
        } catch (Throwable e) {
            LogUtils.log(e);
        }
        try {
            requestRecord.rawWifiScanResult = wifiInfoProvider.getWifiInfos();
            // A null scan list throws NullPointerException at this size check, which the catch
            // below logs; the empty case is only logged.
            if (requestRecord.rawWifiScanResult.size() == 0) {
                LogUtils.d(TAG + "requestRecord.rawWifiScanResult.size() == 0");
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
        try {
            requestRecord.mccmnc = cellInfoProvider.getMccMnc();
        } catch (Throwable e) {
            LogUtils.log(e);
        }

        try {
            requestRecord.connectedWifis = wifiInfoProvider.getConnectedWifiInfo();
        } catch (Throwable e) {
            LogUtils.log(e);
        }


        try {
            requestRecord.isWifiConnected = wifiInfoProvider.wifiConnected();
        } catch (Throwable e) {
            LogUtils.log(e);
        }

        return requestRecord;
    }

    /**
     * Per-post snapshot of signal inputs, filled by getRequestRecord and read again in
     * onPostExecute and onMtPostExecute.
     */
    public static class RequestRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ScanResult> rawWifiScanResult;
        public List<CellInfo> cellInfos;
        // String[] {mcc, mnc}
        public String[] mccmnc;
        // 排序后的Wifis
        public List<ScanResult> sortedWifiScanResult;
        // 点亮的Wifis
        public WifiInfo connectedWifis;
        //当前是否连接有wifi
        public boolean isWifiConnected;

        /**
         * Returns a copy made under the class-wide lock it shares with setRawWifiScanResult;
         * rawWifiScanResult must be non-null or the copy throws. getRequestRecord writes the field
         * directly, outside this lock.
         */
        public List<ScanResult> getRawWifiScanResult() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f27e9d57b0a4630994fd14d32e29329f", 4611686018427387904L)) {
                return (List<ScanResult>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f27e9d57b0a4630994fd14d32e29329f");
            }
            synchronized (RequestRecord.class) {
                return new ArrayList<>(rawWifiScanResult);
            }
        }

        public void setRawWifiScanResult(List<ScanResult> rawWifiScanResult) {
            if (PatchProxy.isSupport(new Object[]{rawWifiScanResult}, this, changeQuickRedirect, false, "93ed7ff0aff84c82eaf5b61df2465321", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{rawWifiScanResult}, this, changeQuickRedirect, false, "93ed7ff0aff84c82eaf5b61df2465321");
                return;
            }
            synchronized (RequestRecord.class) {
                this.rawWifiScanResult = new ArrayList<>(rawWifiScanResult);
            }
        }

        public List<CellInfo> getCellInfos() {
            return cellInfos;
        }

        public String[] getMccmnc() {
            return mccmnc;
        }

        /**
         * Sorts once and keeps the result. While the raw list is null or empty nothing is stored,
         * so each call returns null and tries again; changes to rawWifiScanResult after the first
         * sort are not reflected.
         */
        public List<ScanResult> getSortedWifiScanResult() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "238b260f0749d7968d28624d9ab3aeae", 4611686018427387904L)) {
                return (List<ScanResult>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "238b260f0749d7968d28624d9ab3aeae");
            }
            if (sortedWifiScanResult != null) {
                return sortedWifiScanResult;
            }
            if (rawWifiScanResult != null && !rawWifiScanResult.isEmpty()) {
                sortedWifiScanResult = WifiInfoProviderV3.getSortedWifis(rawWifiScanResult);
            }
            return sortedWifiScanResult;
        }

        public WifiInfo getConnectedWifis() {
            return connectedWifis;
        }

        public boolean isWifiConnected() {
            return isWifiConnected;
        }
    }
}
