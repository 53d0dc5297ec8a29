// Stand-in for the maker's map SDK coordinate: latitude and longitude in degrees.
package com.sankuai.meituan.mapsdk.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
