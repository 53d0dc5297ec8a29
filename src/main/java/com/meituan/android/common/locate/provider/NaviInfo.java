/*
 * Buffers GPS fixes, each with optional sensor data, as `NaviGpsInfo` entries and turns the newest
 * unreported ones into a JSON array for reporting. The caller passes the list length and two
 * counters. The gap between the counters is how many entries at the end of the list have not been
 * reported. The counters are only read here, never advanced.
 */
package com.meituan.android.common.locate.provider;

import android.location.Location;

import com.meituan.android.common.locate.util.LogUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class NaviInfo {
    public final static String TAG = "NaviInfo ";
    public int ver;
    public List<NaviGpsInfo> naviGpsInfoList;

    public NaviInfo() {
        this.ver = 1;
        naviGpsInfoList = new LinkedList<>();
    }

    public synchronized JSONArray getNaviInfoJson( int currentLength, AtomicLong nextCreateId, AtomicLong nextReportId) {
        JSONArray jsonArray = new JSONArray();

        try {
            // Takes the last (`nextCreateId` - `nextReportId`) entries. For example, length 10,
            // `nextCreateId` 57 and `nextReportId` 54 give start 7, so entries 7, 8 and 9 are
            // serialized.
            int start = currentLength - (int)(nextCreateId.longValue() - nextReportId.longValue());
            int end = currentLength;
            LogUtils.d(TAG + "length " + currentLength + " nextCreateId " + nextCreateId.longValue()
                    + " nextReportId " + nextReportId.longValue());
            for (int index = start; index < end; index++) {
                // Each entry has its own try, so one failing entry is logged and skipped without
                // dropping the rest of the array.
                try {
                    NaviGpsInfo naviInfo = naviGpsInfoList.get(index);
                    JSONObject naviJsonObject = new JSONObject();
                    naviJsonObject.put("lat", naviInfo.lat);
                    naviJsonObject.put("lon", naviInfo.lon);
                    naviJsonObject.put("accuracy", naviInfo.accuracy);
                    naviJsonObject.put("speed", naviInfo.speed);
                    naviJsonObject.put("bearing", naviInfo.bearing);
                    naviJsonObject.put("altitude", naviInfo.altitude);
                    naviJsonObject.put("clientTime", naviInfo.clientTime);
                    naviJsonObject.put("serverTime", "");
                    if (naviInfo.sensorDataModel != null) {
                        // `putOpt` leaves out the key when `getJsonObj` returns null.
                        naviJsonObject.putOpt("sensorData", naviInfo.sensorDataModel.getJsonObj());
                    }
                    jsonArray.put(naviJsonObject);
                } catch (Exception e) {
                    LogUtils.d(TAG + "getNaviInfoJson add array failed " + e.getMessage());
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG + "getNaviInfoJson failed " + e.getMessage());
        }

        return jsonArray;
    }

    public static class NaviGpsInfo {
        public long id;
        public double lat;
        public double lon;
        public float accuracy;
        public float speed;
        public float bearing;
        public double altitude;
        public long clientTime;
        public SensorInfoProvider.SensorDataModel sensorDataModel;

        /**
         * Copies the location's values when it is built, so later changes to that `Location`
         * object do not affect the entry. The sensor model is kept by reference.
         */
        public NaviGpsInfo(final Location location, final SensorInfoProvider.SensorDataModel sensorDataModel, long id ) {
            this.id = id;
            this.lat = location.getLatitude();
            this.lon = location.getLongitude();
            this.accuracy = location.getAccuracy();
            this.speed = location.getSpeed();
            this.bearing = location.getBearing();
            this.altitude = location.getAltitude();
            this.clientTime = location.getTime();
            this.sensorDataModel = sensorDataModel;
        }
    }
}
