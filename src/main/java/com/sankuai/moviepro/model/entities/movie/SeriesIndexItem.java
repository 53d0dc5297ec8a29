/*
 * Definition of one series index column: its key, display and share names, position, colour and
 * whether it can be shared.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class SeriesIndexItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String shareName;
    public String name;
    public int index;
    public String shareKey;
    public String key;
    public boolean shareable;
    public String color;
}
