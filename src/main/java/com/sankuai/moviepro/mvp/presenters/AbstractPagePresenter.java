/*
 * Drives paged list loading. createDataAction hands each result to handleResult, which rejects
 * failed responses, appends the page's data to items through applyResult, and pushes a copy of the
 * whole list to the view. Page state (offset, page, total, hasMore and cursor) comes from server
 * fields when the result is a BasePageResultV2; otherwise it is computed by counting fixed pages
 * of getPageSize items. reset sets every counter back to zero and empties items, so the next
 * result starts a new list.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.page.AbstractPageResult;
import com.sankuai.moviepro.model.entities.page.BasePageResultV2;
import com.sankuai.moviepro.model.exception.ServerException;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public abstract class AbstractPagePresenter<D, R extends AbstractPageResult<D>, V extends DataView<List<D>>>
        extends AbstractListPresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Position of the next page to request. Results that are not BasePageResultV2 advance it by
     * getPageSize; V2 results set it to their offset plus limit.
     */
    public int offset;
    public long total;
    public int page;

    public AbstractPagePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3115184)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3115184);
            return;
        }
        offset = 0;
        total = 0;
        page = 0;
        cursor = 0;
    }

    /**
     * Set from getCursor on each applied page, which returns 0 in this class.
     */
    public long cursor;

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2420778)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2420778);
            return;
        }
        super.reset();
        offset = 0;
        total = 0;
        page = 0;
        cursor = 0;
        // items is created lazily in handleResult, so it can still be null here. It is cleared in
        // place rather than replaced.
        if (items != null) {
            items.clear();
        }
        hasMore = false;
    }

    /**
     * A null result, or one with null or empty data, counts as empty. Each helper below then keeps
     * the current state instead of reading the result.
     */
    public boolean isEmptyResult(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 12817807)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 12817807);
        }
        return result == null || ListUtils.isEmpty(result.getData());
    }

    public long getCursor() {
        return 0L;
    }

    public void applyResult(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 11604315)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 11604315);
            return;
        }
        // An empty page changes nothing: items, offset, page and hasMore all keep their previous
        // values.
        if (isEmptyResult(result)) {
            return;
        }
        items.addAll((Collection) transformData(result.getData()));

        // prepare page status.
        int offset = computeOffset(result);
        boolean hasMore = hasMore(result);
        long total = result.getTotal();
        int page = computePage(result);
        long cursor = getCursor();
        // Assigned only after every helper has run, because hasMore and computeOffset read the
        // previous offset.
        this.offset = offset;
        this.hasMore = hasMore;
        this.total = total;
        this.page = page;
        this.cursor = cursor;
    }

    //--------------------辅助函数--------------------//

    public boolean hasMore(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 789037)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 789037);
        }
        if (isEmptyResult(result)) {
            return hasMore;
        }
        if (result instanceof BasePageResultV2) {
            return result.hasMore();
        }
        // Worked example for non-V2 results, with total 45 and page size 20. From offset 0, 45 >
        // 20, so more exists. From offset 20, 45 > 40 is still true. From offset 40, 45 > 60 is
        // false, so no more exists. A total of 0 always means no more.
        return result.getTotal() > 0 && result.getTotal() > offset + getPageSize();
    }

    public int computeOffset(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 12281747)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 12281747)).intValue();
        }
        if (isEmptyResult(result)) {
            return offset;
        }
        if (result instanceof BasePageResultV2) {
            return result.getOffset() + result.getLimit();
        }
        return offset + getPageSize();
    }

    public int computePage(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 16706579)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 16706579)).intValue();
        }
        if (isEmptyResult(result)) {
            return 0;
        }
        if (result instanceof BasePageResultV2) {
            return result.getPage();
        }
        // Non-V2 results count pages locally, so the first applied page turns 0 into 1.
        return page + 1;
    }


    /**
     * Fixed at 20. For results that are not BasePageResultV2, the offset advances by this amount
     * and hasMore is judged by it.
     */
    public int getPageSize() {
        return 20;
    }

    public void handleResult(R result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 5220987)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 5220987);
            return;
        }

        // A null or unsuccessful result shows a generic ServerException and leaves both items and
        // page state untouched.
        if (result == null || !result.isSuccess()) {
            if (isViewAttached() && getView() != null) {
                getView().showError(new ServerException(0, "", ""));
            }
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }
        applyResult(result);

        if (isViewAttached()) {
            V v = getView();
            if (v != null) {
                // The view receives a new copy, so later appends to items do not change a list the
                // view already holds.
                v.setData(new ArrayList<>(items));
            }
        }
    }

    @Override
    public Action1 createDataAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3217826)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3217826);
        }
        // Returns an Action1 that forwards every emitted page result to handleResult.
        return new Action1<R>() {
            @Override
            public void call(R result) {
                handleResult(result);
            }
        };
    }

}
