/*
 * Wraps a mainland outline geometry, a three-level nested list of doubles, by handing it to
 * BaseGeo.
 */
package com.sankuai.meituan.mapsdk.mapcore.outline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class Mainland extends BaseGeo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Mainland(ArrayList<ArrayList<ArrayList<Double>>> geometry) {
        super(geometry);
        // The super call must come first, so the patch check runs only after BaseGeo has taken the
        // geometry.
        if (PatchProxy.isSupport(new Object[]{geometry}, this, changeQuickRedirect, false, "d8137deb714af379a6a8c4908ac8f168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{geometry}, this, changeQuickRedirect, false, "d8137deb714af379a6a8c4908ac8f168");
        }
    }
}
