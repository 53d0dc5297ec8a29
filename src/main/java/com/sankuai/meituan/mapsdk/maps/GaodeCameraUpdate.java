/*
 * Holds a com.amap CameraUpdate so the app's CameraUpdate can carry it. getEmbedObject returns the
 * same instance given to the package-private constructor, as a plain Object.
 * ConvertUtils.fromGaodeCameraUpdate creates these.
 */
package com.sankuai.meituan.mapsdk.maps;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.EmbedObjectHolder;

public class GaodeCameraUpdate implements EmbedObjectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.amap.api.maps.CameraUpdate cameraUpdate;

    GaodeCameraUpdate(com.amap.api.maps.CameraUpdate cameraUpdate) {
        this.cameraUpdate = cameraUpdate;
    }

    @Override // com.sankuai.meituan.mapsdk.maps.interfaces.EmbedObjectHolder
    public Object getEmbedObject() {
        return this.cameraUpdate;
    }
}
