/*
 * Describes a tab or column: a type code, a name, two date ranges, an hour-tab flag, a jump URL, a
 * group and a platform code. Equality and the hash use only type, name, hourTabShow and group, so
 * instances can act as map keys or be deduplicated by those four fields alone.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class TypeName {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public String name;

    public DateRange dateRange;

    public DateRange dateRangeTime;

    public boolean hourTabShow;

    public String jumpUrl;

    public int group;

    public int platFormCode;

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, 7697947)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, 7697947)).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain TypeName.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypeName typeName = (TypeName) obj;
        // dateRange, dateRangeTime, jumpUrl and platFormCode are ignored, so two tabs with type 1,
        // name "Day", hourTabShow false and group 0 are equal even with different jump URLs;
        // Objects.equals treats two null names as equal.
        if (this.type != typeName.type || this.hourTabShow != typeName.hourTabShow || this.group != typeName.group || !Objects.equals(this.name, typeName.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7589919)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7589919)).intValue();
        }
        // Hashes the same four fields that equals compares, so equal objects always hash alike;
        // the primitives are boxed on each call.
        return Objects.hash(new Object[]{Integer.valueOf(this.type), this.name, Boolean.valueOf(this.hourTabShow), Integer.valueOf(this.group)});
    }
}
