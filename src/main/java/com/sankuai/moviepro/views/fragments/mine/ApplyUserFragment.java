/*
 * Lists the applications made to one demand and routes taps on them. newInstance stores the demand
 * id in the arguments, and onCreate copies it onto ApplyUserPresenter.demandId. createAdapter
 * wires an ApplyUserAdapter back to this fragment, so a row tap opens the applicant's profile and
 * a send tap opens a chat with them. loadData is the reload hook ApplyUserMainFragment calls after
 * a login event.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.demand.ApplyUserPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.mine.ApplyUserAdapter;
import com.sankuai.moviepro.views.block.cooperation.ApplyUserBlock;

import java.util.List;

public class ApplyUserFragment extends PageRcFragment implements ApplyUserBlock.OnApplyClickListener {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public BasePresenter createPresenter() {
        // Delegates so the presenter is an ApplyUserPresenter, which the cast in onCreate relies
        // on.
        return createUserPresenter();
    }

    public static ApplyUserFragment newInstance(long id) {
        // This method is static, so the patch check passes null as the instance and true in place
        // of the false that the instance methods pass.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, null, patchRedirect, true, 14041, new Class[]{Long.TYPE}, ApplyUserFragment.class)) {
            return (ApplyUserFragment) PatchProxy.accessDispatch(new Object[]{new Long(id)}, null, patchRedirect, true, 14041, new Class[]{Long.TYPE}, ApplyUserFragment.class);
        }
        Bundle bundle = new Bundle();
        // The key "demand id", space included, must match the one read in onCreate.
        bundle.putLong("demand id", id);
        ApplyUserFragment fragment = new ApplyUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 14042, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 14042, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments demandId keeps its prior value; a bundle lacking the key yields 0.
        if (getArguments() != null) {
            long id = getArguments().getLong("demand id", 0);
            ((ApplyUserPresenter) getPresenter()).demandId = id;
        }
    }

    @Override
    public com.sankuai.moviepro.adapter.BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14043, new Class[0], com.sankuai.moviepro.adapter.BaseQuickAdapter.class)) {
            return (com.sankuai.moviepro.adapter.BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14043, new Class[0], com.sankuai.moviepro.adapter.BaseQuickAdapter.class);
        }
        ApplyUserAdapter adapter = new ApplyUserAdapter();
        // Registering this fragment is what routes OnApplyClickListener callbacks to onItemClick
        // and onSendClick.
        adapter.setListener(this);
        return adapter;
    }

    public ApplyUserPresenter createUserPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14044, new Class[0], ApplyUserPresenter.class)) {
            return (ApplyUserPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14044, new Class[0], ApplyUserPresenter.class);
        }

        // Returns a new instance per call; demandId is set on it later, in onCreate.
        return new ApplyUserPresenter();
    }

    @Override
    public void onItemClick(View itemView, ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{itemView, record}, this, patchRedirect, false, 14045, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, record}, this, patchRedirect, false, 14045, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Opens the profile using the applicant id and nickname from record.proUser, which must be
        // non-null.
        CityRouter.openUserProfile(getActivity(), record.proUser.id, record.proUser.nickname);
    }

    @Override
    public void onSendClick(View itemView, ApplyRecord record) {
        if (PatchProxy.isSupport(new Object[]{itemView, record}, this, patchRedirect, false, 14046, new Class[]{View.class, ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, record}, this, patchRedirect, false, 14046, new Class[]{View.class, ApplyRecord.class}, Void.TYPE);
            return;
        }
        // Opens a chat with the same applicant, keyed by the same id and nickname as the profile
        // link.
        moduleManager.openChatDetail(getContext(), record.proUser.id, record.proUser.nickname);
    }

    /**
     * ApplyUserMainFragment calls this only after checking isAdded().
     */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14047, new Class[0], Void.TYPE);
            return;
        }
        // The list base reloads through onRetry (page reset, then a refreshed first page).
        onRetry();
    }
}
