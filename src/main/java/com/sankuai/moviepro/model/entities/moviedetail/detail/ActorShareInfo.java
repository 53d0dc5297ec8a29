/*
 * The title, subtitle, URL and link image that ActorInfo carries as its share data.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class ActorShareInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subtitle;
    public String url;
    public String linkImage;
}
