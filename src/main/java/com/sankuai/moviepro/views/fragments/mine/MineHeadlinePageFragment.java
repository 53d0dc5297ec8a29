/*
 * Runs one tab of a paged MsgVO message list whose behavior depends on an int tag: newInstance
 * stores it under "msg_tag", and onCreate copies it into msgTag, picks the empty-state text from
 * it and hands it to the presenter. Tapping an unread item that has a url marks it read in place,
 * posts an IdTimestampEvent carrying the tag and message id, and asks the presenter to mark it
 * read. onEventMainThread in the instance for the paired tag applies the same mark to its own copy
 * of the list. onLoadMore and showError split end-of-list and failure handling between a footer
 * state with a toast and the base class's full handling. Each method first offers its call to
 * Robust's PatchProxy and runs its own body only when no patch takes it.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.IdTimestampEvent;
import com.sankuai.moviepro.model.entities.notification.MsgVO;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.mine.MineMessagePresenter;
import com.sankuai.moviepro.mvp.views.mine.MineRefreshView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;

import java.util.List;

public final class MineHeadlinePageFragment extends PageRcFragment<MsgVO, MineMessagePresenter> implements MineRefreshView<List<MsgVO>> {
    /**
     * Robust hook shared by all instances; when PatchProxy.isSupport accepts it for a method,
     * accessDispatch replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The values 0, 1 and 2 select distinct empty texts, and the value is also the sender id in
     * posted IdTimestampEvent objects.
     */
    public int msgTag;

    public static MineHeadlinePageFragment newInstance(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15982856)) {
            return (MineHeadlinePageFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15982856);
        }
        // The tag travels in the arguments Bundle, which Android restores with the fragment, and
        // onCreate copies it back into msgTag.
        MineHeadlinePageFragment mineHeadlinePageFragment = new MineHeadlinePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msg_tag", i);
        mineHeadlinePageFragment.setArguments(bundle);
        return mineHeadlinePageFragment;
    }

    @Override
    public void onEmptyData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2831123)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2831123);
            return;
        }
        // Ends the load-more footer before the no-more-data toast.
        this.adapter.loadMoreEnd(true);
        ToastUtils.showToast(getContext(), R.string.xh);
    }

    @Override
    public void showError(Throwable error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1400479)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1400479);
        } else if (this.presenter.isCursorEmpty() || !this.presenter.hasMore) {
            super.showError(error);
        } else {
            this.adapter.loadMoreFail();
            ToastUtils.showToast(getContext(), R.string.xe);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 151142)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 151142);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments msgTag keeps its default of 0.
        if (arguments != null) {
            this.msgTag = arguments.getInt("msg_tag");
        }
        StatusViewManager statusViewManager = this.viewHelper;
        statusViewManager.emptyIcon = R.drawable.zw;
        int tag = this.msgTag;
        // Tag 1 ends with R.string.xi and tag 2 with R.string.xf; tag 0 and any other value, for
        // example 5, keep R.string.xg.
        int emptyTextRes = R.string.xg;
        if (tag != 0) {
            if (tag == 1) {
                emptyTextRes = R.string.xi;
            } else if (tag == 2) {
                emptyTextRes = R.string.xf;
            }
        }
        statusViewManager.emptyText = getString(emptyTextRes);
        getPresenter().setMsgType(this.msgTag);
    }

    public void onEventMainThread(IdTimestampEvent idTimestampEvent) {
        BaseQuickAdapter baseQuickAdapter;
        Object[] objArr = {idTimestampEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7812118)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7812118);
            return;
        }
        // The event's id field carries the sender's msgTag and its timestamp field carries the
        // message id, as posted by the click listener below.
        int senderTag = idTimestampEvent.id;
        // Read state is only mirrored between the tabs tagged 0 and 1
        if (!((senderTag == 0 && this.msgTag == 1) || (senderTag == 1 && this.msgTag == 0))) {
            // Example: an event from sender 0 reaching the tag 1 instance passes; an event from a
            // tag 2 sender, one reaching a tag 2 receiver, or a same-tag echo stops here.
            return;
        }
        // No rows loaded yet means there is nothing to mark.
        if ((baseQuickAdapter = this.adapter) == null || baseQuickAdapter.getData() == null || this.adapter.getData().size() <= 0) {
            return;
        }
        // Linear search that stops at the first row with the matching id.
        for (int i2 = 0; i2 < this.adapter.getData().size(); i2++) {
            MsgVO msgVO = (MsgVO) this.adapter.getItem(i2);
            if (msgVO != null && msgVO.id == idTimestampEvent.timestamp) {
                msgVO.read = true;
                this.adapter.notifyItemChanged(i2);
                return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15027095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15027095);
            return;
        }
        super.onViewCreated(view, bundle);
        // Taps on null items or on items with an empty url do nothing.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MsgVO msgVO = (MsgVO) MineHeadlinePageFragment.this.adapter.getItem(position);
                if (msgVO != null && !TextUtils.isEmpty(msgVO.url)) {
                    // Read bookkeeping runs only on the first tap: local flag and redraw, event
                    // for the paired tab, then the presenter call; later taps skip straight to
                    // tracking and opening.
                    if (!msgVO.read) {
                        msgVO.read = true;
                        MineHeadlinePageFragment.this.adapter.notifyItemChanged(position);
                        RxEventBus.getInstance().post(new IdTimestampEvent(MineHeadlinePageFragment.this.msgTag, msgVO.id));
                        MineHeadlinePageFragment.this.presenter.markSysMsgRead(String.valueOf(msgVO.id));
                    }
                    // The tracking value joins sourceId and msgType with a comma, for example 3
                    // and 7 give "3,7".
                    EventTracker.writeClickWithArgs("c_moviepro_mxi2hb9k", "b_moviepro_epbppk1x_mc", "mymessage_type", msgVO.sourceId + "," + msgVO.msgType);
                    MineHeadlinePageFragment.this.knbManager.openUrl(MineHeadlinePageFragment.this.getContext(), msgVO.url);
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bdg);
        // Only the bottom padding changes, to 10dp; with clipping off, the rows scroll through
        // that padding instead of being cut at it.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), DensityUtils.dp2px(10.0f));
        recyclerView.setClipToPadding(false);
    }

    @Override
    public com.sankuai.moviepro.views.adapter.mine.MsgVoAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12025982) ? (com.sankuai.moviepro.views.adapter.mine.MsgVoAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12025982) : new com.sankuai.moviepro.views.adapter.mine.MsgVoAdapter();
    }

    @Override
    public void onLoadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14260751)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14260751);
            return;
        }
        super.onLoadMore();
        // hasMore is read right after the base call; when it is false the footer ends with the
        // no-more-data toast.
        if (!this.presenter.hasMore) {
            onEmptyData();
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    @NonNull
    public MineMessagePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2229266)) {
            return (MineMessagePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2229266);
        }
        return new MineMessagePresenter();
    }
}
