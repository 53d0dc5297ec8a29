/*
 * One marketing entry of a movie: id, date texts, title, tag, link, a numeric event kind and a
 * release flag, all public fields with no behavior.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class Marketing {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String marketingDate;
    public String title;
    public String tag;
    public String marketingDateInfo;
    public String url;
    public int eventType;
    public boolean hasRelease;
}
