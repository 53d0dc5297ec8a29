/*
 * Plain holder for a publication-time description: a minor title, the time text, an icon flag and
 * a colour string.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PubDesc {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String minorTitle;
    public String pubTimeDesc;
    public boolean showIcon;
    public String pubTimeDescColor;
}
