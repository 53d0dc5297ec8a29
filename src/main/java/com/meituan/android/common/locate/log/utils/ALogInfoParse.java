/*
 * Gathers location-related log text, throttles or batches it, and writes it out through Alog.
 * distributeLogInfo routes each entry by tag. Config-center and client-option entries are written
 * directly, but only when timestamps kept in SharedPreferences show the matching interval has
 * passed. Gears and client-location text is appended to StringBuilder buffers, and the upload
 * methods flush those buffers once they are long enough or when forced. wClientLocation groups
 * reported points by coordinate in clientLocMap and, after enough points, feeds a summary back
 * through distributeLogInfo; the buffers, map and counter live on one lazily created instance.
 */
package com.meituan.android.common.locate.log.utils;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.log.ALogStrategy;
import com.meituan.android.common.locate.log.Alog;
import com.meituan.android.common.locate.provider.ApplicationInfos;
import com.meituan.android.common.locate.provider.ContextProvider;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.MTDateUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ALogInfoParse {

    public static final String TAG = "ALogInfoParse ";
    /**
     * Holds the gears entries as a month-day timestamp followed by '|'-separated messages; it is
     * emptied after each upload.
     */
    public StringBuilder strGearsLog;
    /**
     * Uses the same layout as strGearsLog. It receives summaries of clientLocMap and is emptied,
     * together with the map and counter, after each upload.
     */
    public StringBuilder strClientLocationLog;
    /**
     * Must be volatile for the double-checked locking in getInstacne, so no thread can see a
     * partly built instance.
     */
    public static volatile ALogInfoParse sInstacne;
    /**
     * Allows at most eight fraction digits and drops trailing zeros, so 39.90000000 formats as
     * "39.9". Points that agree to eight places therefore share one map key.
     */
    public DecimalFormat decimalF = new DecimalFormat("#.########");
    /**
     * Counts every point added since the last flush, including repeats at a coordinate that is
     * already in the map.
     */
    public volatile int uploadPointNum = 0;
    /**
     * Maps a key of "lat lng" to a '|'-joined list of "from time" strings.
     */
    public HashMap<String, String> clientLocMap;
    /**
     * Stores the last-store timestamps and app version that the throttling checks read.
     */
    public SharedPreferences sp;

    public ALogInfoParse() {
        sp = ConfigCenter.getSharePreference();
        strGearsLog = new StringBuilder();
        strClientLocationLog = new StringBuilder();
        clientLocMap = new HashMap<>();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ALogInfoParse getInstacne() {
        if (sInstacne == null) {
            synchronized (ALogInfoParse.class) {
                if (sInstacne == null) {
                    sInstacne = new ALogInfoParse();
                }
            }
        }
        return sInstacne;
    }

    /**
     * Parsers are called on the singleton, not on this. Tags without a case are written to Alog at
     * once, with no buffering or throttling.
     */
    public synchronized void distributeLogInfo(String iTag, String iLogInfo) {
        switch (iTag) {
            case "ConfigCenterLocate":
            case "ConfigCenterCollecter":
                getInstacne().parseConfigCenterInfo(iTag, iLogInfo);
                break;
            case "ClientOption":
                getInstacne().parseClientOption(iTag, iLogInfo);
                break;
            case "GearsLocator":
                getInstacne().parseGearsLocatorInfo(iLogInfo);
                break;
            case "ClientLocation":
                getInstacne().parseClientLocInfo(iLogInfo);
                break;
            default:
                Alog.wLogInfo(iTag, iLogInfo);
                break;
        }

    }

    /**
     * Writes the option at most once per MTDateUtils.isSameWeek period for each app version; a
     * change of version or week allows another write.
     */
    private void parseClientOption(String iTag, String iLogInfo) {
        if (TextUtils.isEmpty(iTag) || TextUtils.isEmpty(iLogInfo)) {
            LogUtils.d(TAG + "client option tag or loginfo is empty return");
            return;
        }
        String appVersion = "";
        ApplicationInfos appInfo = ApplicationInfos.getInstance(ContextProvider.getContext());
        if (appInfo != null) {
            appVersion = appInfo.platformVersion;
        }

        // Because the default is the current version, a missing stored version counts as
        // unchanged, and on the first run only the time check decides.
        String lastStoredVersion = sp.getString("last_store_clientoption_appver", appVersion);
        long lastStoredTime = sp.getLong("last_store_clientoption_time", 0);
        long currentTime = System.currentTimeMillis();

        if (MTDateUtils.isSameWeek(lastStoredTime, currentTime) && TextUtils.equals(appVersion, lastStoredVersion) ) {
            LogUtils.d(TAG+ "client option have been stored return");
            return;
        } else {
            // The time and version are saved before writing, so later calls in the same week with
            // the same version return early.
            sp.edit().putLong("last_store_clientoption_time", currentTime).putString("last_store_clientoption_appver", appVersion).apply();
            Alog.wLogInfo("ClientOption", iLogInfo);
            LogUtils.d(TAG + "client option is stored");
        }
    }

    /**
     * Returns true, and records now as the store time, when the caller should store the app list.
     * It returns false for empty input or when intervalOK accepts the last store time within a
     * window of cInfoMinStoInterval days.
     */
    public boolean parseAppList(String iTag, String iLogInfo) {
        if (TextUtils.isEmpty(iTag) || TextUtils.isEmpty(iLogInfo)) {
            LogUtils.d(iTag + "applist tag or loginfo is empty return");
            return false;
        }
        long lastStoredTime = sp.getLong("last_store_applist", 0);
        long currentTime = System.currentTimeMillis();
        boolean _24HourBoo = MTDateUtils.intervalOK(lastStoredTime, currentTime,
                ALogStrategy.cInfoMinStoInterval * 24 * 60 * 60 * 1000L);
        if (_24HourBoo) {
            LogUtils.d(TAG + "applist have been stored return");
            return false;
        } else {
            sp.edit().putLong("last_store_applist", currentTime).apply();
            LogUtils.d(TAG + "applist is stored");
            return true;
        }
    }

    /**
     * A null location throws on getExtras; the catch only logs it, so the point is dropped.
     */
    public synchronized void wClientLocation(String iTag, Location location) {
        if (clientLocMap == null) {
            return;
        }
        StringBuilder mMessage = new StringBuilder();
        try {
            String from = null;
            String timeStamp = null;
            Bundle extras = location.getExtras();
            // Without extras, both parts stay null, and the concatenation below yields "null
            // null".
            if (extras != null) {
                from = extras.getString("from");
                timeStamp = MTDateUtils.mMS.format(location.getTime());
            }
            // For example, latitude 39.9 and longitude 116.4 give the key "39.9 116.4".
            String latlngStr = decimalF.format(location.getLatitude()) + " " + decimalF.format(location.getLongitude());
            String str = from + " " + timeStamp;
            String existStr = clientLocMap.get(latlngStr);
            if (clientLocMap.containsKey(latlngStr) && !TextUtils.isEmpty(existStr)) {
                // An existing value "a t1" becomes "a t1|b t2", so one coordinate keeps every
                // report.
                mMessage.append(existStr).append("|").append(str);
                clientLocMap.put(latlngStr, mMessage.toString());
            } else {
                clientLocMap.put(latlngStr, str);
            }
            uploadPointNum++;
            // Flushes once there are more than 5 distinct coordinates or more than 10 points in
            // total. The map and counter are cleared once their summary has been passed on.
            if (clientLocMap.size() > 5 || uploadPointNum > 10) {
                String formatStr = buildClientLocInfo();
                // This re-enters distributeLogInfo on the same thread, which the reentrant monitor
                // allows. With the tag "ClientLocation", the summary lands in strClientLocationLog
                // and may trigger an upload at once.
                distributeLogInfo(iTag, formatStr);
                clientLocMap.clear();
                uploadPointNum = 0;
            }
        } catch (Throwable throwable) {
            LogUtils.log(throwable);
        }
    }

    /**
     * Each entry adds "|lat lng values", so a single entry gives "|39.9 116.4 a t1|b t2". An empty
     * map gives "", which appendLogMessage ignores.
     */
    private String buildClientLocInfo() {
        StringBuilder mMessage = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : clientLocMap.entrySet()) {
                mMessage.append("|").append(entry.getKey()).append(" ").append(entry.getValue());
            }
        } catch (Throwable throwable) {
            LogUtils.log(throwable);
        }
        LogUtils.d(TAG + mMessage.toString());
        return mMessage.toString();
    }

    private void parseClientLocInfo(String iLogInfo) {
        if (strClientLocationLog == null || TextUtils.isEmpty(iLogInfo)) {
            return;
        }

        appendLogMessage(strClientLocationLog, iLogInfo);
        // Tries a non-forced upload, so a buffer that has just crossed minLengthAlogInfo is sent
        // straight away.
        uploadClientLocLog(false);
    }

    /**
     * A non-forced upload sends only once the buffer reaches ALogStrategy.minLengthAlogInfo
     * characters.
     */
    public synchronized void uploadClientLocLog(boolean isForceUpload) {
        if (!isForceUpload) {
            if (strClientLocationLog.length() < ALogStrategy.minLengthAlogInfo) {
                LogUtils.d(TAG + "client str too short return");
                return;
            }
        }

        // A forced upload ignores the length check. It sends only if points or buffered text are
        // pending, and folds the map summary into the buffer first.
        if (isForceUpload) {
            if (clientLocMap.size() <= 0 && strClientLocationLog.length() == 0) {
                LogUtils.d(TAG + "client location no need report");
                return;
            }
            String str = buildClientLocInfo();
            appendLogMessage(strClientLocationLog, str);
            LogUtils.d(TAG + "force uoload client location");
        }
        // After the write, resetstrLogInfo clears the buffer, the point map and the counter.
        uploadALogInfo("ClientLocation");
    }

    /**
     * Only buffers the text; nothing is sent until uploadGearsLog is called.
     */
    private void parseGearsLocatorInfo(String iLogInfo) {
        if (strGearsLog == null || TextUtils.isEmpty(iLogInfo)) {
            return;
        }
        appendLogMessage(strGearsLog, iLogInfo);
    }

    /**
     * A forced upload still needs at least 12 characters in the buffer, while a normal upload
     * needs minLengthAlogInfo.
     */
    public synchronized void uploadGearsLog(boolean isForceUpload) {
        if (isForceUpload) {
            if (strGearsLog.length() < 12) {
                LogUtils.d(TAG + "gears info length < 12");
                return;
            }
        } else if (strGearsLog.length() < ALogStrategy.minLengthAlogInfo) {
            LogUtils.d(TAG + "gears info too short return");
            return;
        }
        uploadALogInfo("GearsLocator");
    }

    /**
     * Writes the matching buffer under a fixed tag and then resets it. Any other tag does nothing.
     */
    private void uploadALogInfo(String iTag) {
        switch (iTag) {
            case "ClientLocation":
                Alog.wLogInfo("ClientLocation", strClientLocationLog.toString());
                LogUtils.d(TAG + "upload client loc : " + strClientLocationLog.toString());
                resetstrLogInfo("ClientLocation");
                break;
            case "GearsLocator":
                Alog.wLogInfo("GearsLocator", strGearsLog.toString());
                LogUtils.d(TAG + "upload gears into : " + strGearsLog.toString());
                resetstrLogInfo("GearsLocator");
                break;
        }
    }

    /**
     * Empty messages are skipped, so a buffer never holds a bare timestamp. An empty buffer given
     * "abc" becomes "<time>|abc".
     */
    private void appendLogMessage(StringBuilder iLog, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (iLog.length() == 0) {
            iLog.append(MTDateUtils.mMonthDayHMS.format(System.currentTimeMillis()));
        }
        iLog.append("|").append(message);
    }

    /**
     * Returns early only when both the locate and collecter checks pass, whatever the tag.
     * Otherwise it updates the timestamp for the tag when that tag's check failed, and then writes
     * the filtered JSON. For example, if only the collecter check fails, a ConfigCenterLocate
     * entry is still written but its timestamp is left as it was.
     */
    private void parseConfigCenterInfo(String iTag, String iLogInfo) {
        if (sp == null || TextUtils.isEmpty(iTag) || TextUtils.isEmpty(iLogInfo)) {
            return;
        }

        long lastStoreLocationCfgTime = sp.getLong("last_store_loc_cof", 0);
        long lastStoreCollCfgTime = sp.getLong("last_store_coll_cof", 0);
        long lastStoreTrackCfgTime = sp.getLong("last_store_track_cof", 0);

        long currentTime = System.currentTimeMillis();
        boolean _24HourBoo1 = MTDateUtils.intervalOK(lastStoreLocationCfgTime, currentTime,
                ALogStrategy.cInfoMinStoInterval * 24 * 60 * 60 * 1000L);

        boolean _24HourBoo2 = MTDateUtils
                .intervalOK(lastStoreCollCfgTime,
                        currentTime, ALogStrategy.cInfoMinStoInterval * 24 * 60 * 60 * 1000L);
        boolean _24HourBoo3 = MTDateUtils
                .intervalOK(lastStoreTrackCfgTime,
                        currentTime, ALogStrategy.cInfoMinStoInterval * 24 * 60 * 60 * 1000L);

        if (_24HourBoo1 && _24HourBoo2) {
            LogUtils.d(TAG + "Configuration info has been stored return");
            return;
        } else {
            if (!_24HourBoo1 && "ConfigCenterLocate".equals(iTag)) {
                sp.edit().putLong("last_store_loc_cof", currentTime).apply();
            }

            if (!_24HourBoo2 && "ConfigCenterCollecter".equals(iTag)) {
                sp.edit().putLong("last_store_coll_cof", currentTime).apply();
            }

            if (!_24HourBoo3 && "ConfigCenterTrack".equals(iTag)) {
                sp.edit().putLong("last_store_track_cof", currentTime).apply();
            }
            String formatedInfo = filterLog(iLogInfo);
            Alog.wLogInfo("ConfigCenter", formatedInfo);
            LogUtils.d(TAG + "Configuration info is stored");
        }
    }


    private void resetstrLogInfo(String iTag) {
        switch (iTag) {
            case "ClientLocation":
                strClientLocationLog.setLength(0);
                // setLength(0) keeps the old capacity, and trimToSize then lets a large buffer's
                // storage be freed.
                strClientLocationLog.trimToSize();
                clientLocMap.clear();
                uploadPointNum = 0;
                break;
            case "GearsLocator":
                strGearsLog.setLength(0);
                strGearsLog.trimToSize();
                break;
        }
    }

    /**
     * Drops the listed keys before logging; removing a key that is absent has no effect.
     */
    private String filterLog(String iLogInfo) {
        String formatedInfo = iLogInfo;
        try {
            JSONObject jsonObject = new JSONObject(iLogInfo);
            jsonObject.remove("application_key");
            jsonObject.remove("repo_url_new");
            jsonObject.remove("enable_megrez_1");
            jsonObject.remove("useOffline");
            jsonObject.remove("enable");
            jsonObject.remove("update_time");
            jsonObject.remove("enable_subprocess_megrez");
            jsonObject.remove("assist_loc_channel");
            jsonObject.remove("ble_enable_name");
            // JSONObject.toString gives compact output, and its key order may differ from the
            // input.
            formatedInfo = jsonObject.toString();
            LogUtils.d(TAG + "alog received this message : " + formatedInfo);
        } catch (Throwable e) {
            // not valid JSON: keep the original text
        }
        return formatedInfo;
    }

}
