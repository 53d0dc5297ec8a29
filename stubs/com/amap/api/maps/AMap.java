// Stand-in for the AMap (Gaode) map SDK's map controller: keeps the UI settings and the last camera move; draws nothing.
package com.amap.api.maps;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public CameraUpdate getCamera() {
        return camera;
    }
}
