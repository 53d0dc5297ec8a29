/*
 * Pairs a list of NewsItem entries with a Page value, held in paging, that is carried alongside
 * the list.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.page.Page;

import java.util.List;

@ParseNodePath
public class ActorNewsList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<NewsItem> newsList;
    public Page paging;
}
