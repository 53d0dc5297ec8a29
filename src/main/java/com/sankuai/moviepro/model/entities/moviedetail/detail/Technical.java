/*
 * A titled text item made of title and content strings.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class Technical {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String content;
}
