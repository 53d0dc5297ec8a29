/*
 * Shows celebrity search results as a paged list, with a header that reports the total count.
 * During onViewCreated the fragment copies its keyword and sourceTag into a CategoryPresenter,
 * then gives the adapter a header view and a click handler. Results arrive in showList, either
 * directly or through setData. showList updates the header from the presenter's totalCount and
 * then hands the list to the base class. The category value 2 is passed to the presenter, the
 * adapter and the click tracker alike.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.ItemViewHolder;
import com.sankuai.moviepro.adapter.RecyclerAdapter;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.modules.analytics.StatsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.search.CategoryPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.search.CategoryAdapter;

import java.util.List;

/**
 * keyword and sourceTag are copied into the presenter once, in onViewCreated, whereas filterFirst
 * and filterSecond are read again on every click.
 */
public class CelebrityCategoryFragment extends PageRcFragment {
    public static ChangeQuickRedirect patchRedirect;
    public TextView headerView;
    public String keyword;
    public String sourceTag;
    public String filterFirst;
    public String filterSecond;

    public CelebrityCategoryFragment() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"b65169c401288591413643cf68cc1162",4611686018427387904L,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"b65169c401288591413643cf68cc1162",new Class[0],Void.TYPE);
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void setData(Object data) {
        // The cast to a raw List is unchecked, so a value of any other type fails with
        // ClassCastException.
        showList((List) data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If PatchProxy reports a redirect for this method, the call is dispatched there and none
        // of the setup below runs.
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState},this,patchRedirect,false,"2a928dd178aec1f9007744195e54027b",4611686018427387904L,new Class[]{View.class,Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState},this,patchRedirect,false,"2a928dd178aec1f9007744195e54027b",new Class[]{View.class,Bundle.class},Void.TYPE);
            return;
        }
        emptyConfig.text = getString(R.string.empty_search); // 空白页文案
        emptyConfig.imageRes = R.drawable.component_new_empty_statue;

        ((CategoryPresenter) getPresenter()).keyword = keyword;
        ((CategoryPresenter) getPresenter()).category = 2;
        ((CategoryPresenter) getPresenter()).sourceTag = sourceTag;
        // The presenter and emptyConfig fields are set before this call, so they are in place when
        // the base class runs its own view setup.
        super.onViewCreated(view, savedInstanceState);
        // mRecycleView serves only as the layout parent, and attachToRoot is false, so the header
        // joins the list solely through addHeaderView.
        headerView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.cate_search_header, mRecycleView, false);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(RecyclerAdapter adapter, View view, int position) {
                if(PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)},this,patchRedirect,false,"684f2b6f981c3ca6ddecf82a7255ce61",4611686018427387904L,new Class[]{RecyclerAdapter.class,View.class,Integer.TYPE},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)},this,patchRedirect,false,"684f2b6f981c3ca6ddecf82a7255ce61",new Class[]{RecyclerAdapter.class,View.class,Integer.TYPE},Void.TYPE);
                    return;
                }
                // The position goes straight to adapter.getItem, and the cast expects every item
                // in this list to be a Celebrity.
                Celebrity celebrity = (Celebrity) CelebrityCategoryFragment.this.adapter.getItem(position);
                // TextUtils.isEmpty treats null and "" the same way. The filtered detail screen
                // opens when either filter is non-empty; for example, filterFirst "a" with
                // filterSecond null still passes both values along.
                if (TextUtils.isEmpty(filterFirst) && TextUtils.isEmpty(filterSecond)) {
                    navigator.openCelebrityDetail(getHostActivity(), celebrity.id);
                } else {
                    navigator.openCelebrityDetailWithFilter(getHostActivity(), celebrity.id, filterFirst, filterSecond);
                }
                // The presenter's sourceTag is the value copied from this fragment's field in
                // onViewCreated.
                StatsTracker.trackItemClick(2, celebrity, keyword, ((CategoryPresenter) getPresenter()).sourceTag, position);
            }
        });
    }

    @Override
    public void showList(List data) {
        if(PatchProxy.isSupport(new Object[]{data},this,patchRedirect,false,"35da47032f5b3b3096aa12b9d54c74ee",4611686018427387904L,new Class[]{List.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data},this,patchRedirect,false,"35da47032f5b3b3096aa12b9d54c74ee",new Class[]{List.class},Void.TYPE);
            return;
        }
        // When totalCount is 0 or less, the header keeps whatever text it already had; with a
        // totalCount of 37, the header string resource is formatted with 37.
        if (((CategoryPresenter) getPresenter()).totalCount > 0) {
            headerView.setText(getString(R.string.header_all_celebrity, ((CategoryPresenter) getPresenter()).totalCount));
        }
        super.showList(data);
    }

    @Override
    public RecyclerAdapter<Object, ItemViewHolder> createAdapter() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"1ab119df732c56ab997cdfc3f42bc378",4611686018427387904L,new Class[0],RecyclerAdapter.class)){
            return(RecyclerAdapter)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"1ab119df732c56ab997cdfc3f42bc378",new Class[0],RecyclerAdapter.class);
        }
        // The keyword reference is captured when the adapter is created, so reassigning the
        // keyword field afterwards does not change what this adapter received.
        return new CategoryAdapter(2, keyword);
    }

    public CategoryPresenter newPresenter() {
        if(PatchProxy.isSupport(new Object[0],this,patchRedirect,false,"20967925f2eecf716885f112d827b77a",4611686018427387904L,new Class[0],CategoryPresenter.class)){
            return(CategoryPresenter)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,"20967925f2eecf716885f112d827b77a",new Class[0],CategoryPresenter.class);
        }
        return new CategoryPresenter();
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public String getCid() {
        return "c_1ayb24k";
    }
}
