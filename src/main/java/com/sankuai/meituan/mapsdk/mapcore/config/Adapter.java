/*
 * Holds the uuid list and the command parsed from JSON, and maps a uuid to a map type by scanning
 * that list.
 */
package com.sankuai.meituan.mapsdk.mapcore.config;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("uuid")
    public List<UUID> uuids;

    public List<UUID> getUuids() {
        return uuids;
    }

    public void setUuids(List<UUID> uuids) {
        this.uuids = uuids;
    }

    @SerializedName("command")
    public Command mCommand;

    public Command getCommand() {
        return mCommand;
    }

    public void setCommand(Command command) {
        this.mCommand = command;
    }

    /**
     * Returns the type of the first entry whose isInclude accepts uuid, so list order decides
     * overlaps. An empty or null uuid, a null list or no match all give Integer.MIN_VALUE.
     */
    public int getRealMapType(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "29b0d89febecabb3c84b832bca7ea577", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "29b0d89febecabb3c84b832bca7ea577");
        }
        // Integer.MIN_VALUE is the not-found value, so callers must check for it before treating
        // the result as a type.
        if (TextUtils.isEmpty(uuid) || uuids == null) {
            return Integer.MIN_VALUE;
        }
        for (UUID u : uuids) {
            if (u.isInclude(uuid)) {
                return u.getType();
            }
        }
        return Integer.MIN_VALUE;
    }
}
