/*
 * Adapts a paged result held as a plain Object, either a MovieProResult or a MovieLibraryResult,
 * to the BasePageResultV2 interface. Each getter checks instanceof MovieProResult and otherwise
 * casts to MovieLibraryResult, then reads that object's list, paging block or success flag, so the
 * object given to the constructor decides every answer.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movieboard.MovieLibraryResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;

import java.util.List;

public class LibraryResult<T> extends BasePageResultV2<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Anything that is not a MovieProResult is treated as a MovieLibraryResult; another type
     * throws ClassCastException, and null throws NullPointerException once a getter reads it.
     */
    public Object data;

    public LibraryResult(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16726506)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16726506);
            return;
        }
        this.data = data;
    }

    @Override
    public List<T> getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7268387)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7268387);
        }
        if (data instanceof MovieProResult) {
            // The inner list is cast unchecked to List<T>, so a wrong T only shows up when
            // elements are used.
            return (List<T>) (((MovieProResult) data).getData());
        } else {
            return (List<T>) (((MovieLibraryResult)data).getData());
        }
    }

    @Override
    public int getLimit() {
        if (data instanceof MovieProResult) {
            return ((MovieProResult) data).paging.limit;
        } else {
            return ((MovieLibraryResult)data).paging.limit;
        }
    }

    @Override
    public int getOffset() {
        if (data instanceof MovieProResult) {
            return ((MovieProResult) data).paging.offset;
        } else {
            return ((MovieLibraryResult)data).paging.offset;
        }
    }

    @Override
    public int getTotal() {
        if (data instanceof MovieProResult) {
            return ((MovieProResult) data).paging.total;
        } else {
            return ((MovieLibraryResult)data).paging.total;
        }
    }

    @Override
    public boolean hasMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13368847)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13368847);
        }
        if (data instanceof MovieProResult) {
            return ((MovieProResult) data).paging.hasMore;
        } else {
            return ((MovieLibraryResult)data).paging.hasMore;
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9428663)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9428663);
        }
        if (data instanceof MovieProResult) {
            return ((MovieProResult) data).isSuccess();
        } else {
            return ((MovieLibraryResult)data).isSuccess();
        }
    }

    @Override
    public int getPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16440590)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16440590);
        }
        // Counts whole pages by integer division, e.g. total 45 and limit 20 give 2; a limit of 0
        // throws ArithmeticException.
        return getTotal() / getLimit();
    }
}
