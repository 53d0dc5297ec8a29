/*
 * One service entry: an int id plus name, icon, description, url and bid strings.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Services {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String icon;
    public String desc;
    public String url;
    public String bid;
}
