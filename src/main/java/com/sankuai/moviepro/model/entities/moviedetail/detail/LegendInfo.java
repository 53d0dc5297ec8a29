/*
 * The colour string and name for one legend entry, as DateBoxInfo uses it.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class LegendInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String color;
    public String name;
}
