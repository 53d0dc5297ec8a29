/*
 * Bus event holding two string lists and an int count; it is Serializable, so serializing it also
 * needs the stored lists to be serializable.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class KnbListDataEvent implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> names;
    public List<String> tags;
    public int count;

    public KnbListDataEvent(List<String> names, List<String> tags, int count) {
        if (PatchProxy.isSupport(new Object[]{names, tags, new Integer(count)}, this, changeQuickRedirect, 16543937)) {
            PatchProxy.accessDispatch(new Object[]{names, tags, new Integer(count)}, this, changeQuickRedirect, 16543937);
            return;
        }
        // count is stored as given and is not derived from either list's size.
        this.names = names;
        this.tags = tags;
        this.count = count;
    }
}
