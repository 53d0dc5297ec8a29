package com.meituan.android.common.locate;

import android.location.Location;
import android.os.Bundle;

/**
 * A location fix of the locate module: an android Location with the status of the locate attempt
 * (0 success; other codes say why there is no fix) and the coordinate system of its latitude and
 * longitude. Its extras always exist and carry the address fields (city, cityid_mt, district...).
 */
public class MtLocation extends Location {

    /** Coordinates as the device reports them (WGS-84). */
    public static final int COORDINATE_WGS84 = 0;
    /** Coordinates in the national (GCJ-02) system. */
    public static final int COORDINATE_GCJ02 = 1;

    private int statusCode;
    private int coordinateType = COORDINATE_WGS84;

    public MtLocation(Location location) {
        this(location, 0);
    }

    public MtLocation(Location location, int statusCode) {
        super(location);
        this.statusCode = statusCode;
        if (getExtras() == null) {
            setExtras(new Bundle());
        }
    }

    public MtLocation(String provider, int statusCode) {
        super(provider);
        this.statusCode = statusCode;
        setExtras(new Bundle());
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }
}
