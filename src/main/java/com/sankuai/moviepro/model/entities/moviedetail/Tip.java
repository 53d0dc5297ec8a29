/*
 * An id with its text, where the text starts as an empty string rather than null.
 */
package com.sankuai.moviepro.model.entities.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Tip {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String text;

    public Tip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13059970)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13059970);
            return;
        }
        // This is skipped when a patch takes over the constructor, which leaves text null.
        text="";
    }
}
