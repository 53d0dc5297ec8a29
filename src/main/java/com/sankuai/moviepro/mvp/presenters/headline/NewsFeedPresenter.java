/*
 * Pages through a news feed and keeps adding each page to one growing list. Each response's last
 * item supplies the cursor pair, feedId and newsTime, that the next setLoading sends with a page
 * size of 20. A null or empty page shows EmptyDataException rather than an empty list. reset
 * clears the cursor and the list, so the next load starts again from the first page.
 */
package com.sankuai.moviepro.mvp.presenters.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.NewsFeed;
import com.sankuai.moviepro.model.entities.headline.NewsFeedData;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewsFeedPresenter extends AbstractListPresenter<DataView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * newsTime of the last item in the newest non-empty page; null before the first load, and
     * reset sets it to "".
     */
    public String lastNewsTime;
    public int lastFeedId;

    public NewsFeedPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10950013)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10950013);
            return;
        }
        this.lastFeedId = 0;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15650748)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15650748);
            return;
        }
        Action1<? super NewsFeedData> action1 = new Action1<NewsFeedData>() {
            @Override
            public void call(NewsFeedData newsFeedData) {
                if (NewsFeedPresenter.this.isViewAttached()) {
                    // An empty page reports EmptyDataException even if earlier pages already
                    // filled items, and in that case hasMore and the cursor are left as they were.
                    if (newsFeedData != null && newsFeedData.data != null && !ListUtils.isEmpty(newsFeedData.data.list)) {
                        // items is null at first and after reset, so the first page after either
                        // creates a fresh list.
                        if (NewsFeedPresenter.this.items == null) {
                            NewsFeedPresenter.this.items = new ArrayList();
                        }
                        List<NewsFeed> list = newsFeedData.data.list;
                        // For a full page of 20, the cursor comes from index 19, and the next
                        // request continues after that item.
                        NewsFeedPresenter.this.lastNewsTime = list.get(list.size() - 1).newsTime;
                        NewsFeedPresenter.this.lastFeedId = list.get(list.size() - 1).feedId;
                        // paging is read without a null check, so the response must carry it
                        // whenever the list is non-empty.
                        NewsFeedPresenter.this.hasMore = newsFeedData.paging.hasMore;
                        NewsFeedPresenter.this.items.addAll(list);
                        // The view always gets the whole list so far, not just the new page.
                        NewsFeedPresenter.this.getView().setData(NewsFeedPresenter.this.items);
                        return;
                    }
                    NewsFeedPresenter.this.getView().showError(new EmptyDataException());
                }
            }
        };
        // The cursor is not cleared here, so a refresh that should start over must call reset
        // first; errors use the base class's createErrorAction.
        subscribeTo(this.movieUseCase.getNewsList(pullToRefresh, 20, this.lastFeedId, this.lastNewsTime), action1, createErrorAction());
    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16193529)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16193529);
            return;
        }
        // The base state is reset first, then this class clears its own cursor and list.
        super.reset();
        this.lastNewsTime = "";
        this.lastFeedId = 0;
        this.items = null;
    }
}
