package com.sankuai.moviepro.model.entities.page;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Paging metadata as received; nothing here keeps page, offset, limit and total consistent.
 */
public class Page {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int limit;
    public int page;
    public boolean hasMore;
    public int total;
    public int offset;
}
