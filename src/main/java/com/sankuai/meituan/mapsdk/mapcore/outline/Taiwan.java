/*
 * Wraps a Taiwan outline geometry, a three-level nested list of doubles, by handing it to BaseGeo.
 */
package com.sankuai.meituan.mapsdk.mapcore.outline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class Taiwan extends BaseGeo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Taiwan(ArrayList<ArrayList<ArrayList<Double>>> geometry) {
        super(geometry);
        // The super call must come first, so the patch check runs only after BaseGeo has taken the
        // geometry.
        if (PatchProxy.isSupport(new Object[]{geometry}, this, changeQuickRedirect, false, "767d9c3d433f40f55d6e4c96fba33d66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geometry}, this, changeQuickRedirect, false, "767d9c3d433f40f55d6e4c96fba33d66");
        }
    }
}
