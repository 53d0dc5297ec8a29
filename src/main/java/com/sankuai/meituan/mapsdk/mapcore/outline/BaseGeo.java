package com.sankuai.meituan.mapsdk.mapcore.outline;

import java.util.ArrayList;

/**
 * A region's outline: its polygons, each a list of rings, each ring a list of [lng, lat] points
 * (GeoJSON order).
 */
public class BaseGeo {
    public final ArrayList<ArrayList<ArrayList<Double>>> geometry;

    public BaseGeo(ArrayList<ArrayList<ArrayList<Double>>> geometry) {
        this.geometry = geometry;
    }
}
