/*
 * Identifies an entry by shadowId, falling back to yxId, with names and a request key. equals and
 * hashCode use the same rule, so ShadowYx works as a key in hash-based collections: shadowId
 * decides when it is above 0, otherwise yxId decides when it is above 0, and otherwise only the
 * same reference matches.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShadowYx {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int shadowId;
    public int yxId;
    public String fullName; //全名
    public String abbrName; // 简称
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String requestKey;

    public ShadowYx(int shadowId, int yxId, String fullName, String abbrName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(shadowId), new Integer(yxId), fullName, abbrName}, this, changeQuickRedirect, 12325216)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(shadowId), new Integer(yxId), fullName, abbrName}, this, changeQuickRedirect, 12325216);
            return;
        }
        this.shadowId = shadowId;
        this.yxId = yxId;
        this.fullName = fullName;
        this.abbrName = abbrName;
    }

    //shadowId是大于0准的
    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 15370967)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 15370967);
        }
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        ShadowYx yx = (ShadowYx) o;
        // Only this object's ids choose the branch. Example: this(shadowId 5, yxId 0) equals
        // other(shadowId 5, yxId 9), because only shadowId is compared. When both of this object's
        // ids are 0 or negative, the result is false unless it is the same reference.
        if (shadowId > 0) {
            return shadowId == yx.shadowId;
        } else if (yxId > 0) {
            return yxId == yx.yxId;
        }
        return false;
    }

    /**
     * Returns shadowId when it is above 0, else yxId when it is above 0, else the identity hash.
     * This matches equals, where objects with no positive id equal only themselves.
     */
    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 894793)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 894793);
        }
        if (shadowId > 0) {
            return shadowId;
        } else if (yxId > 0) {
            return yxId;
        }
        return super.hashCode();
    }
}
