// Stand-in for the maker's map SDK heat overlay options: radius, points and colour gradient.
package com.sankuai.meituan.mapsdk.maps.model;

import java.util.Collection;

public class HeatOverlayOptions {
    public int radius;
    public Collection<WeightedLatLng> weightedData;
    public int[] colors;
    public float[] startPoints;

    public HeatOverlayOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public HeatOverlayOptions setWeightedData(Collection<WeightedLatLng> weightedData) {
        this.weightedData = weightedData;
        return this;
    }

    public HeatOverlayOptions setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public HeatOverlayOptions setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
        return this;
    }
}
