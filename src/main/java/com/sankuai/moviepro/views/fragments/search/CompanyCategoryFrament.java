/*
 * Shows company search results as a paged list, with a header that reports the total count. During
 * onViewCreated, keyword and sourceTag are copied into a CategoryPresenter set to category 3, and
 * the adapter gets a header view and a click handler. Results arrive in showList, either directly
 * or through setData. showList refreshes the header from the presenter's totalCount before the
 * base class displays the list. A click opens the company's detail screen through the router and
 * records the click, using the same category value 3.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.ItemViewHolder;
import com.sankuai.moviepro.adapter.RecyclerAdapter;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.modules.analytics.StatsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.search.CategoryPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.search.CategoryAdapter;

import java.util.List;

/**
 * keyword and sourceTag are read in onViewCreated, and sourceTag is also read on every click. Both
 * should therefore be assigned before the view is created.
 */
public class CompanyCategoryFrament extends PageRcFragment {
    public static ChangeQuickRedirect patchRedirect;
    public TextView headerView;
    public String keyword;
    public String sourceTag;

    public CompanyCategoryFrament() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"edab57e6654da8dc267f12be54a29ae2",4611686018427387904L,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"edab57e6654da8dc267f12be54a29ae2",new Class[0],Void.TYPE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        // The raw List cast is unchecked, so a non-list value fails with ClassCastException.
        showList((List) data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If PatchProxy reports a redirect for this method, the call is dispatched there and the
        // setup below is skipped.
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState},this,patchRedirect,false,"56702e5eb9264aa73638b6d2664f5564",4611686018427387904L,new Class[]{View.class,Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState},this,patchRedirect,false,"56702e5eb9264aa73638b6d2664f5564",new Class[]{View.class,Bundle.class},Void.TYPE);
            return;
        }
        ((CategoryPresenter) getPresenter()).keyword = keyword;
        ((CategoryPresenter) getPresenter()).category = 3;
        ((CategoryPresenter) getPresenter()).sourceTag = sourceTag;
        emptyConfig.text = getString(R.string.empty_search);
        emptyConfig.imageRes = R.drawable.component_new_empty_statue;
        // The presenter fields and empty-page config are set before this call, so the base class
        // sees them during its own view setup.
        super.onViewCreated(view, savedInstanceState);
        // attachToRoot is false, so the header is not placed under mRecycleView directly and
        // enters the list only through addHeaderView.
        headerView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.cate_search_header, mRecycleView, false);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(RecyclerAdapter adapter, View view, int position) {
                if(PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)},this,patchRedirect,false,"fe5e0d2b41e7694e1f27596b6276f4c7",4611686018427387904L,new Class[]{RecyclerAdapter.class,View.class,Integer.TYPE},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)},this,patchRedirect,false,"fe5e0d2b41e7694e1f27596b6276f4c7",new Class[]{RecyclerAdapter.class,View.class,Integer.TYPE},Void.TYPE);
                    return;
                }
                // The cast expects each item returned by getItem for this position to be a
                // Company.
                Company company = (Company) CompanyCategoryFrament.this.adapter.getItem(position);
                // The company detail screen is opened through router, using getActivity as the
                // host.
                CompanyCategoryFrament.this.router.openCompanyDetail(CompanyCategoryFrament.this.getActivity(), company.id);
                // The fragment's own sourceTag field is read here at click time.
                StatsTracker.trackItemClick(3, company, keyword, sourceTag, position);
            }
        });
    }

    @Override
    public void showList(List data) {
        if(PatchProxy.isSupport(new Object[]{data},this,patchRedirect,false,"892f67af93e6000828d6a09f119597db",4611686018427387904L,new Class[]{List.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data},this,patchRedirect,false,"892f67af93e6000828d6a09f119597db",new Class[]{List.class},Void.TYPE);
            return;
        }
        // A totalCount of 0 leaves the header text unchanged; a totalCount of 12 fills the
        // header_all_company string with 12.
        if (((CategoryPresenter) getPresenter()).totalCount > 0) {
            headerView.setText(getString(R.string.header_all_company, ((CategoryPresenter) getPresenter()).totalCount));
        }
        super.showList(data);
    }

    @Override
    public RecyclerAdapter<Object, ItemViewHolder> createAdapter() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"0b4c65e25807f71e9b12f5817414bacc",4611686018427387904L,new Class[0],RecyclerAdapter.class)){
            return(RecyclerAdapter)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"0b4c65e25807f71e9b12f5817414bacc",new Class[0],RecyclerAdapter.class);
        }
        // Reassigning keyword after this point does not change the reference this adapter already
        // holds.
        return new CategoryAdapter(3, keyword);
    }

    public CategoryPresenter newPresenter() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"98bec76e8017d16ce548af9507be567e",4611686018427387904L,new Class[0],CategoryPresenter.class)){
            return(CategoryPresenter)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"98bec76e8017d16ce548af9507be567e",new Class[0],CategoryPresenter.class);
        }
        return new CategoryPresenter();
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public String getCid() {
        return "c_d1429rr";
    }

}
