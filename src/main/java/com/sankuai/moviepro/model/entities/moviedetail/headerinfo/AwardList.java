/*
 * Plain holder for one award list entry: a time description, title and count.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class AwardList {

    public String timeDesc;
    public String title;
    public int count;
    public static ChangeQuickRedirect changeQuickRedirect;
}
