/*
 * Describes one platform's performance item as a title, formatted value, unit text and an extra
 * string.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class OnePlatformList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String valueDesc;
    public String unitDesc;
    public String extra;
}
