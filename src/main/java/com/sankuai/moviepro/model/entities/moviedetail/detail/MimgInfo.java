/*
 * Button text holder with a description, a title and a red-state flag.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class MimgInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public String title;
    public boolean isRed;
}
