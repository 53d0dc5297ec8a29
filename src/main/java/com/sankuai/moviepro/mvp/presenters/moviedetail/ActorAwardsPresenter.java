/*
 * Loads an actor's award list page by page, 20 items at a time, and hands the accumulated list to
 * a DataView. pageOffset and the inherited items list are shared by setLoading, its success
 * callback and reset. A refresh or a reset starts both over at offset 0 with a new list. Each
 * successful page appends to items and moves pageOffset forward only while paging.hasMore is true.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAwards;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ActorAwardsPresenter extends AbstractListPresenter<DataView<List<ActorAwards.Item>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorDetailRepository repository;
    public int pageOffset;
    public int actorId;

    public ActorAwardsPresenter(int actorId) {
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 439678)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 439678);
            return;
        }
        this.pageOffset = 0;
        this.repository = new ActorDetailRepository();
        this.actorId = actorId;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 69662)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 69662);
            return;
        }
        // A refresh starts again at offset 0 with a new list, so pages already shown are dropped
        // before the request is made.
        if (pullToRefresh) {
            this.pageOffset = 0;
            this.items = new ArrayList();
        }
        // Example: after two pages that each reported hasMore true, pageOffset is 40, so the next
        // request asks for 20 items starting at 40. Once a page reports hasMore false, the offset
        // stops advancing.
        subscribeTo(this.repository.getActorAwards(pullToRefresh, this.actorId, this.pageOffset, 20), new Action1<ActorAwards>() {
            @Override
            public void call(ActorAwards actorAwards) {
                // A response that arrives after the view has detached is dropped without touching
                // items, hasMore or pageOffset.
                if (ActorAwardsPresenter.this.isViewAttached()) {
                    if (ActorAwardsPresenter.this.items == null) {
                        ActorAwardsPresenter.this.items = new ArrayList();
                    }
                    if (!ListUtils.isEmpty(actorAwards.awards)) {
                        ActorAwardsPresenter.this.items.addAll(actorAwards.awards);
                    }
                    // advance to the next page of 20 only while the server reports more
                    ActorAwardsPresenter.this.hasMore = actorAwards.paging.hasMore;
                    if (ActorAwardsPresenter.this.hasMore) {
                        ActorAwardsPresenter.this.pageOffset += 20;
                    }
                    ActorAwardsPresenter.this.getView().setData(ActorAwardsPresenter.this.items);
                }
            }
        }, createErrorAction());
    }

    @Override
    public void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5081970)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5081970);
            return;
        }
        // Clears the local paging state before the superclass reset runs.
        this.pageOffset = 0;
        this.items = new ArrayList();
        super.reset();
    }
}
