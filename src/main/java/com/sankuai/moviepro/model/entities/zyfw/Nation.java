/*
 * Holds the id and name of a nation. The constructor fills only the name from its argument, so id
 * stays null unless it is later set through the public field.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Nation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String name;

    public Nation(String curNation) {
        if (PatchProxy.isSupport(new Object[]{curNation}, this, changeQuickRedirect, 14978628)) {
            PatchProxy.accessDispatch(new Object[]{curNation}, this, changeQuickRedirect, 14978628);
        } else {
            this.name = curNation;
        }
    }
}
