/*
 * Describes one selectable indicator with a key, names, ordering, a color and a default marker
 * held as an int. showItem starts true, but stays false when PatchProxy redirects the constructor.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Indicator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String name;
    public float zFloat;
    public int isDefault;
    public int sort;
    public String sName;
    public String color;
    public boolean showItem;
    public int index;

    public Indicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10229138)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10229138);
        } else {
            this.showItem = true;
        }

    }

}
