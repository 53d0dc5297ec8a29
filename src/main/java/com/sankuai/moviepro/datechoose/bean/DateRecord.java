/*
 * Holds a named entry with a code and a sort key. Records are ordered by the sort key and compared
 * for equality on all three strings. The class is marked deprecated and implements raw Comparable,
 * so compareTo accepts any object.
 */
package com.sankuai.moviepro.datechoose.bean;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

@Deprecated
public class DateRecord implements Serializable, Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;
    public String name;
    public String sortKey;

    @Override
    public int compareTo(@NonNull Object o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4308672)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4308672)).intValue();
        }
        // The argument is cast to DateRecord, so another type throws ClassCastException, and a
        // null sortKey on either side throws NullPointerException. Records sharing a sortKey
        // compare as 0 even when equals is false, so a sorted set keeps only one of them.
        return this.sortKey.compareTo(((DateRecord) o).sortKey);
    }

    @Override
    public boolean equals(Object o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6632125)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6632125)).booleanValue();
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DateRecord searchResult = (DateRecord) o;
        // Objects.equals accepts nulls, so two records with all three fields null are equal.
        if (!Objects.equals(this.name, searchResult.name) || !Objects.equals(this.sortKey, searchResult.sortKey) || !Objects.equals(this.code, searchResult.code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13822418)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13822418)).intValue();
        }
        // Hashes the same three fields that equals compares, so equal records share a hash.
        return Objects.hash(new Object[]{this.sortKey, this.name, this.code});
    }
}
