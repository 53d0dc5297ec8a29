/*
 * A city entry with an int id and two strings, whose identity is its id alone.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":cts")
public class DrarevelCity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DrarevelCity(int id, String nm, String py) {
        this.id = id;
        this.nm = nm;
        this.py = py;
    }

    public int id;
    public String nm;
    public String py;

    /**
     * Equality looks only at id, so entries with the same id but different nm or py count as one
     * in sets and map keys. hashCode returns the id to stay consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrarevelCity && ((DrarevelCity) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
