/*
 * Shows a paged list of a company's celebrities and opens an actor's detail page when a row is
 * tapped. newInstance puts the company id and member flag into the arguments. createPresenter
 * reads them back to build the list presenter, and createAdapter supplies the adapter that the
 * base paging fragment fills.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.mvp.presenters.company.CompanyRankingListPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.company.CompanyCelebrityAdapter;

public class CompanyCelebrityFragment extends PageRcFragment<CompanyCelebrity, CompanyRankingListPresenter> implements BaseQuickAdapter.OnItemClickListener {

    public CompanyCelebrityAdapter celebrityAdapter;

    public static CompanyCelebrityFragment newInstance(int companyId, boolean isMember) {
        CompanyCelebrityFragment actorTabFragment = new CompanyCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("company_id", companyId);
        bundle.putBoolean("is_member", isMember);
        actorTabFragment.setArguments(bundle);
        return actorTabFragment;
    }

    @NonNull
    @Override
    public CompanyRankingListPresenter createPresenter() {
        // If there are no arguments, the presenter is built with company id 0 and isMember false.
        Bundle arguments = getArguments();
        int companyId = 0;
        boolean isMember = false;
        if (arguments != null) {
            companyId = arguments.getInt("company_id");
            isMember = arguments.getBoolean("is_member");
        }
        return new CompanyRankingListPresenter(companyId, isMember);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the adapter field to be non-null by this point, because the listener is registered
        // only after super.onViewCreated returns.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from this fragment's adapter rather than from the adapter parameter. Any
        // item that is not a CompanyCelebrity, including a null one, is ignored.
        Object data = this.adapter.getItem(position);
        if (data instanceof CompanyCelebrity) {
            CompanyCelebrity celebrity = (CompanyCelebrity) data;
            knbManager.openActorDetail(getHostActivity(), celebrity.id);
        }
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is also kept in celebrityAdapter, so it can be reached by its concrete type.
        celebrityAdapter = new CompanyCelebrityAdapter();
        return celebrityAdapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
