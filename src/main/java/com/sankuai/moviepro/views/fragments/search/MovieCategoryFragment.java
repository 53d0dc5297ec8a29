/*
 * Shows a page-by-page list of search results for one keyword and category, with a header row that
 * reports the total hit count. The caller sets the public query fields before the view is created.
 * onViewCreated copies them into a CategorySearchPresenter, runs the paging base class, then adds
 * the header and the item click handler. Results arrive through setData, which updates the header
 * from the presenter's totalCount before handing the list to the base class. Category codes 1, 2
 * and 3 each select their own header string and analytics page id.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.search.CategorySearchPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.search.SearchResultAdapter;

import java.util.List;

public class MovieCategoryFragment extends PageRcFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header row added to the adapter in onViewCreated; setData writes the total count into it, so
     * it must exist before any results arrive.
     */
    public TextView headerView;
    public String searchKeyword;
    public String searchSource;
    /**
     * Category code 1, 2 or 3; read directly here and, once copied, by the presenter. Any other
     * value leaves the header text unchanged and falls back to the code-1 analytics id.
     */
    public int category;
    public boolean isFiltered;

    /**
     * Routes through providePresenter so a patch can replace how the presenter is built.
     */
    @Override
    public CategorySearchPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void setData(Object obj) {
        // Casts to List and forwards to the typed overload, so any non-List value throws
        // ClassCastException here.
        setData((List) obj);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "5ff843e4fa82cf6cf06ad33287082999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "5ff843e4fa82cf6cf06ad33287082999");
            return;
        }
        viewHelper.emptyText = getString(R.string.empty_search);
        viewHelper.emptyIcon = R.drawable.component_new_empty_statue;
        ((CategorySearchPresenter) getPresenter()).keyword = this.searchKeyword;
        ((CategorySearchPresenter) getPresenter()).category = this.category;
        ((CategorySearchPresenter) getPresenter()).source = this.searchSource;
        ((CategorySearchPresenter) getPresenter()).isFiltered = this.isFiltered;
        // The query fields are copied into the presenter before this call, so anything the base
        // class does with the presenter during it already sees them; later edits to the public
        // fields do not reach the presenter.
        super.onViewCreated(view, bundle);
        // Inflated against the recycler view only for its layout params (attachToRoot is false),
        // because the adapter decides where the header is placed.
        this.headerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.cate_search_header, this.recyclerView, false);
        this.adapter.addHeaderView(this.headerView);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, itemView, new Integer(position)}, this, changeQuickRedirect, false, "6a0e5af772fa0db859ecda2582d639dd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{adapter, itemView, new Integer(position)}, this, changeQuickRedirect, false, "6a0e5af772fa0db859ecda2582d639dd");
                    return;
                }
                SearchItem searchItem = (SearchItem) adapter.getItem(position);
                // Web links open in-app, anything else goes to a VIEW intent
                if (searchItem.jumpUrl.startsWith("http")) {
                    // Only the prefix is checked, so both http and https links take this in-app
                    // route.
                    MovieCategoryFragment.this.knbManager.openUrl(MovieCategoryFragment.this.getContext(), searchItem.jumpUrl);
                } else {
                    MovieCategoryFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(searchItem.jumpUrl)));
                }
                // Reported after navigation with the presenter's copy of the source, which matches
                // searchSource as copied in onViewCreated; the leading 1 and the clicked position
                // are passed through unchanged.
                SearchReporter.reportSearchItemClick(1, searchItem.id, MovieCategoryFragment.this.searchKeyword, ((CategorySearchPresenter) MovieCategoryFragment.this.getPresenter()).source, position, searchItem.stype);
            }
        });
    }

    @Override
    public void setData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "710789b316b89135eaed5f229b0d4c63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "710789b316b89135eaed5f229b0d4c63");
            return;
        }
        // When totalCount is 0 or less, the header keeps its previous text. Example: category 2
        // with totalCount 15 formats header_all_celebrity with 15.
        if (((CategorySearchPresenter) getPresenter()).totalCount > 0) {
            switch (this.category) {
                case 1:
                    this.headerView.setText(getString(R.string.header_all_movie, Integer.valueOf(((CategorySearchPresenter) getPresenter()).totalCount)));
                    break;
                case 2:
                    this.headerView.setText(getString(R.string.header_all_celebrity, Integer.valueOf(((CategorySearchPresenter) getPresenter()).totalCount)));
                    break;
                case 3:
                    this.headerView.setText(getString(R.string.header_all_company, Integer.valueOf(((CategorySearchPresenter) getPresenter()).totalCount)));
                    break;
            }
        }
        // Always reached, so the list goes to the base class whether or not the header text
        // changed.
        super.setData(list);
    }

    // The older base's load-more switch; the current PageRcFragment pages whenever the presenter's
    // needLoad is set, which CategorySearchPresenter keeps at its default (true).
    public boolean isLoadMoreEnabled() {
        // Fixed at true for every category and query.
        return true;
    }

    @Override
    public BaseQuickAdapter<SearchItem, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3631b31a18ea9e5752523dad484d4d53", 4611686018427387904L)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3631b31a18ea9e5752523dad484d4d53");
        }
        // Supplies the SearchItem rows that the click handler casts adapter items back to.
        return new SearchResultAdapter();
    }

    public CategorySearchPresenter providePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92c3c69a8a9993eab5a8476b24904e6b", 4611686018427387904L)) {
            return (CategorySearchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92c3c69a8a9993eab5a8476b24904e6b");
        }
        return new CategorySearchPresenter();
    }

    // Analytics page id for the current category
    @Override
    public String getFragmentName() {
        // Code 1 and any unknown value share one id, so a category outside 1 to 3 is reported as
        // code 1.
        switch (this.category) {
            case 1:
                return "c_ui3xky1";
            case 2:
                return "c_1ayb24k";
            case 3:
                return "c_d1429rr";
            default:
                return "c_ui3xky1";
        }
    }
}
