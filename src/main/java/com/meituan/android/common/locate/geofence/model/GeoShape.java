/*
 * Base type for geofence shapes: subclasses supply validation, point containment and comparison,
 * and the base routes a Location and equals through them.
 */
package com.meituan.android.common.locate.geofence.model;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class GeoShape {

    /**
     * Upper bound that GeoPolygon's non-strict check applies to a point's accuracy before using it
     * as a sampling radius.
     */
    public static final int ACCURACY_MAX_LIMIT = 200;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 验证图形是否合法
     *
     */
    public abstract boolean isValid();

    /**
     * 判定坐标点是否在地理围栏内
     *
     */
    public boolean isInFence(Location pLoaction, boolean pStrict) {
        if (PatchProxy.isSupport(new Object[]{pLoaction, new Byte(pStrict ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "963d7cedf38437e227a3d6fa457e4417", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{pLoaction, new Byte(pStrict ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "963d7cedf38437e227a3d6fa457e4417")).booleanValue();
        }
        // Wraps the Location in a GeoPoint and defers to the subclass's GeoPoint overload, so both
        // overloads give the same answer.
        return isInFence(new GeoPoint(pLoaction), pStrict);
    }

    public abstract boolean isInFence(GeoPoint pGeoPoint, boolean pStrict);

    @Override
    public boolean equals(Object obj){
        if(PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect,false , "2cb590b8fc6830dc2703ab8ee6ecbd48", 4611686018427387904L)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{obj},this, changeQuickRedirect, false, "2cb590b8fc6830dc2703ab8ee6ecbd48");
        }
        // Equality is whatever the subclass's onCompare decides.
        return onCompare(obj);
    }
    public abstract boolean onCompare(Object obj);
}
