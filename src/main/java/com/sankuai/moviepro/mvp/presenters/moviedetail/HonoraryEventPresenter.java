/*
 * Loads honorary events for a movie page by page, 20 at a time, and shows the growing list in a
 * MovieDetailPageView together with a tab count. Each request combines movieId with the channel id
 * from the IEnvironment provider looked up at construction. pageOffset and the inherited items
 * list are shared by the setLoading callback and reset. The callback clears items when a response
 * comes back at offset 0, appends each page, and moves pageOffset forward only while paging
 * reports more.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.MovieDetailPageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HonoraryEventPresenter extends AbstractListPresenter<MovieDetailPageView<List<HonoraryEvent.Item>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailRepository repository;
    public IEnvironment environment;
    public int pageOffset;
    public int movieId;

    public HonoraryEventPresenter(int movieId) {
        Object[] objArr = {Integer.valueOf(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12582111)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12582111);
            return;
        }
        this.pageOffset = 0;
        this.repository = new ActorDetailRepository();
        this.movieId = movieId;
        // The environment provider is looked up once here; setLoading reads getChannelId from it
        // on each request.
        this.environment = ProviderLoader.getProvider(MovieProApplication.getAppContext(), IEnvironment.class);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5813910)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5813910);
            return;
        }
        // pullToRefresh is passed on to the repository but does not reset pageOffset here.
        // Starting again from the first page relies on reset() having set pageOffset to 0.
        subscribeTo(this.repository.getActorHonorMoment(pullToRefresh, this.movieId, this.environment.getChannelId(), this.pageOffset, 20), new Action1<HonoraryEvent>() {
            @Override
            public void call(HonoraryEvent honoraryEvent) {
                if (!HonoraryEventPresenter.this.isViewAttached()) {
                    return;
                }
                if (HonoraryEventPresenter.this.items == null) {
                    HonoraryEventPresenter.this.items = new ArrayList();
                }
                // the first page replaces whatever was shown before
                if (HonoraryEventPresenter.this.pageOffset == 0) {
                    // items is cleared inside the callback rather than before the request, so the
                    // old list stays on screen until the new first page arrives.
                    HonoraryEventPresenter.this.items.clear();
                }
                if (!ListUtils.isEmpty(honoraryEvent.data)) {
                    HonoraryEventPresenter.this.items.addAll(honoraryEvent.data);
                }
                ((MovieDetailPageView) HonoraryEventPresenter.this.getView()).setData(HonoraryEventPresenter.this.items);
                // setData has already run, so a response without paging still shows its items, but
                // hasMore, the tab count and pageOffset stay as they were.
                if (honoraryEvent.paging == null) {
                    return;
                }
                HonoraryEventPresenter.this.hasMore = honoraryEvent.paging.hasMore;
                // The total goes to showTab only for the first page. Example: with a total of 45,
                // the tab is set once; later loads ask for offsets 20 and 40, and if the page at
                // 40 reports hasMore false, pageOffset stays at 40.
                if (HonoraryEventPresenter.this.pageOffset == 0) {
                    HonoraryEventPresenter.this.getView().showTab(honoraryEvent.paging.total);
                }
                if (!HonoraryEventPresenter.this.hasMore) {
                    return;
                }
                HonoraryEventPresenter.this.pageOffset += 20;
            }
        }, createErrorAction());
    }

    @Override
    public void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4950030)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4950030);
            return;
        }
        // items is not replaced here; the next response that comes back at offset 0 clears it in
        // the callback.
        super.reset();
        this.pageOffset = 0;
    }
}
