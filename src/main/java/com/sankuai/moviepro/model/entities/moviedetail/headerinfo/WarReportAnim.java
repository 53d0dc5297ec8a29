/*
 * Pairs an icon link with a title for one war report item.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class WarReportAnim {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String iconUrl;
    public String title;
}
