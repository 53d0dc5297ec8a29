/*
 * Holds a date option as a key, a value and an optional label, and can be serialized and sorted.
 * Sorting compares the key strings only, while equals and hashCode use key and value together and
 * ignore label. Each constructor and method first asks PatchProxy.isSupport whether to redirect
 * the call. If it does, PatchProxy.accessDispatch runs instead and the body below is skipped.
 */
package com.sankuai.moviepro.datechoose.bean;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

public class DateOption2 implements Serializable, Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String value;
    public String label;

    public DateOption2(String key, String value, String label) {
        Object[] args = {key, value, label};
        ChangeQuickRedirect changeQuickRedirect = DateOption2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9395476)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9395476);
            return;
        }
        this.key = key;
        this.value = value;
        this.label = label;
    }

    /**
     * Leaves label null. Since equals and hashCode ignore label, an option made this way equals a
     * three-argument one with the same key and value.
     */
    public DateOption2(String key, String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect changeQuickRedirect = DateOption2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4867812)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4867812);
            return;
        }
        this.key = key;
        this.value = value;
    }

    /**
     * Casts the argument to DateOption2, so any other type throws ClassCastException, then orders
     * by String.compareTo on the keys. For keys "2019" and "2020" the result is negative. A null
     * key on either side throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        Object[] args = {o};
        ChangeQuickRedirect changeQuickRedirect = DateOption2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2230546)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2230546)).intValue();
        }
        DateOption2 other = (DateOption2) o;
        return this.key.compareTo(other.key);
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a DateOption2.
     * Objects.equals lets null keys or null values match each other.
     */
    @Override
    public boolean equals(Object o) {
        Object[] args = {o};
        ChangeQuickRedirect changeQuickRedirect = DateOption2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3171435)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3171435)).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DateOption2 other = (DateOption2) o;
            return Objects.equals(this.key, other.key) && Objects.equals(this.value, other.value);
        }
    }

    /**
     * Hashes the same two fields that equals compares, so equal options land in the same bucket;
     * changing label leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        ChangeQuickRedirect changeQuickRedirect = DateOption2.changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13267711) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13267711)).intValue() : Objects.hash(this.key, this.value);
    }
}
