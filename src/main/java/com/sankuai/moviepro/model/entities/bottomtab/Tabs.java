/*
 * One bottom tab: its titles, id, normal and selected icon strings and a flash URL; the
 * constructor sets only the two titles.
 */
package com.sankuai.moviepro.model.entities.bottomtab;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Tabs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Tabs(String title, String enTitle) {
        // If PatchProxy dispatches this constructor, the assignments below are skipped, so the
        // titles stay null unless the dispatched code sets them.
        if (PatchProxy.isSupport(new Object[]{title, enTitle}, this, changeQuickRedirect, 6533441)) {
            PatchProxy.accessDispatch(new Object[]{title, enTitle}, this, changeQuickRedirect, 6533441);
        } else {
            this.title = title;
            this.enTitle = enTitle;
        }
    }

    public String title;
    public String enTitle;
    public String flashUrl;
    public int tabId;
    public String normalIcon;
    public String selectedIcon;
}
