/*
 * Describes a named, labeled group of key/value items. The constructor starts items as an empty
 * ArrayList so callers can append without a null check, except when PatchProxy dispatches the
 * constructor, in which case items is left unassigned.
 */
package com.sankuai.moviepro.test.host;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class HostMappingGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<HostMappingItem> items;
    public String label;
    public String name;

    public static class HostMappingItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String value;
    }

    public HostMappingGroup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4693105)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4693105);
        } else {
            this.items = new ArrayList<>();
        }
    }
}
