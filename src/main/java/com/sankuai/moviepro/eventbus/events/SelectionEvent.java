/*
 * Bus event for either a titled selection or a pair of selected and excluded id lists with a
 * level; each constructor fills only its own fields.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelectionEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;

    public List<String> selectedIds;

    public List<String> excludedIds;

    public int level;


    public SelectionEvent(String title) {
        // Leaves both lists null and level 0.
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 6369890)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 6369890);
            return;
        }
        this.title = title;
    }

    /**
     * Has no PatchProxy check and leaves every field at its default: null title and lists, level
     * 0.
     */
    public SelectionEvent() {
    }

    public SelectionEvent(List<String> selectedIds, List<String> excludedIds, int level) {
        // Leaves title null; both lists are kept by reference.
        if (PatchProxy.isSupport(new Object[]{selectedIds, excludedIds, new Integer(level)}, this, changeQuickRedirect, 12291436)) {
            PatchProxy.accessDispatch(new Object[]{selectedIds, excludedIds, new Integer(level)}, this, changeQuickRedirect, 12291436);
            return;
        }
        this.selectedIds = selectedIds;
        this.excludedIds = excludedIds;
        this.level = level;
    }


}
