// Stand-in for the maker's map SDK weighted heat point.
package com.sankuai.meituan.mapsdk.maps.model;

public class WeightedLatLng {
    public final LatLng latLng;
    public final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
