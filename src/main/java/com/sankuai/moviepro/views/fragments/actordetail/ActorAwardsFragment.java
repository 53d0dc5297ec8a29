/*
 * Shows an actor's awards in a list fragment that uses an ActorAwardsAdapter and an
 * ActorAwardsPresenter. newInstance stores the actor id in the arguments, onCreate reads it back
 * into actorId, and createPresenter hands that id to the presenter. When data arrives or loading
 * fails, dismissLoading tells an optional RefreshDoneListener before the superclass renders the
 * outcome. Its recyclerView is exposed as the scrollable view for a PullViewPager. Each method
 * first asks PatchProxy whether a redirect is registered for it; if one is, the call is dispatched
 * there instead of running the body below.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.actordetail.ActorAwards;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorAwardsPresenter;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.ptrbase.fragment.PageNoRefreshRcFragment;
import com.sankuai.moviepro.views.adapter.actordetail.ActorAwardsAdapter;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;

import java.util.List;

public class ActorAwardsFragment extends PageNoRefreshRcFragment<ActorAwards.Item, ActorAwardsPresenter> implements PullViewPager.ScrollableContainer {
    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside and optional; dismissLoading skips the callback while it is null.
     */
    public RefreshDoneListener refreshDoneListener;
    /**
     * Stays 0 if the fragment has no arguments; otherwise it is copied from "bundle_actorId" in
     * onCreate.
     */
    public int actorId;

    public static ActorAwardsFragment newInstance(int actorId) {
        
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2604331)) {
            return (ActorAwardsFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2604331);
        }
        // The id travels in the arguments bundle rather than a constructor, so it is kept when the
        // platform re-creates the fragment.
        ActorAwardsFragment actorAwardsFragment = new ActorAwardsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_actorId", actorId);
        actorAwardsFragment.setArguments(bundle);
        return actorAwardsFragment;
    }

    @Override
    public void setData(List<ActorAwards.Item> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5909978)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5909978);
            return;
        }
        // The listener is told before the superclass renders, and this happens on every delivery,
        // whatever the list holds.
        dismissLoading();
        super.setData(data);
    }

    /**
     * Shared by setData and showError, so success and failure both report completion to the same
     * listener.
     */
    public final void dismissLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10666080)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10666080);
        } else if (this.refreshDoneListener != null) {
            this.refreshDoneListener.onRefreshDone();
        }
    }

    @Override
    public void showError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14107559)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14107559);
            return;
        }
        dismissLoading();
        super.showError(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5108063)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5108063);
            return;
        }
        // createPresenter passes actorId to ActorAwardsPresenter, so the id is read ahead of
        // super.onCreate to be ready if the superclass builds the presenter during that call.
        if (getArguments() != null) {
            this.actorId = getArguments().getInt("bundle_actorId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12373450) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12373450) : new ActorAwardsAdapter();
    }

    @Override
    @NonNull
    public ActorAwardsPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5437586) ? (ActorAwardsPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5437586) : new ActorAwardsPresenter(this.actorId);
    }

    @Override
    public View getScrollableView() {
        // Satisfies PullViewPager.ScrollableContainer by handing out the recyclerView inherited
        // from the superclass.
        return this.recyclerView;
    }
}
