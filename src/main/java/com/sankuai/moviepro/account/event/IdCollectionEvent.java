/*
 * Event pairing an integer type with either a set of ids or a single id. The constructor that was
 * used decides which field carries the payload.
 */
package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

public class IdCollectionEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Set<Long> ids;
    public int type;
    public long id;

    /**
     * Keeps the caller's set itself rather than a copy, so later changes to that set show through
     * here. The id field stays 0.
     */
    public IdCollectionEvent(int i, Set<Long> set) {
        Object[] objArr = {new Integer(i), set};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10992204)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10992204);
            return;
        }
        new HashSet();
        this.type = i;
        this.ids = set;
    }

    /**
     * Single-id form: ids starts as a new empty set, so it is non-null here even though it carries
     * nothing.
     */
    public IdCollectionEvent(int i, long id) {
        Object[] objArr = {new Integer(i), new Long(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3264150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3264150);
            return;
        }
        this.ids = new HashSet();
        this.type = i;
        this.id = id;
    }
}
