/*
 * Plain holder pairing a time description with a title text.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class DynamicList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String timeDesc;
    public String title;
}
