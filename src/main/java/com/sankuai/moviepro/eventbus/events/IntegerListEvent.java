/*
 * Bus event carrying a list of Integer ids; the list object itself is stored, so handlers share it
 * with the poster.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class IntegerListEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<Integer> ids;

    public IntegerListEvent(ArrayList<Integer> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, 13754996)) {
            PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, 13754996);
            return;
        }
        // A null list is stored as null.
        this.ids = ids;
    }


}
