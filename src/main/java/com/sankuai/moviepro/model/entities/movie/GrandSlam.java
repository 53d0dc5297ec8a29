/*
 * A title, color and show date for one grand-slam marker, set together by the constructor; if the
 * patch proxy takes over the constructor, all three stay null.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GrandSlam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String color;
    public String showDate;

    public GrandSlam(String title, String color, String showDate) {
        if (PatchProxy.isSupport(new Object[]{title, color, showDate}, this, changeQuickRedirect, 3175525)) {
            PatchProxy.accessDispatch(new Object[]{title, color, showDate}, this, changeQuickRedirect, 3175525);
            return;
        }
        this.title = title;
        this.color = color;
        this.showDate = showDate;
    }
}
