/*
 * Comparison data for one movie, named by id and name, with a list of metric items. isEmpty
 * reports whether any item holds a value.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class MovieComparisonDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public List<MovieComparisonItem> list;

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9583506)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9583506);
        }
        // A null list and a zero-size list both count as empty.
        if (list == null || list.size() == 0) {
            return true;
        }

        // Returns false at the first item whose own isEmpty is false, so items [empty, filled]
        // stop at index 1. Only when every item is empty does the loop fall through to true.
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).isEmpty()) {
                continue;
            }
            return false;
        }

        return true;
    }
}
