/*
 * One pop-up button: title, subtitle, link, a sub-type code, a bid string and a red-point flag,
 * without logic.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class PopButtons {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String jumpUrl;
    public int subType;
    public String subTitle;
    public String bid;
    public boolean hasRedPoint;
}
