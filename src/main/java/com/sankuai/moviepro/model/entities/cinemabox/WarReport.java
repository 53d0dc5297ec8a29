/*
 * Plain holder of int type and subType codes with title, name, bid and jump URL strings; no
 * methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class WarReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String title;
    public int subType;
    public String name;
    public String bid;
    public String jumpUrl;
}
