/*
 * Describes a city by an id key and a display value, and bases equality and hashing on value. Two
 * instances with the same non-null value are equal whatever their key or cityType.
 */
package com.sankuai.moviepro.model.entities.city;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class SimpleCity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String value;
    public int key;
    public int cityType;
    public String requestKey;
    public int relateCityId;

    @Override
    public boolean equals(Object obj) {

        Object[] args = {obj};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15315267)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 15315267)).booleanValue();
        }
        // Uses instanceof, so subclasses can compare equal, and a null argument yields false.
        if (!(obj instanceof SimpleCity)) {
            return false;
        }
        SimpleCity other = (SimpleCity) obj;
        if (other.value != null && other.value.equals(value)) {
            return true;
        }
        // Reached when other.value is null or differs. Object identity then decides, so two
        // separate instances with a null value are unequal even though both hash to 0.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {

        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6798783)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 6798783)).intValue();
        }
        // The hash uses value alone, matching equals.
        return Objects.hashCode(value);
    }
}
