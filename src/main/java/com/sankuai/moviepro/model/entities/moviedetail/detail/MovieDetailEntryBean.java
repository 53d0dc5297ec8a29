/*
 * Describes one entry on a movie detail page: its texts, link, right-side text and color, icon
 * settings and an integer type code.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieDetailEntryBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subTitle;
    public String jumpUrl;
    public String rightText;
    public String bid;
    public String tag;
    public String rightTextColor;
    public boolean showNewIcon;
    public String newIconType;
    public int type;
    public boolean drarevelPlat;
    public int labelShowId;

    public MovieDetailEntryBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7791788)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7791788);
            return;
        }
        // Three texts start empty and type starts at -1, so an entry whose type is never set keeps
        // -1 rather than 0; none of this runs when a Robust patch handles the constructor.
        this.title = "";
        this.subTitle = "";
        this.rightText = "";
        this.type = -1;
    }
}
