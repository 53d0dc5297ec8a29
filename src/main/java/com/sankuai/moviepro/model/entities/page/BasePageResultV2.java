/*
 * Base for paged list results that keeps a success flag and a PageInfo, answers each paging query
 * from that PageInfo, and leaves getData to subclasses, which supply the list itself. The page
 * number is not read from PageInfo.page but worked out from offset and limit, so the two can
 * differ if the server fills them inconsistently.
 */
package com.sankuai.moviepro.model.entities.page;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class BasePageResultV2<T> implements AbstractPageResult<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageInfo paging;
    public boolean success;

    @Override
    public int getPage() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15609507)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15609507);
        }
        // Integer division of offset by limit, so offset 40 and limit 20 give 2. Needs paging set
        // and limit non-zero, else it throws.
        return getOffset() / getLimit();
    }

    /**
     * This getter and the ones below read straight from paging, so paging must be non-null before
     * any of them is called.
     */
    @Override
    public int getLimit() {
        return paging.limit;
    }

    @Override
    public int getTotal() {
        return paging.total;
    }

    @Override
    public boolean hasMore() {
        return this.paging.hasMore;
    }

    @Override
    public int getOffset() {
        return this.paging.offset;
    }

    @Override
    public abstract List<T> getData();

    @Override
    public boolean isSuccess() {
        return success;
    }
}
