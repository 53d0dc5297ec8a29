/*
 * Lists the user's cooperation application records and routes taps from the adapter: a record
 * opens its demand, a user tap opens the demand's user profile, and an item click asks to confirm
 * deletion. createAdapter wires this fragment in as both delete listener and item click listener,
 * and createPresenter supplies the CooperationPresenter that performs the deletion. After an
 * update, onRecordUpdated lets the adapter apply it and, if nothing remains displayed, sets the
 * adapter to status 3 and disables the host's filter. setState and updateTabState both require the
 * host activity to be MineCooperationActivity and enable its filter only for state 2.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.views.ItemListeners.ItemClickListener;
import com.sankuai.moviepro.model.entities.ApplyRecord;
import com.sankuai.moviepro.model.entities.Status;
import com.sankuai.moviepro.mvp.presenters.usercenter.CooperationPresenter;
import com.sankuai.moviepro.mvp.views.CooperationView;
import com.sankuai.moviepro.views.adapter.usercenter.CooperationAdapter;
import com.sankuai.moviepro.views.activities.mine.MineCooperationActivity;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.block.delete.DeleteCallbacks.DeleteListener;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;

import java.util.List;

/**
 * 我的合作申请记录列表
 */
public class MineCooperationFragment extends PageItemRcFragment implements ItemClickListener, CooperationView<ApplyRecord, List<ApplyRecord>>, DeleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is no redirect check here, and the untyped object is cast to ApplyRecord, so the
     * adapter must report only ApplyRecord items.
     */
    @Override
    public void onItemClick(View view, Object o) {
        showDeleteConfirm(view, (ApplyRecord) o);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14405, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14405, new Class[0], RecyclerViewAdapter.class);
        } else {
            // The adapter receives this fragment in two roles, as delete listener and as item
            // click listener.
            CooperationAdapter adapter = new CooperationAdapter(getContext(), this);
            adapter.setDeleteListener(this);
            adapter.setItemClickListener(this);
            return adapter;
        }
    }

    @Override
    public CooperationPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14406, new Class[0], CooperationPresenter.class)) {
            return (CooperationPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14406, new Class[0], CooperationPresenter.class);
        }
        return new CooperationPresenter();
    }

    @Override
    public void onRecordClick(View view, ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{view, record}, this, changeQuickRedirect, false, 14407, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, record}, this, changeQuickRedirect, false, 14407, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Requires record.demand to be set. The user type comes from the presenter's userModel and
        // is passed along with the demand id.
        CityRouter.openDemand(getContext(), record.demand.id, ((CooperationPresenter) getPresenter()).userModel.getUserType());
    }

    @Override
    public void onUserClick(View view, ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{view, record}, this, changeQuickRedirect, false, 14408, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, record}, this, changeQuickRedirect, false, 14408, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Opens the profile for record.demand's userId and userName.
        CityRouter.openUserProfile(getContext(), record.demand.userId, record.demand.userName);
    }

    public void showDeleteConfirm(View view, final ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{view, record}, this, changeQuickRedirect, false, 14409, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, record}, this, changeQuickRedirect, false, 14409, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Cancel carries no action. OK hands the whole record to the presenter for deletion.
        new CustomDialogBuilder(getContext())
                .setTitle(getString(R.string.delete_dialog_title))
                .addAction(R.string.custom_column_cancel, null)
                .addAction(R.string.custom_column_ok, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14378, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14378, new Class[0], Void.TYPE);
                        } else {
                            ((CooperationPresenter) getPresenter()).deleteRecord(record);
                        }
                    }
                })
                .show();
    }


    public void onRecordUpdated(ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, 14410, new Class[]{ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, 14410, new Class[]{ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Before the adapter exists, the update is dropped.
        if (getRecyclerAdapter() != null) {
            ((CooperationAdapter) getRecyclerAdapter()).updateRecord(record);
            // Example: removing the only shown record leaves the display list empty, so the
            // adapter gets status 3 and updateTabState(1) disables the filter.
            if (CollectionUtils.isEmpty(getRecyclerAdapter().getDisplayItems())) {
                ((CooperationAdapter) getRecyclerAdapter()).setStatus(new Status(3));
                updateTabState(1);
            }
        }
    }

    @Override
    public boolean isFooterEnabled() {
        // The list footer is always enabled for this screen.
        return true;
    }

    @Override
    public void setState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 14411, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, 14411, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base state is applied first, then the host filter is enabled only for state 2. The
        // host must be MineCooperationActivity or the cast fails.
        super.setState(state);
        ((MineCooperationActivity) getActivity()).setFilterEnabled((state == 2));
    }

    /**
     * Applies the same filter rule as setState without changing the list's own state.
     */
    public void updateTabState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 14412, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, 14412, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((MineCooperationActivity) getActivity()).setFilterEnabled((state == 2));
    }

}
