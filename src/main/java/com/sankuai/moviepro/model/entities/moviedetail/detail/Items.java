/*
 * One item with a jump URL, an int type, an image URL, a title and amount text.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class Items {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public int type;
    public String imageUrl;
    public String title;
    public String amountDesc;
}
