/*
 * News entry with id, creation time, counts of comments, views and ups, preview images, source,
 * type, title, text and URL.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class NewsItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public long created;
    public int commentCount;
    public String url;
    public List<CommunityImage> previewImages;

    public int viewCount;
    public String source;
    public int type;
    public String title;
    public String text;
    public int upCount;

    public NewsItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12822081)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12822081);
            return;
        }
        // Unless a patch took over, title, text and url start as empty strings, so they are
        // non-null until something assigns them.
        this.title = "";
        this.text = "";
        this.url = "";
    }

}
