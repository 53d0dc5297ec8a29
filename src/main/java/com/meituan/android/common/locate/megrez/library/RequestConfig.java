/*
 * Holds the settings for a location request: whether the start point is found automatically, a
 * callback interval, and, for manual starts, a StartLocation with position, heading, accuracy and
 * speed. Most constructors and setters first pass their arguments to PatchProxy.isSupport with the
 * class's changeQuickRedirect; when that returns true, the normal body is skipped and
 * PatchProxy.accessDispatch handles the call instead. The AutoStartMode and ManualStartMode
 * subclasses fix the mode through the three-argument constructor. Callers build a config and then
 * call checkValid, which checks the interval and, only in manual mode, delegates to
 * StartLocation.checkValid.
 */
package com.meituan.android.common.locate.megrez.library;

import android.location.Location;

import com.meituan.android.common.locate.megrez.library.utils.MegrezLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestConfig {
    /**
     * Passed to every redirect check in this class; each nested class declares its own field of
     * the same name, so redirects are looked up per class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 开启模式
     * 设置为true时为自动模式，否则为手动指定起始点模式
     */
    public boolean isAutoMode = false;

    /**
     * 回调时间间隔
     */
    public long callbackInterval;

    /**
     * Read by checkValid only when isAutoMode is false, so it may be null in auto mode;
     * AutoStartMode always passes null here.
     */
    public StartLocation mStartLocation;

    /**
     * A fresh instance has callbackInterval 0, a null start location and manual mode, so
     * checkValid returns false until auto mode is set or a start location is supplied.
     */
    public RequestConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, no field assignment below runs and the dispatched call is
        // responsible for the object's state.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7592eb110265877f61b85193ae9c0468", 4611686018427387904L)) {
            this.isAutoMode = false;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7592eb110265877f61b85193ae9c0468");
    }

    /**
     * Stores the arguments without checking them; validity is decided later by checkValid. The
     * boolean is boxed as a Byte of 1 or 0 only for the redirect argument array.
     */
    public RequestConfig(boolean isAutoMode2, long callbackInterval2, StartLocation startLocation) {
        Object[] objArr = {new Byte(isAutoMode2 ? (byte) 1 : 0), new Long(callbackInterval2), startLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35148b19deea29877f1e63daee8d9c8e", 4611686018427387904L)) {
            this.isAutoMode = false;
            this.isAutoMode = isAutoMode2;
            this.callbackInterval = callbackInterval2;
            this.mStartLocation = startLocation;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35148b19deea29877f1e63daee8d9c8e");
    }

    public StartLocation getStartLocation() {
        return this.mStartLocation;
    }

    public void setStartLocation(StartLocation startLocation) {
        this.mStartLocation = startLocation;
    }

    public boolean isAutoMode() {
        return this.isAutoMode;
    }

    public void setAutoMode(boolean autoMode) {
        this.isAutoMode = autoMode;
    }

    public long getCallbackInterval() {
        return this.callbackInterval;
    }

    /**
     * Any value is accepted here; a negative interval is only rejected later by checkValid.
     */
    public void setCallbackInterval(long callbackInterval2) {
        Object[] objArr = {new Long(callbackInterval2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c727a257ffeb992bcdecc7c3f0ae7adb", 4611686018427387904L)) {
            this.callbackInterval = callbackInterval2;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c727a257ffeb992bcdecc7c3f0ae7adb");
        }
    }

    /**
     * The interval is tested first, so a negative interval fails even in auto mode. Examples:
     * interval -1 gives false with a log line; interval 1000 in auto mode gives true without
     * looking at the start location; interval 1000 in manual mode with a null start location gives
     * false.
     */
    public boolean checkValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "563a573c5cf4929b299a6b48cb4af51e", 4611686018427387904L)) {
            // The dispatched result arrives boxed and is unboxed to the boolean returned.
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "563a573c5cf4929b299a6b48cb4af51e")).booleanValue();
        } else if (this.callbackInterval < 0) {
            MegrezLogUtils.d("exception:interval too short");
            return false;
        } else {
            // In auto mode the start location is ignored entirely, whether null or not.
            if (!this.isAutoMode) {
                if (this.mStartLocation == null) {
                    MegrezLogUtils.d("exception:not valid force mode params");
                    return false;
                } else if (!this.mStartLocation.checkValid()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Starting fix for manual mode. The fields are public, so callers can also assign them
     * directly and skip the setters and their redirect checks. No fields are validated on
     * assignment; only checkValid looks at heading, latitude and longitude.
     */
    public static class StartLocation {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double altitude;
        public double cep;
        public double heading;
        public double latitude;
        public double longitude;
        public double speed;

        /**
         * cep defaults to 1.0 and speed to 0.0, while latitude and longitude stay 0.0, so
         * checkValid fails until both coordinates are set to nonzero values.
         */
        public StartLocation() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a68d5c45339fc24ac778fc38893e3da7", 4611686018427387904L)) {
                this.cep = 1.0d;
                this.speed = 0.0d;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a68d5c45339fc24ac778fc38893e3da7");
        }

        /**
         * The argument order is latitude, longitude, altitude, heading, cep, speed; callers must
         * keep altitude third and heading fourth.
         */
        public StartLocation(double latitude2, double longitude2, double altitude2, double heading2, double cep2, double speed2) {
            Object[] objArr = {new Double(latitude2), new Double(longitude2), new Double(altitude2), new Double(heading2), new Double(cep2), new Double(speed2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c47992ea79d309bc0c2a8ee52bdfad9", 4611686018427387904L)) {
                this.cep = 1.0d;
                this.speed = 0.0d;
                this.latitude = latitude2;
                this.longitude = longitude2;
                this.heading = heading2;
                this.altitude = altitude2;
                this.cep = cep2;
                this.speed = speed2;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c47992ea79d309bc0c2a8ee52bdfad9");
        }

        /**
         * Copies latitude, longitude and altitude from the Location through the six-argument
         * constructor, so a null location throws NullPointerException before any redirect check in
         * this constructor.
         */
        @Deprecated
        public StartLocation(Location location, double heading2, double cep2, double speed2) {
            this(location.getLatitude(), location.getLongitude(), location.getAltitude(), heading2, cep2, speed2);
            Object[] objArr = {location, new Double(heading2), new Double(cep2), new Double(speed2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // This redirect check runs after the delegated constructor has already assigned the
            // fields, so a dispatch here cannot stop those assignments.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43a454a36fbc411157a42981b8f9dc72", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43a454a36fbc411157a42981b8f9dc72");
            }
        }

        public double getSpeed() {
            return this.speed;
        }

        /**
         * Speed is stored as given; no range is enforced anywhere in this class.
         */
        public void setSpeed(double speed2) {
            Object[] objArr = {new Double(speed2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d58c3df9c9a5b210a4ac9814907e302", 4611686018427387904L)) {
                this.speed = speed2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d58c3df9c9a5b210a4ac9814907e302");
            }
        }

        public void setLatitude(double latitude2) {
            Object[] objArr = {new Double(latitude2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9506a123925f3a4526ab4552808ab48", 4611686018427387904L)) {
                this.latitude = latitude2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9506a123925f3a4526ab4552808ab48");
            }
        }

        public void setLongitude(double longitude2) {
            Object[] objArr = {new Double(longitude2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e58544325c15e04f65436f53cd3335ba", 4611686018427387904L)) {
                this.longitude = longitude2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e58544325c15e04f65436f53cd3335ba");
            }
        }

        public double getLatitude() {
            return this.latitude;
        }

        public double getLongitude() {
            return this.longitude;
        }

        public double getHeading() {
            return this.heading;
        }

        public void setHeading(double heading2) {
            Object[] objArr = {new Double(heading2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d1a6156619ebfb1e53b4ce4ea7e95eb", 4611686018427387904L)) {
                this.heading = heading2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d1a6156619ebfb1e53b4ce4ea7e95eb");
            }
        }

        public double getCep() {
            return this.cep;
        }

        /**
         * cep is never checked by checkValid, so any value, including zero or negative, is kept.
         */
        public void setCep(double cep2) {
            Object[] objArr = {new Double(cep2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f514d1a7c53e4a0d305a05961a13c2d", 4611686018427387904L)) {
                this.cep = cep2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f514d1a7c53e4a0d305a05961a13c2d");
            }
        }

        public double getAltitude() {
            return this.altitude;
        }

        public void setAltitude(double altitude2) {
            Object[] objArr = {new Double(altitude2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83ea36566494378f9a0ace563e44877", 4611686018427387904L)) {
                this.altitude = altitude2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83ea36566494378f9a0ace563e44877");
            }
        }

        /**
         * Rejects a heading outside -180 to 180 inclusive and a latitude or longitude equal to
         * exactly 0.0; altitude, cep and speed are not checked. Examples: latitude 39.9, longitude
         * 116.4, heading 90 gives true; heading 200 gives false; latitude 0.0 gives false whatever
         * the other values are.
         */
        public boolean checkValid() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "215907426b4b851625916c1538e6fbf1", 4611686018427387904L)) {
                boolean valid = true;
                if (this.heading < -180.0d || this.heading > 180.0d || this.latitude == 0.0d || this.longitude == 0.0d) {
                    valid = false;
                }
                return valid;
            }
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "215907426b4b851625916c1538e6fbf1")).booleanValue();
        }
    }

    /**
     * Always passes auto mode and a null start location to the parent constructor, so checkValid
     * depends only on the interval unless the inherited setters later switch the mode back to
     * manual.
     */
    public static class AutoStartMode extends RequestConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AutoStartMode(long callbackInterval) {
            super(true, callbackInterval, null);
            Object[] objArr = {new Long(callbackInterval)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The parent constructor has already set the fields before this redirect check runs.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2d15050b420db5c976e277b5ada8a71", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2d15050b420db5c976e277b5ada8a71");
            }
        }
    }

    /**
     * Passes manual mode, so checkValid requires the given start location to be non-null and to
     * pass its own checkValid; a null location is accepted here and only fails at validation.
     */
    public static class ManualStartMode extends RequestConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ManualStartMode(long callbackInterval, StartLocation startLocation) {
            super(false, callbackInterval, startLocation);
            Object[] objArr = {new Long(callbackInterval), startLocation};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05f56774c4f44cdb4e816f86acea38fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05f56774c4f44cdb4e816f86acea38fe");
            }
        }
    }
}
