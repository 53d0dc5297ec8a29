/*
 * Converts between a 0 to 360 degree bearing and a signed heading, and checks whether a location
 * can serve as the start point for inertial tracking.
 */
package com.meituan.android.common.locate.megrez.library.utils;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Utils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static float convertBearing2MegrezHeading(float bearing) {
        if (PatchProxy.isSupport(new Object[]{new Float(bearing)}, null, changeQuickRedirect, true, "31d68bb169da240692f706bcacfa3622", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(bearing)}, null, changeQuickRedirect, true, "31d68bb169da240692f706bcacfa3622");
        }
        // Bearings below 180 pass through unchanged and the rest map to negative values. For
        // example, 270 becomes -(360-270) = -90 and 180 becomes -180.
        return bearing < 180 ? bearing : -(360 - bearing);
    }

    public static float convertMegrezHeading2Bearing(float heading) {
        if (PatchProxy.isSupport(new Object[]{new Float(heading)}, null, changeQuickRedirect, true, "b37bd8851d4b98edf93f4582621f260c", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(heading)}, null, changeQuickRedirect, true, "b37bd8851d4b98edf93f4582621f260c");
        }
        // Inverse of the conversion above: -90 becomes 270, and zero or positive headings are
        // unchanged.
        return heading < 0 ? heading + 360 : heading;
    }

    /**
     * A location is accepted only when it is non-null, has a bearing, and has both latitude and
     * longitude nonzero.
     */
    public static boolean isValidInertStartLocation(Location location) {
        if (PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "37420fc4f8f787c11e85a52bee402069", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{location}, null, changeQuickRedirect, true, "37420fc4f8f787c11e85a52bee402069");
        }
        if (location == null) {
            return false;
        }

        // A coordinate exactly equal to 0 is treated as unset, so a point lying on the equator or
        // on the prime meridian is rejected too.
        if (location.getLatitude() == 0 || location.getLongitude() == 0) {
            return false;
        }

        if (!location.hasBearing()) {
            return false;
        }

        return true;
    }
}
