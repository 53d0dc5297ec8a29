/*
 * A list of text lines for re-release totals plus a jump link.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ReReleaseSumBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> list;
    public String jumpUrl;
}
