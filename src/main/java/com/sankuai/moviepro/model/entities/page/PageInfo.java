/*
 * Paging details of one result: page size, offset, page number, total count and whether more items
 * remain.
 */
package com.sankuai.moviepro.model.entities.page;

import com.meituan.robust.ChangeQuickRedirect;

public class PageInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int limit;
    public boolean hasMore;
    public int page;
    public int offset;
    public int total;
}
