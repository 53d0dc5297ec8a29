/*
 * Page template data: a title, a theme, a body string, and lists of script and CSS entries.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HtmlTemplate {
    public String title;
    public String theme;
    public String bodyResponse;
    public List<String> script;
    public List<String> css;

    public static ChangeQuickRedirect changeQuickRedirect;
}
