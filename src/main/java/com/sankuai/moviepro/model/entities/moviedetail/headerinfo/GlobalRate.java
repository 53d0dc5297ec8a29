/*
 * Plain holder for a rating entry: title, rating text and a jump link.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class GlobalRate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public String ratingContent;
    public String title;
}
