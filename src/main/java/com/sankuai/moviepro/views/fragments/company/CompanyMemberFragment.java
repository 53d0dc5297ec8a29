/*
 * Shows a company's members as a pull-to-refresh list. The base fragment builds the presenter
 * through createPresenter, which delegates to createMemberPresenter and keys the presenter on the
 * company id held statically by CompanyMemberActivity. It builds the list adapter through
 * createAdapter. A tap on a row holding a CompanyCelebrity opens that celebrity's page, and
 * several methods first let an installed PatchProxy patch run in their place.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.views.activities.company.CompanyMemberActivity;
import com.sankuai.moviepro.views.adapter.company.CompanyMemberAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;

public class CompanyMemberFragment extends PullToRefreshRcFragment {
    /**
     * Consulted by every PatchProxy.isSupport check in this class; when a patch covers the method,
     * accessDispatch runs the patch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Typed reference to the adapter built in createAdapter; it is assigned only there.
     */
    private CompanyMemberAdapter adapter2;

    @Override
    public BasePresenter createPresenter() {
        // Delegates so that the concrete CompanyMemberPresenter comes back behind the
        // BasePresenter signature.
        return createMemberPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 12598, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 12598, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Adds no behaviour beyond the patch check; all setup comes from the base fragment.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12599, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12599, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12600, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12600, new Class[0], RecyclerViewAdapter.class);
        }
        // Passes this fragment to the adapter along with the context; the result is kept in
        // adapter2 and also handed to the base class.
        adapter2 = new CompanyMemberAdapter(getContext(), this);
        return adapter2;
    }

    public com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter createMemberPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12601, new Class[0], com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter.class)) {
            return (com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12601, new Class[0], com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter.class);
        }
        // companyId is read from a static field when the presenter is built, so the activity must
        // set it before this fragment creates its presenter; a later change does not reach this
        // presenter.
        return new com.sankuai.moviepro.mvp.presenters.company.CompanyMemberPresenter<CompanyCelebrity>(CompanyMemberActivity.companyId);
    }

    @Override
    public boolean isPullEnabled() {
        // Pull-to-refresh is switched on for this list.
        return true;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, patchRedirect, false, 12602, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, patchRedirect, false, 12602, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base item-click handling runs first, then the celebrity lookup.
        super.onItemClick(v, position);

        Object data = getRecyclerAdapter().getItem(position);
        // Items of any other type at this position are ignored, so tapping them opens nothing.
        if (data instanceof CompanyCelebrity) {
            CompanyCelebrity companyCelebrity = (CompanyCelebrity) data;
            // Opens the celebrity by id and name; the last argument is passed as null.
            CinemaRouter.openCelebrity(getHostActivity(), companyCelebrity.id, companyCelebrity.name, null);
        }
    }
}
