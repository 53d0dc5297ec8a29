/*
 * Pairs a display name with a role id and an isRole flag. The two constructors differ only in
 * whether the flag is passed in or set to false.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Role {
    public static ChangeQuickRedirect changeQuickRedirect;
     public String showName;
     public boolean isRole;
     public String roleId;

    public Role(final String showName, final boolean isRole, final String roleId) {
        // The boolean is packed as byte 1 or 0 to go into the Object array passed to PatchProxy.
        // If a patch takes the call, the constructor returns before any field is set, leaving the
        // strings null and isRole false.
        Object[] objects = {showName, isRole ? (byte) 1 : (byte) 0, roleId};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 489769)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 489769);
            return;
        }
        this.showName = showName;
        this.isRole = isRole;
        this.roleId = roleId;
    }

    /**
     * Shorthand for the three-argument form with isRole false; for example, new Role("Director",
     * "7") ends with the same field values as new Role("Director", false, "7").
     */
    public Role(final String showName, final String roleId) {
        Object[] objects = {showName, roleId};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 8977677)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 8977677);
            return;
        }
        this.showName = showName;
        this.roleId = roleId;
        this.isRole = false;
    }
}
