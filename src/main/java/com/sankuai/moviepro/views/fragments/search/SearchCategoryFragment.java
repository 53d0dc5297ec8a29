/*
 * Shows one category tab of search results inside a BigSearchResultFragment parent. A
 * BigSearchPresenter fetches items for the keyword and search type read from the fragment
 * arguments. Its callbacks (setData, showError, showCreateEntrance, showAuthStatus) fill the
 * adapter and two header rows: an entrance block and a result-count line. Nothing loads
 * automatically; resetSearch compares the parent's static currentKeyword and correctionEnabled
 * with the presenter's values and restarts the search only when either one changed. Item clicks
 * open the item's jumpUrl and are reported, and a scroll listener records each item's first
 * exposure in exposedItems so it is logged once until the items are cleared.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.entities.bigsearch.Suggest;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.SearchReporter;
import com.sankuai.moviepro.mvp.presenters.search.BigSearchPresenter;
import com.sankuai.moviepro.mvp.views.search.BigSearchView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.search.SearchResultAdapter;
import com.sankuai.moviepro.views.block.search.SearchEntranceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchCategoryFragment extends PageRcFragment<SearchItem, BigSearchPresenter>
        implements BigSearchView<List<SearchItem>> {
    /**
     * Patch redirect read by the PatchProxy.isSupport checks below; when a redirect handles a
     * method id, accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView resultCountView;
    public SearchEntranceView entranceBlock;
    /**
     * False from onViewCreated until the first onResume or a resetSearch; while it is false,
     * onResume shows the empty view and clears the presenter's loading state.
     */
    public boolean loaded;
    /**
     * Latest list handed to setData; exposure tracking indexes into it after subtracting header
     * rows, so it has to line up with the adapter's data rows.
     */
    public List<SearchItem> items;
    /**
     * Item indices already reported as exposed, keyed by position in items; clearItems empties it
     * so a new search reports its rows again.
     */
    public HashMap<Integer, SearchItem> exposedItems;

    public SearchCategoryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 594609)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 594609);
        } else {
            // Both collections start empty so the scroll listener and clearItems can use them
            // before any data arrives.
            items = new ArrayList<>();
            exposedItems = new HashMap<>();
        }
    }

    @Override
    public boolean shouldAutoLoad() {
        // No first load on creation; a search starts when resetSearch calls onRetry after the
        // keyword or correction flag changes.
        return false;
    }

    @Override
    public String formatSuggest(Suggest suggest) {
        if (PatchProxy.isSupport(new Object[]{suggest}, this, changeQuickRedirect, 10415645)) {
            return (String) PatchProxy.accessDispatch(new Object[]{suggest}, this, changeQuickRedirect, 10415645);
        }
        // Suggestion text is built by the parent; outside a BigSearchResultFragment the suggestion
        // becomes an empty string.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof BigSearchResultFragment) {
            return ((BigSearchResultFragment) parentFragment).bindSuggest(suggest);
        }
        return "";
    }

    @Override
    public BaseQuickAdapter<SearchItem, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16529148)) {
            return (BaseQuickAdapter<SearchItem, QuickViewHolder>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16529148);
        }
        // The adapter is given the same presenter instance that this fragment uses.
        SearchResultAdapter searchAdapter = new SearchResultAdapter();
        searchAdapter.setPresenter(presenter);
        return searchAdapter;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4417190)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4417190);
        }
        return R.layout.aek;
    }

    @NonNull
    @Override
    public BigSearchPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9002794)) {
            return (BigSearchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9002794);
        }
        return new BigSearchPresenter();
    }

    @Override
    public void setData(List<SearchItem> searchItems) {
        if (PatchProxy.isSupport(new Object[]{searchItems}, this, changeQuickRedirect, 13443122)) {
            PatchProxy.accessDispatch(new Object[]{searchItems}, this, changeQuickRedirect, 13443122);
            return;
        }
        // Kept for exposure tracking, which maps visible adapter positions into this list.
        items = searchItems;
        // The create-entrance header is hidden whenever results arrive; showError hides it as
        // well.
        entranceBlock.setVisibility(View.GONE);
        // The count line is only touched when total is positive; otherwise its visibility is left
        // as it was. Each listed searchType picks its own format string filled with total, e.g.
        // type 4 with total 12 formats R.string.ry with 12; an unlisted type makes the line
        // visible without changing its text.
        if (getPresenter().total > 0) {
            resultCountView.setVisibility(View.VISIBLE);
            switch (presenter.searchType) {
                case 3:
                    resultCountView.setText(getString(R.string.rz, getPresenter().total));
                    break;
                case 4:
                    resultCountView.setText(getString(R.string.ry, getPresenter().total));
                    break;
                case 1:
                    resultCountView.setText(getString(R.string.s0, getPresenter().total));
                    break;
                case 6:
                    resultCountView.setText(getString(R.string.aw5, getPresenter().total));
                    break;
                case 2:
                    resultCountView.setText(getString(R.string.rx, getPresenter().total));
                    break;
                case 7:
                    resultCountView.setText(getString(R.string.aw6, getPresenter().total));
                    break;
            }
        }
        // The parent is told which keyword produced these results before the base class binds the
        // rows.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BigSearchResultFragment) {
            ((BigSearchResultFragment) parentFragment).onSuggestSearch(presenter.keyword);
        }
        super.setData(searchItems);
    }

    @Override
    public void showCreateEntrance(BigSearchResult.CreateEntrance entrance, int type) {
        if (PatchProxy.isSupport(new Object[]{entrance, new Integer(type)}, this, changeQuickRedirect, 14951927)) {
            PatchProxy.accessDispatch(new Object[]{entrance, new Integer(type)}, this, changeQuickRedirect, 14951927);
            return;
        }
        // Binding is delegated to the block along with the presenter; setData and showError both
        // set this block to GONE.
        entranceBlock.bindEntrance(entrance, type, presenter);
    }

    @Override
    public void onRefreshStateChanged(boolean isRefreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8158196)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8158196);
            return;
        }
        // The parent pager's user input is set to the isRefreshing value itself, so swiping
        // between tabs is enabled while refreshing and disabled otherwise.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BigSearchResultFragment) {
            ((BigSearchResultFragment) parentFragment).viewPager.setUserInputEnabled(isRefreshing);
        }
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 11777928)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 11777928);
            return;
        }
        // Both header rows are hidden before the base error view is shown, so neither the entrance
        // nor an old count stays above it.
        entranceBlock.setVisibility(View.GONE);
        resultCountView.setVisibility(View.GONE);
        super.showError(error);
        // The parent still receives the keyword on failure, just as in setData.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BigSearchResultFragment) {
            ((BigSearchResultFragment) parentFragment).onSuggestSearch(presenter.keyword);
        }
        // Only an empty result is logged, with the keyword as argument, under this tab's page name
        // from getFragmentName.
        if (error instanceof EmptyDataException) {
            EventTracker.writeViewWithArgs(getFragmentName(), "b_moviepro_5zsx95ch_mv", "keyword", presenter.keyword);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6986379)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6986379);
            return;
        }
        super.onResume();
        // Runs once per view: the first resume shows the empty view and clears the loading flag
        // because no request is sent automatically; resetSearch also sets loaded, so a later
        // resume does not cover its search with the empty view.
        if (!loaded) {
            showEmptyView();
            getPresenter().setLoading(false);
            loaded = true;
        }
    }

    @Override
    public void onSearchError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 1631049)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 1631049);
            return;
        }
        // Failures reported here only show a fixed toast; the list and headers are left unchanged.
        ToastUtils.showToast(getContext(), getString(R.string.ph));
    }

    @Override
    public void showSearchList(SearchList searchList) {
    }

    @Override
    public void showSearchEmpty() {
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public String getFragmentName() {
        // Maps searchType to the page name used for tracking: 2, 3, 4, 6 and 7 each get their own
        // name, and any other value, such as 1, falls through to the final default. For example,
        // type 6 returns c_moviepro_febsdwqu.
        int searchType = presenter.searchType;
        if (searchType != 2) {
            if (searchType != 3) {
                if (searchType != 4) {
                    if (searchType != 6) {
                        if (searchType != 7) {
                            return "c_ui3xky1";
                        }
                        return "c_moviepro_txegs9mt";
                    }
                    return "c_moviepro_febsdwqu";
                }
                return "c_moviepro_ujczpqh6";
            }
            return "c_d1429rr";
        }
        return "c_1ayb24k";
    }

    @Override
    public void showAuthStatus(ActorAuthStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, 707678)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, 707678);
            return;
        }
        // Status 0 or 3 opens jumpUrl; any other status only shows statusToast, and nothing
        // happens when that text is empty.
        int authStatus = status.status;
        if (authStatus != 0 && authStatus != 3) {
            if (!TextUtils.isEmpty(status.statusToast)) {
                ToastUtils.showToast(getContext(), status.statusToast);
            }
        } else {
            knbManager.openUrl(getContext(), status.jumpUrl);
        }
    }

    /**
     * 检查是否已经被搜索过了 没搜过才搜索
     */
    public boolean resetSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4078775)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4078775);
        }
        // A fragment not attached to its host returns false and changes nothing.
        if (!isAdded()) {
            return false;
        }
        // The search is redone when the parent's static currentKeyword differs from the
        // presenter's keyword or correctionEnabled differs from exactMatch; Objects.equals treats
        // two null keywords as equal.
        if (!Objects.equals(BigSearchResultFragment.currentKeyword, presenter.keyword) || presenter.exactMatch != BigSearchResultFragment.correctionEnabled) {
            // Rows held by the adapter are dropped and redrawn first so old results are no longer
            // shown.
            List items = adapter.getData();
            if (!items.isEmpty()) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            // The presenter takes the new keyword and flag before onRetry, so they are in place
            // when the retry is called.
            presenter.keyword = BigSearchResultFragment.currentKeyword;
            presenter.exactMatch = BigSearchResultFragment.correctionEnabled;
            showEmptyView();
            // Exposure state is reset so rows of the new search are reported again; loaded is set
            // so the next onResume does not show the empty view over this search.
            clearItems();
            loaded = true;
            onRetry();
            return true;
        } else {
            // Same keyword and flag: no request is made, the parent is just given the current
            // keyword, and false is returned.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BigSearchResultFragment) {
                ((BigSearchResultFragment) parentFragment).onSuggestSearch(presenter.keyword);
            }
            return false;
        }
    }

    public final void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4575933)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4575933);
            return;
        }
        // Empties both the exposure record and the items list in place, so any other holder of
        // that same list object sees it emptied too.
        exposedItems.clear();
        items.clear();
    }

    public final void trackItemExposure(SearchItem item, int position, int totalIndex) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), new Integer(totalIndex)}, this, changeQuickRedirect, 6584357)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), new Integer(totalIndex)}, this, changeQuickRedirect, 6584357);
            return;
        }
        // search_id is added only when the parent is a BigSearchResultFragment; position and
        // all_position receive the two index arguments exactly as given.
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("keyword", this.presenter.keyword);
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof BigSearchResultFragment) {
            params.put("search_id", ((BigSearchResultFragment) parentFragment).getSearchId());
        }
        params.put("stype", item.stype);
        params.put("item_id", item.resolveId());
        params.put("position", position);
        params.put("all_position", totalIndex);
        EventTracker.writeView(this.getFragmentName(), "b_moviepro_ar21bqa2_mv", params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10057236)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10057236);
            return;
        }
        // Empty-state text and icon are set before super.onViewCreated runs.
        viewHelper.emptyText = "暂无相关内容，返回到全部看看吧";
        viewHelper.emptyIcon = R.drawable.zw;
        // Reset on every view creation so the first onResume of this view shows the empty view.
        loaded = false;
        // Keyword and type come from the arguments and the correction flag from the parent's
        // static state; without arguments the presenter keeps its current values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.keyword = bundle.getString("keyword");
            presenter.searchType = bundle.getInt("type");
            presenter.exactMatch = BigSearchResultFragment.correctionEnabled;
        }

        // adapter and recyclerView are used only after this call.
        super.onViewCreated(view, savedInstanceState);
        // Headers stay visible together with the empty view.
        adapter.setHeaderAndEmpty(true);
        entranceBlock = new SearchEntranceView(view.getContext());
        entranceBlock.setVisibility(View.GONE);
        // Header 0 is the entrance block and header 1 the count line; both count in
        // getHeaderLayoutCount, which the exposure listener subtracts from each position.
        adapter.addHeaderView(entranceBlock, 0);
        resultCountView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.gs, recyclerView, false);
        adapter.setHeaderView(resultCountView, 1);

        // 设置item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicked positions that do not hold a SearchItem are ignored.
                Object clicked = adapter.getItem(position);
                if (!(clicked instanceof SearchItem)) {
                    return;
                }
                SearchItem item = (SearchItem) clicked;
                if (!TextUtils.isEmpty(item.jumpUrl)) {
                    // http and https URLs open through knbManager; any other scheme goes to the
                    // system as an ACTION_VIEW intent.
                    if (item.jumpUrl.startsWith("http")) {
                        knbManager.openUrl(getContext(), item.jumpUrl);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.jumpUrl));
                        startActivity(intent);
                    }
                }
                // The click is reported even when jumpUrl is empty and nothing opens.
                SearchReporter.reportSearchItemClick(
                        presenter.searchType,
                        item.resolveId(),
                        presenter.keyword,
                        getPresenter().searchId,
                        position,
                        item.stype
                );
            }
        });
        setupIndicatorListener();

        // This outer listener removes itself on its first onScrolled call and installs the
        // exposure listener, so nothing is reported as exposed before that first call.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // the exposure listener only needs to be registered once
                recyclerView.removeOnScrollListener(this);
                SearchCategoryFragment.this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Skipped while layoutManager or adapter is not yet set.
                        if (SearchCategoryFragment.this.layoutManager == null || SearchCategoryFragment.this.adapter == null) {
                            return;
                        }
                        int first = SearchCategoryFragment.this.layoutManager.findFirstVisibleItemPosition();
                        int last = SearchCategoryFragment.this.layoutManager.findLastVisibleItemPosition();
                        int i = first;
                        // Walks first up to last - 1, so the position named by last is never
                        // reported. Each position is reported at most once, until clearItems
                        // empties exposedItems, and header rows and positions past the end of
                        // items are skipped.
                        while (i <= last - 1) {
                            // Example with two headers: visible positions 1 to 5 make the loop
                            // visit 1 to 4, giving indices -1, 0, 1 and 2; -1 is skipped, and 0, 1
                            // and 2 are reported if they are not yet in exposedItems.
                            int index = i - SearchCategoryFragment.this.adapter.getHeaderLayoutCount();
                            if (index >= 0 && index < items.size() && exposedItems.get(index) == null) {
                                // The header-free index is passed both as position and as the
                                // overall index.
                                trackItemExposure(items.get(index), index, index);
                                exposedItems.put(index, items.get(index));
                            }
                            i++;
                        }
                    }
                });
            }
        });

    }
}
