/*
 * A list row: title, subtitle, link, an auth icon string and a company Tag, stored as public
 * fields with no behavior.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.company.Tag;

public class RecycleEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subTitle;
    public String url;
    public String authIcon;
    public Tag tag;
}
