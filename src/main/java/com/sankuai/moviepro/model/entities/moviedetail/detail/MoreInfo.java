/*
 * Title, subtitle and jump link for one entry, stored as public fields without behavior.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class MoreInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subtitle;
    public String jumpUrl;
}
