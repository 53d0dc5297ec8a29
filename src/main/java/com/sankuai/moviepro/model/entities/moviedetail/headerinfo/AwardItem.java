/*
 * Plain data holder for one award entry: text fields, a link, and int fields for count, index and
 * type.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class AwardItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean across;
    public int count;
    public int index;
    public String jumpUrl;
    public String timeDesc;
    public String title;
    public int type;
}
