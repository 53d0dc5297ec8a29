/*
 * Holds a pickup setting: an on/off flag and a blacklist of strings. The constructor starts the
 * list empty rather than null, unless PatchProxy takes the call.
 */
package com.meituan.android.common.babel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BabelPickupEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean toggle;
    public List<String> blacklist;

    public BabelPickupEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd24e7c98d25a5bbff821778ba56bb3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd24e7c98d25a5bbff821778ba56bb3a");
            return;
        }
        this.blacklist = new ArrayList<>();
    }
}
