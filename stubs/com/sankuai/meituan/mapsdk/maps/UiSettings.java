// Stand-in for the maker's map SDK UI settings: stores the switches it is given.
package com.sankuai.meituan.mapsdk.maps;

public class UiSettings {
    public boolean zoomControlsEnabled = true;
    public boolean allGesturesEnabled = true;
    public boolean myLocationButtonEnabled;
    public boolean scaleControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }
}
