/*
 * Identifies a CSS or JS resource by name, optional version and type, and turns it into a file
 * name such as name-version.css. The same CSS-or-else-JS choice is made in toString and
 * getTypeStr.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResourceIdentify {

    public static final int TYPE_CSS = 1;
    public static final int TYPE_JS = 2;
    /**
     * Static handle passed to every PatchProxy check in this class; whenever PatchProxy.isSupport
     * reports a match, accessDispatch runs instead and the plain body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String version;
    @ResourceType
    public int type;

    public ResourceIdentify(String name, String version, @ResourceType int type) {
        // If PatchProxy takes the call, the fields stay at their defaults: name and version null,
        // type 0.
        if (PatchProxy.isSupport(new Object[]{name, version, new Integer(type)}, this, changeQuickRedirect, 14251058)) {
            PatchProxy.accessDispatch(new Object[]{name, version, new Integer(type)}, this, changeQuickRedirect, 14251058);
            return;
        }
        this.name = name;
        this.version = version;
        this.type = type;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16178182)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16178182);
        } else {
            // Trace: name "a", version "1", TYPE_CSS gives "a-1.css"; a null or empty version
            // drops the dash, giving "a.css". A null name makes the StringBuilder constructor
            // throw NullPointerException.
            StringBuilder stringBuilder = new StringBuilder(this.name);
            if (!TextUtils.isEmpty(this.version)) {
                stringBuilder.append('-');
                stringBuilder.append(this.version);
            }
            // Any type other than TYPE_CSS, including 0 or an out-of-range value, falls through to
            // ".js".
            if (this.type == TYPE_CSS) {
                stringBuilder.append(".css");
            } else {
                stringBuilder.append(".js");
            }
            return stringBuilder.toString();
        }
    }

    public String getTypeStr() {
        return this.type == TYPE_CSS ? ".css" : ".js";
    }

    /**
     * Limits type arguments to the two constants for lint checks only; nothing enforces it at run
     * time.
     */
    @IntDef({TYPE_CSS, TYPE_JS})
    public @interface ResourceType {

    }
}
