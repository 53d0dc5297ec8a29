/*
 * Describes one column of an index table: key, display names, color, position, visibility, sort
 * flag and width values. width defaults to 50 unless PatchProxy redirects the constructor, which
 * leaves it at 0.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexItems {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String color;
    public boolean hidden;
    public int index;
    public String key;
    public String name;
    public String preName;
    public boolean sorted;
    public float widthRatio;
    public int width;

    public IndexItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6990841)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6990841);
        } else {
            this.width = 50;
        }
    }
}
