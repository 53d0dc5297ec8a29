/*
 * Holds one fix from inertial navigation: coordinates, altitude, error radius (cep), heading in
 * the Megrez frame, speed, motion type and an exception flag with a reason code. Heading and
 * motion type start as the sentinels -1000 and MOTION_TYPE_INVALID, which hasValidHeading and
 * hasValidMotionType test. Utils converts headings to and from GPS bearings.
 */
package com.meituan.android.common.locate.megrez.library.model;

import android.location.Location;

import com.meituan.android.common.locate.megrez.library.utils.Utils;

/**
 * Calculation result from inertial Navigation
 */
public class InertialLocation {
    /**
     * Motion type codes; both constructors leave motionType at MOTION_TYPE_INVALID until
     * setMotionType is called.
     */
    public static final int MOTION_TYPE_Motionless = 0;
    public static final int MOTION_TYPE_Person = 1;
    public static final int MOTION_TYPE_Vehicle = 2;
    public static final int MOTION_TYPE_Default = 3;
    public static final int MOTION_TYPE_INVALID = -1;

    public static final int ERROR_CODE_NONE = 0;
    public static final int ERROR_CODE_CPP_FAILED_WHEN_SEND_NATIVE = 1;

    public static final double DEFAULT_INVALID_HEADING_VALUE = -1000;
    public boolean isExceptionHappend;
    public double latitude;
    public double longtitude;
    public double height;  // 海拔高度 绝对高度
    public double cep;
    public double heading;  // PDR 惯性坐标下的航向角
    public double speed;    // PDR 运动速度
    public int motionType;
    public int exceptionReason;

    /**
     * Leaves latitude, longitude, height and cep at 0, so hasValidCoords is false until both
     * coordinates are set.
     */
    public InertialLocation() {
        heading = DEFAULT_INVALID_HEADING_VALUE; // 默认-1000 表示航向角无效
        motionType = MOTION_TYPE_INVALID;
        speed = 0.0;
    }

    public InertialLocation(Location loc, double heading, double cep, double vehicleSpeed) {
        // Takes coordinates and altitude from the Location; the passed heading and vehicleSpeed
        // are used instead of the Location's own bearing and speed.
        this(loc.getLatitude(), loc.getLongitude(), loc.getAltitude(), cep,
                heading, vehicleSpeed);
    }

    public InertialLocation(double lat, double lon, double altitude, double cep, double heading, double vehicleSpeed) {
        // The arguments below overwrite the sentinel heading and the zero speed, so only
        // motionType keeps its invalid default.
        this.heading = DEFAULT_INVALID_HEADING_VALUE;
        motionType = MOTION_TYPE_INVALID;
        speed = 0.0;

        this.latitude = lat;
        this.longtitude = lon;
        this.cep = cep;
        this.height = altitude;
        this.heading = heading; // in Megrez frame
        this.speed = vehicleSpeed;
    }

    public boolean isExceptionHappend() {
        return isExceptionHappend;
    }

    public void setExceptionHappend(boolean exceptionHappend) {
        isExceptionHappend = exceptionHappend;
    }

    public int getExceptionReason() {
        return exceptionReason;
    }

    public void setExceptionReason(int exceptionreason) {
        this.exceptionReason = exceptionreason;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(final double longtitude) {
        this.longtitude = longtitude;
    }

    public double getAltitude() {
        return  height;
    }

    public double setAltitude() {
        return height;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getCep() {
        return cep;
    }

    public void setCep(double cep){
        this.cep = cep;
    }

    /**
     * 设置从GPS信号中获取的航向角，单位是deg in Google Frame. 转换到PDR的航向
     */
    public void setInertHeadingFromGpsBearing(double bearing ) {
        // The bearing is narrowed to float before conversion, so any precision beyond float is
        // lost.
        this.heading = Utils.convertBearing2MegrezHeading((float) bearing);
    }

    public boolean hasValidHeading() {
        // Same value as DEFAULT_INVALID_HEADING_VALUE, so a heading set to exactly -1000 reads as
        // missing.
        return heading != -1000.0;  // 惯性航向角是不存在
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public boolean hasValidMotionType() {
        return this.motionType != MOTION_TYPE_INVALID;
    }

    public int getMotionType() {
        return motionType;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }

    public boolean hasValidCoords() {
        // A coordinate of exactly 0.0 counts as unset, so a fix on the equator or the prime
        // meridian is reported invalid.
        return ( (latitude == 0.0) || (longtitude == 0.0) ) ? false : true;
    }

    public float getBearing() {
        float bearing = Utils.convertMegrezHeading2Bearing((float) heading);
        return bearing;
    }

    @Override
    public String toString() {
        // Speed and exceptionReason are not included.
        return "InertialLocation{" +
                "isExcep？=" + isExceptionHappend +
                ", latitude=" + latitude +
                ", longtitude=" + longtitude +
                ", height=" + height +
                ", cep=" + cep +
                ", heading=" + heading +
                ", motionType=" + motionType +
                '}';
    }
}
