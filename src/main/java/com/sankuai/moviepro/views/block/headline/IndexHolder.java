/*
 * Wraps one mutable int position, set to 0 on construction, so that code sharing the holder reads
 * and updates the same value.
 */
package com.sankuai.moviepro.views.block.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int position;

    public IndexHolder() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14459371)) {
            position = 0;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14459371);
        }
    }
}
