/*
 * Holds a single type code set through the constructor. TYPE1 and TYPE2 are the two named values,
 * but the constructor stores any int without a check.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RivalEmpty {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;

    public int type;

    public RivalEmpty(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 1643844)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 1643844);
            return;
        }
        this.type = type;
    }
}
