/*
 * Holds a com.tencent CameraUpdate so the app's CameraUpdate can carry it. getEmbedObject returns
 * the same instance passed to the package-private constructor, typed as Object.
 * ConvertUtils.fromTencentCameraUpdate creates these.
 */
package com.sankuai.meituan.mapsdk.maps;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.EmbedObjectHolder;

public class TencentCameraUpdate implements EmbedObjectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private com.tencent.tencentmap.mapsdk.maps.CameraUpdate cameraUpdate;


    TencentCameraUpdate(com.tencent.tencentmap.mapsdk.maps.CameraUpdate cameraUpdate2) {
        this.cameraUpdate = cameraUpdate2;
    }

    @Override // com.sankuai.meituan.mapsdk.maps.interfaces.EmbedObjectHolder
    public Object getEmbedObject() {
        return this.cameraUpdate;
    }
}
