/*
 * Holds a city entry with an int id and the strings nm and py, all set by the constructor.
 * Equality and hashing look only at id, so two entries with the same id but different nm or py
 * count as the same key in sets and maps. Each method first asks PatchProxy whether a replacement
 * is available and, if so, returns the dispatched result instead of running its own body.
 */
package com.sankuai.moviepro.model.entities.city;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.Objects;

@ParseNodePath(path = ":cts")
public class DrarevelCity {
    /**
     * Static redirect checked at the top of the constructor, equals and hashCode; when
     * PatchProxy.isSupport accepts it, the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String nm;

    public int id;
    public String py;

    public DrarevelCity(int id, String nm, String py) {
        Object[] args = {new Integer(id), nm, py};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 915552)) {
            PatchProxy.accessDispatch(args, this, redirect, 915552);
            return;
        }
        this.id = id;
        this.nm = nm;
        this.py = py;
    }

    public boolean equals(Object other) {
        Object[] args = {other};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean result = true;
        if (PatchProxy.isSupport(args, this, redirect, 654891)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 654891)).booleanValue();
        }
        // A null argument fails instanceof, so equals(null) is false; nm and py are ignored, e.g.
        // (5, "a", "x") equals (5, "b", "y") because both ids are 5.
        if (!(other instanceof DrarevelCity) || ((DrarevelCity) other).id != this.id) {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12592399)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 12592399)).intValue();
        }
        // equality is decided by id alone, so the hash must be too
        return Objects.hash(new Object[]{Integer.valueOf(this.id)});
    }
}
