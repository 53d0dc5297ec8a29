/*
 * Shows the combined "all" search results in two layers: a header LinearLayout where each grouped
 * section from showSearchList is inflated as item views plus an optional "more" link, and a paged
 * RecyclerView below it fed through setData by the KeywordSearchPresenter. itemCounter keeps a
 * running index over every header item, so list items get an all_position that continues after the
 * header, and both layers share it in click and exposure events. A scroll listener logs each
 * item's exposure once, using two position-keyed maps. Loading starts on the first onResume or
 * from refreshData; autoload is off, and many callbacks report back to a parent
 * BigSearchResultFragment when one is present.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.model.entities.bigsearch.SearchList;
import com.sankuai.moviepro.model.entities.bigsearch.SearchListWrap;
import com.sankuai.moviepro.model.entities.bigsearch.Suggest;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.search.KeywordSearchPresenter;
import com.sankuai.moviepro.mvp.views.search.BigSearchView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.search.SearchResultAdapter;
import com.sankuai.moviepro.views.block.search.SearchItemView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Class: SearchAllFragment
 *
 * 综合搜索界面
 *
 */
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class SearchAllFragment extends PageRcFragment<SearchItem, KeywordSearchPresenter> implements BigSearchView<List<SearchItem>>, View.OnClickListener {

    private static final String EVENT_NAME = "c_kx7bade";

    /**
     * Vertical header container built in onViewCreated; showSearchList adds to it without a null
     * check, so it must exist before any section arrives.
     */
    public LinearLayout listContainer;
    /**
     * Index of the last header item added across all sections; -1 means none yet, so the first
     * header item gets 0 and list item n gets n + itemCounter + 1.
     */
    public int itemCounter = -1;
    /**
     * Set on the first onResume and by refreshData, so the initial load is triggered only once per
     * created view.
     */
    public boolean hasLoaded;
    public String searchId;
    /**
     * Accumulates the raw items of every header section; cleared only by resetState.
     */
    public List<SearchItem> allItems = new ArrayList<>();
    /**
     * Holds the same list object last passed to setData, not a copy; the scroll listener reads
     * list items from it by position.
     */
    public List<SearchItem> dataList = new ArrayList<>();

    // 曝光记录Map
    public HashMap<Integer, SearchItem> exposedByPosition = new HashMap<>();
    /**
     * Exposure for header items, keyed by allPosition; exposedByPosition above covers list items,
     * keyed by their position in dataList.
     */
    public HashMap<Integer, SearchItem> exposedByAllPosition = new HashMap<>();

    public SearchAllFragment() {
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @NonNull
    @Override
    public KeywordSearchPresenter createPresenter() {
        // Takes the search id from a BigSearchResultFragment parent only if none is set yet;
        // onViewCreated overwrites it from the parent again.
        if (TextUtils.isEmpty(searchId)) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof BigSearchResultFragment) {
                BigSearchResultFragment searchFragment = (BigSearchResultFragment) fragment;
                searchId = searchFragment.getSearchId();
            }
        }
        return new KeywordSearchPresenter(searchId);
    }

    @Override
    public BaseQuickAdapter<SearchItem, QuickViewHolder> createAdapter() {
        return new SearchResultAdapter();
    }

    @Override
    public void showAuthStatus(ActorAuthStatus status) {

    }

    @Override
    public String formatSuggest(Suggest suggest) {
        // Delegates suggestion text to the parent; without a BigSearchResultFragment parent the
        // result is an empty string.
        Fragment fragment = getParentFragment();
        if (fragment instanceof BigSearchResultFragment) {
            return ((BigSearchResultFragment) fragment).bindSuggest(suggest);
        }
        return "";
    }

    @Override
    public androidx.collection.ArrayMap<String, Object> getAnalyseParams() {
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        // Tags analytics for this tab with the type label meaning "all".
        params.put("type", "全部");
        return params;
    }

    @Override
    public void showSearchEmpty() {
        // Clears only the header sections; list data held by the adapter is left untouched here.
        if (listContainer != null) {
            listContainer.removeAllViews();
        }
    }

    @Override
    public void showCreateEntrance(BigSearchResult.CreateEntrance entrance, int type) {
    }

    @Override
    public void setData(List<SearchItem> data) {
        super.setData(data);
        // Keeps a reference to the list so scroll exposure can map adapter positions to items,
        // then tells the parent which keyword produced results.
        dataList = data; // 保存响应数据列表
        Fragment fragment = getParentFragment();
        if (fragment instanceof BigSearchResultFragment) {
            ((BigSearchResultFragment) fragment).onSuggestSearch(presenter.currentKeyword);
        }
    }

    @Override
    public void showSearchList(SearchList list) {
        // An empty or missing-items section adds nothing, which also guarantees the loop below
        // adds at least one item view before the last-child lookup.
        if (ListUtils.isEmpty(list.list)) {
            return;
        }
        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.xw, listContainer, false);
        View moreContainer = moreView.findViewById(R.id.au9);
        TextView moreTv = (TextView) moreView.findViewById(R.id.c6m);
        moreContainer.setOnClickListener(this);

        int itemLen = list.list.size();
        // Each item's type is overwritten with the section's type so the item view and later
        // events see which section it came from; position is the index within the section,
        // allPosition the running index. For sections of 3 and 2 items, allPosition runs 0 to 4
        // and itemCounter ends at 4.
        allItems.addAll(list.list);

        for (int i = 0; i < itemLen; i++) {
            itemCounter++;
            SearchItem item = list.list.get(i);
            item.type = list.type;
            SearchItemView itemView = new SearchItemView(getActivity());
            itemView.bind(item, i, false);
            ItemTag tag = new ItemTag();
            tag.allPosition = itemCounter;
            tag.position = i;
            tag.item = item;
            itemView.setTag(tag);
            itemView.setOnClickListener(this);
            listContainer.addView(itemView);
        }
        int type = list.type;
        String tag = null;
        String tagType = null;
        // Maps section type to a tagType key, used in onClick to choose the tab, and to a "more"
        // label formatted with the section total; any other type leaves tag null, so no "more"
        // link is shown.
        switch (type) {
            case 1:
                tagType = "movie_list";
                tag = getString(R.string.bn, list.total);
                break;
            case 2:
                tagType = "celebrity_list";
                tag = getString(R.string.bj, list.total);
                break;
            case 3:
                tagType = "company_list";
                tag = getString(R.string.bl, list.total);
                break;
            case 4:
                tagType = "cinema_list";
                tag = getString(R.string.bk, list.total);
                break;
            case 6:
                tagType = "game_list";
                tag = getString(R.string.avu, list.total);
                break;
            case 7:
                tagType = "ip_list";
                tag = getString(R.string.avv, list.total);
                break;
            default:
                tag = null;
                break;
        }
        // The link shows only if the server reports more items than were returned, the type is
        // known and the parent has a tab for it. Example: total 12 with 3 items shown and a
        // matching tab gives a visible link labelled with 12.
        if (list.total > itemLen && tag != null && isTypeVisible(list.type)) {
            moreContainer.setVisibility(View.VISIBLE);
            moreTv.setText(tag);
            moreContainer.setTag(new SearchListWrap(list.stype, tagType));
        } else {
            moreContainer.setVisibility(View.GONE);
        }
        // Without a visible link, the last item view just added gets a 30dp bottom margin so
        // sections stay apart; the inflated "more" view is still added, with its container hidden.
        if (moreContainer.getVisibility() == View.GONE) {
            View itemLayout = listContainer.getChildAt(listContainer.getChildCount() - 1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)itemLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dp2px(30.0F);
            itemLayout.setLayoutParams(layoutParams);
        }
        listContainer.addView(moreView);
    }

    @Override
    public void onRefreshStateChanged(boolean refreshing) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BigSearchResultFragment) {
            BigSearchResultFragment searchFragment = (BigSearchResultFragment) fragment;
            // Passes the refreshing flag straight to the parent's ViewPager, so page swiping is
            // enabled exactly while refreshing is true.
            searchFragment.viewPager.setUserInputEnabled(refreshing);
        }
    }

    @Override
    public void onSearchError(Throwable e) {
    }

    @Override
    public void showError(Throwable e) {
        // After the base error handling, the header sections are cleared and the parent is still
        // notified of the keyword; an EmptyDataException also logs a view event carrying the
        // keyword.
        super.showError(e);
        Fragment fragment = getParentFragment();
        showSearchEmpty();
        if (fragment instanceof BigSearchResultFragment) {
            ((BigSearchResultFragment) fragment).onSuggestSearch(presenter.currentKeyword);
        }
        if (e instanceof EmptyDataException) {
            EventTracker.writeViewWithArgs(getFragmentName(), "b_moviepro_5zsx95ch_mv", "keyword", presenter.currentKeyword);
        }
    }

    @Override
    public void onClick(View v) {
        // A SearchListWrap tag marks a "more" link: the parent switches to the tab for the same
        // type numbers used in showSearchList, and a click event is logged. Keyword and search id
        // are added only for known tagTypes, while stype is added whenever the parent exists.
        if (v.getTag() instanceof SearchListWrap) {
            SearchListWrap wrap = (SearchListWrap) v.getTag();
            androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
            Fragment fragment = getParentFragment();
            if (fragment instanceof BigSearchResultFragment) {
                BigSearchResultFragment searchFragment = (BigSearchResultFragment) fragment;
                if ("movie_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(1);
                } else if ("celebrity_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(2);
                } else if ("company_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(3);
                } else if ("cinema_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(4);
                } else if ("game_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(6);
                } else if ("ip_list".equals(wrap.tagType)) {
                    params.put("keyword", presenter.currentKeyword);
                    params.put("search_id", searchId);
                    searchFragment.selectTabByType(7);
                }
                params.put("stype", wrap.stype);
            }
            EventTracker.writeClick("c_kx7bade", "b_bgkcvjvk", params);
        } else {
            // Any other clicked view is assumed to be a header item view carrying an ItemTag set
            // in showSearchList.
            ItemTag tag = (ItemTag) v.getTag();
            onItemClick(tag.item, tag.position, tag.allPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because shouldAutoLoad returns false, this first-resume path, which shows the empty view
        // and calls presenter.setLoading(true), starts the initial load.
        if (!hasLoaded) {
            showEmptyView();
            presenter.setLoading(true);
            hasLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewHelper.emptyText = "暂无相关内容, 换个搜索词吧";
        viewHelper.emptyIcon = R.drawable.zw;
        Bundle bundle = getArguments();
        Fragment fragment = getParentFragment();
        if (fragment instanceof BigSearchResultFragment) {
            BigSearchResultFragment searchFragment = (BigSearchResultFragment) fragment;
            // Refreshes the search id from the parent unconditionally, even if createPresenter
            // already set one.
            searchId = searchFragment.getSearchId();
        }
        hasLoaded = false;
        // Keyword and search type come from the fragment arguments; without arguments the
        // presenter keeps its own values.
        if (bundle != null) {
            presenter.currentKeyword = bundle.getString("keyword");
            presenter.searchType = bundle.getInt("type");
        }
        // The header container is built before super.onViewCreated, and is attached with
        // addHeaderView only after it, once the adapter is set up. setHeaderAndEmpty(true) keeps
        // the header visible alongside the empty view.
        listContainer = new LinearLayout(getActivity());
        listContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listContainer.setOrientation(LinearLayout.VERTICAL);
        super.onViewCreated(view, savedInstanceState);
        adapter.addHeaderView(listContainer);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<?> data = adapter.getData();
                if (ListUtils.isEmpty(data)) {
                    return;
                }
                // List clicks continue the header numbering: with itemCounter 4, adapter position
                // 0 is reported with all_position 5.
                SearchAllFragment.this.onItemClick(data.get(position), position, position + itemCounter + 1);
            }
        });
        setupIndicatorListener();

        // 滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 确保布局管理器和适配器不为空
                if (layoutManager == null || adapter == null) return;

                // Each scroll re-checks every visible adapter position, and the exposure maps stop
                // the same item from being logged twice.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // 遍历可见项
                for (int position = firstVisibleItem; position <= lastVisibleItem; position++) {
                    // Position 0 with a header is the whole header container, so each header item
                    // view is checked on its own; getGlobalVisibleRect is true if any part of it
                    // is on screen.
                    if (position == 0 && adapter.getHeaderLayoutCount() > 0) {
                        // 处理头部视图的曝光
                        int childCount = listContainer.getChildCount();
                        for (int j = 0; j < childCount; j++) {
                            View child = listContainer.getChildAt(j);
                            if (child instanceof SearchItemView) {
                                ItemTag tag = (ItemTag) child.getTag();
                                // 检查是否已曝光且可见
                                if (exposedByAllPosition.get(tag.allPosition) == null) {
                                    Rect rect = new Rect();
                                    if (child.getGlobalVisibleRect(rect)) {
                                        trackItemExposure((SearchItem) tag.item, tag.position, tag.allPosition);
                                        exposedByAllPosition.put(tag.allPosition, (SearchItem) tag.item);
                                    }
                                }
                            }
                        }
                    } else if (adapter.getHeaderLayoutCount() > 0) {
                        // 远程数据的曝光处理
                        int dataPosition = position - 1; // 减去头部布局占用的位置
                        if (dataPosition >= 0 && dataPosition < dataList.size() && exposedByPosition.get(dataPosition) == null) {
                            int allPosition = dataPosition + itemCounter + 1;
                            trackItemExposure(dataList.get(dataPosition), dataPosition, allPosition);
                            exposedByPosition.put(dataPosition, dataList.get(dataPosition));
                        }
                    } else {
                        // 无头部时的曝光处理
                        if (position >= 0 && position < dataList.size() && exposedByPosition.get(position) == null) {
                            trackItemExposure(dataList.get(position), position, position + itemCounter + 1);
                            exposedByPosition.put(position, dataList.get(position));
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only when a new search was started. Returns false if the fragment is detached,
     * or if the parent's static keyword and correction flag both match the presenter's current
     * values; in that case the parent is just told the current keyword again.
     */
    public boolean refreshData() {
        if (!isAdded()) {
            return false;
        }
        //相同的搜索词不处理刷新
        if (Objects.equals(BigSearchResultFragment.currentKeyword, presenter.currentKeyword) && presenter.exactMatch == BigSearchResultFragment.correctionEnabled) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof BigSearchResultFragment) {
                ((BigSearchResultFragment) fragment).onSuggestSearch(presenter.currentKeyword);
            }
            return false;
        }
        // Clears the adapter's own data list in place and redraws before the new load so stale
        // results vanish.
        List<?> data = adapter.getData();
        if (!data.isEmpty()) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.currentKeyword = BigSearchResultFragment.currentKeyword;
        presenter.exactMatch = BigSearchResultFragment.correctionEnabled;
        showEmptyView();
        listContainer.removeAllViews();
        // Header numbering and exposure history restart for the new keyword; hasLoaded is set so
        // the next onResume does not trigger a second load.
        itemCounter = -1;
        resetState();
        hasLoaded = true;
        onRetry();
        return true;
    }

    // 重置状态
    public final void resetState() {
        // dataList.clear() empties the list object last passed to setData, since dataList refers
        // to it rather than a copy.
        exposedByPosition.clear();
        exposedByAllPosition.clear();
        allItems.clear();
        dataList.clear();
    }

    /**
     * True only when the parent is a BigSearchResultFragment whose tabTypes list is non-null and
     * contains the type; it gates the "more" link in showSearchList.
     */
    public final boolean isTypeVisible(int type) {
        Fragment fragment = getParentFragment();
        if (!(fragment instanceof BigSearchResultFragment)) {
            return false;
        }
        List<Integer> types = ((BigSearchResultFragment) fragment).tabTypes;
        return types != null && types.contains(type);
    }

    /**
     * Shared by header and list clicks. A SearchItem logs a click with both positions, then opens
     * its jumpUrl: values starting with "http", including https, go to knbManager, and anything
     * else goes to an ACTION_VIEW intent. The parent is notified of the keyword even when item is
     * not a SearchItem.
     */
    public final void onItemClick(Object item, int position, int allPosition) {
        if (item instanceof SearchItem) {
            SearchItem searchItem = (SearchItem) item;
            androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
            params.put("keyword", presenter.currentKeyword);
            params.put("search_id", searchId);
            params.put("stype", searchItem.stype);
            params.put("item_id", searchItem.resolveId());
            params.put("position", position);
            params.put("all_position", allPosition);
            EventTracker.writeClick("c_kx7bade", "b_bu95i31s", params);
            if (!TextUtils.isEmpty(searchItem.jumpUrl)) {
                if (searchItem.jumpUrl.startsWith("http")) {
                    knbManager.openUrl(getContext(), searchItem.jumpUrl);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(searchItem.jumpUrl)));
                }
            }
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof BigSearchResultFragment) {
            BigSearchResultFragment searchFragment = (BigSearchResultFragment) fragment;
            searchFragment.notifyParentSearch(presenter.currentKeyword);
        }
    }

    // 曝光打点
    public final void trackItemExposure(SearchItem item, int position, int allPosition) {
        // Sends the same fields as the click event in onItemClick, but as a view event under this
        // page's event name.
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
        params.put("keyword", presenter.currentKeyword);
        params.put("search_id", searchId);
        params.put("stype", item.stype);
        params.put("item_id", item.resolveId());
        params.put("position", position);
        params.put("all_position", allPosition);
        EventTracker.writeView(EVENT_NAME, "b_moviepro_ar21bqa2_mv", params);
    }

    /**
     * Attached to each header item view so clicks and exposure can recover the item, its index
     * within its section and its running index across all header sections.
     */
    public class ItemTag {
        public int allPosition;
        public int position;
        public Object item;
    }

    @Override
    public String getFragmentName() {
        // The same event id is written as a literal in the click events above, so both must change
        // together.
        return EVENT_NAME;
    }

    /**
     * Turns off the base class's automatic load; onResume and refreshData start loading instead.
     */
    @Override
    public boolean shouldAutoLoad() {
        return false;
    }
}
