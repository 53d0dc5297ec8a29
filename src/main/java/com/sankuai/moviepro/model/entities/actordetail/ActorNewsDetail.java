/*
 * Page description to render: a title, a theme, lists of style and script entries, a body string,
 * and a nested entity that carries its own title.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ActorNewsDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<String> styles;
    public String bodyResponse;
    public String cid;
    public String theme;
    public Entity entity;
    public List<String> scripts;

    public static class Entity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
    }
}
