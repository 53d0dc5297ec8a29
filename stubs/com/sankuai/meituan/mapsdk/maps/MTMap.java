// Stand-in for the maker's map SDK map: keeps the camera and the heat overlays it is given.
package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class MTMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<HeatOverlayOptions> heatOverlays = new ArrayList<>();
    private CameraUpdate camera;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate cameraUpdate) {
        this.camera = cameraUpdate;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public void addHeatOverlay(HeatOverlayOptions options) {
        heatOverlays.add(options);
    }

    public List<HeatOverlayOptions> getHeatOverlays() {
        return heatOverlays;
    }

    /** Removes every overlay from the map. */
    public void clear() {
        heatOverlays.clear();
    }
}
