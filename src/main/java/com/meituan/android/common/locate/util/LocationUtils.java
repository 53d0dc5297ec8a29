package com.meituan.android.common.locate.util;

/**
 * Helpers of the locate SDK: the channel the app locates for, and the WGS-84 to GCJ-02 coordinate conversion
 * applied to fixes that come in WGS-84.
 */
public class LocationUtils {
    public enum CHANNEL {
        MEITUAN, DIANPING
    }

    private static volatile CHANNEL channel = CHANNEL.MEITUAN;

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static void setChannel(CHANNEL c) {
        channel = c;
    }

    public static CHANNEL getChannel() {
        return channel;
    }

    /** Whether a coordinate can be a real fix: latitude in [-90, 90], longitude in [-180, 180], and not the empty (0, 0). */
    public static boolean locCorrect(double latitude, double longitude) {
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            return false;
        }
        if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 180.0) {
            return false;
        }
        return !(latitude == 0.0 && longitude == 0.0);
    }

    /** A location passes when it is not null and its coordinates pass locCorrect. */
    public static boolean locCorrect(android.location.Location location) {
        return location != null && locCorrect(location.getLatitude(), location.getLongitude());
    }

    /** Great-circle distance in meters between two points given in degrees (haversine on a 6371 km sphere). */
    public static double meterDistanceBetweenPoints(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Converts {lat, lng} from WGS-84 to GCJ-02; points outside China are returned unchanged. */
    public static double[] a(double[] latLng) {
        double lat = latLng[0];
        double lng = latLng[1];
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
