/*
 * Shows one paged library list, with contentType choosing the item type, the filter loader, the
 * analytics ids and the detail page an item click opens. Filter rows live in two places:
 * filterComponent as the first adapter header, and a copy inside tabBar, which appears once the
 * list scrolls past the headers. Picks from either copy go through selectFilterItem. That method
 * calls the matching presenter option setter and then resetPaging, or it opens the year or
 * valuation range picker when the presenter reports the unlimited option. Sorting works the same
 * way through topSortBlock in the header and floatingSortBlock in a dimmed overlay panel, and each
 * block copies its selection to the other. Setup follows the order onCreate (arguments), then
 * initFilters from onAdapterReady or onResume, then setupFilterViews, then setupSortPanel. A set
 * of pending flags and remembered indexes decides whether a repeated pick reloads the list or
 * reopens a picker.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment;
import com.sankuai.moviepro.common.views.pinned.ViewPage2Rc;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.components.movieboard.MovieBoardTabView;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.GameCardVO;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.model.entities.movieboard.LibrarySummary;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.MovieTabVO;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.model.entities.movieboard.SeriesNetMovieLibrary;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieLibraryPresenter;
import com.sankuai.moviepro.mvp.views.LibrarySummaryView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.adapter.movieboard.MovieLibraryAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.library.SortTabView;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.List;

public class MovieLibraryFragment extends PageRcFragment<Object, MovieLibraryPresenter> implements FilterQueryComponent.ItemSelectedListener, MovieBoardTabView.OnTabItemSelectedListener, MovieBoardTabView.OnTabItemScrollListener, FilterQueryComponent.ItemScrollListener, MovieBoardTabView.OnShowTabPanelListener, LibrarySummaryView<Object> {
    /**
     * Argument key for contentType, the value that drives every type switch in this class.
     */
    public static final String BUNDLE_KEY_CONTENT_TYPE = "type";
    /**
     * Argument key whose int becomes requestedId, the entry value to preselect in row
     * requestedRow; newInstance writes it only for the targeted tab.
     */
    public static final String BUNDLE_KEY_CELEBRITY_TYPE = "id";
    /**
     * Argument key whose int becomes requestedRow, the filter row index that requestedId is looked
     * up in.
     */
    public static final String BUNDLE_KEY_SALE_TYPE = "row";

    //主显示
    public MovieBoardTabView tabBar;
    /**
     * Recycler that hosts the list; its scroll deltas decide whether tabBar is shown and its
     * scroll is stopped before the panel opens.
     */
    public ViewPage2Rc pageView;
    /**
     * Container from the layout that receives tabBar and panelLayout as children; it is also where
     * the hint is shown while a reload runs.
     */
    public FrameLayout tabContainer;
    /**
     * Header filter rows; stays null until setupFilterViews runs with at least one row, and
     * initFilters treats a non-null value as "already built".
     */
    public FilterQueryComponent filterComponent;
    /**
     * Sort row placed at header position 2; it is hidden in setData whenever the loaded list is
     * empty.
     */
    public SortTabView topSortBlock;
    /**
     * Assigned in createAdapter; header visibility and rank type are pushed into it from several
     * methods.
     */
    public MovieLibraryAdapter movieAdapter;
    //filter
    public List<FilterQueryComponent.FilterRow> filterGroups;
    /**
     * contentType comes from the arguments; requestedId stays -1 when no arguments exist, but
     * becomes 0 when the arguments lack its key, because Bundle.getInt defaults to 0.
     */
    public int contentType = 0,
            requestedId = -1,
            requestedRow = 0;
    /**
     * Set before each resetPaging and consumed once in setData, so the list jumps back to the top
     * only after new data arrives.
     */
    public boolean scrollToTopPending = false;

    //默认选中的分类
    public int primaryFilterIndex = 1;
    /**
     * Entry index last recorded for the row at primaryFilterIndex; used to re-highlight that entry
     * while the year picker is open, before a range is submitted.
     */
    public int selectedEntryIndex;

    /**
     * Becomes true once a custom year range is submitted; while true, choosing the unlimited
     * option again reloads or reopens the picker instead of resetting the highlight.
     */
    public boolean resetPending = false;
    /**
     * Set after a reload triggered by switching back to the custom year entry, so a second
     * identical pick opens the picker rather than reloading again.
     */
    public boolean reloadPending = false;
    /**
     * Becomes true after the first valuation range is submitted; selectValuationItem and
     * selectFilterItem branch on it.
     */
    public boolean hasValuationSelection = false;
    /**
     * Valuation counterpart of reloadPending, cleared when a normal option in the valuation row is
     * chosen.
     */
    public boolean valuationResetPending = false;

    /**
     * Row index of the valuation filter row as found by findValuationIndex or recorded in
     * selectFilterItem; -1 when no such row exists.
     */
    public int yearEntryIndex = -1;
    /**
     * Entry index last chosen in the row at yearEntryIndex; starts at 0 because it has no
     * initializer.
     */
    public int yearFilterIndex;
    /**
     * Start and end of the submitted year range; both 0 means nothing submitted yet, and the
     * picker then defaults to the last three years.
     */
    public int selectedStartYear = 0;
    public int selectedEndYear = 0;
    /**
     * Bounds of the submitted valuation range; null means that side is open and is passed back to
     * the picker when it reopens.
     */
    public Double minValuation;
    public Double maxValuation;

    //总体榜单情况
    public View summaryView;
    /**
     * One-shot guard for the first load in refreshDataIfNeeded, cleared again in onCreate.
     */
    public boolean dataLoaded;

    //滚动
    public int scrollOffset = 0;
    //panel
    public LinearLayout panelLayout;
    /**
     * Overlay sort row created in setupSortPanel and placed inside panelLayout; it mirrors
     * topSortBlock.
     */
    public SortTabView floatingSortBlock;
    /**
     * The same instance returned from createPresenter, kept so onCreate can set its tabType before
     * the first load.
     */
    public MovieLibraryPresenter libraryPresenter;
    /**
     * Sort or sale label shown after the filter texts in the tabBar title; an empty string means
     * no label is added.
     */
    public String selectedLabel = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through the arguments bundle.
     */
    public MovieLibraryFragment() {
    }

    /**
     * Always stores contentType; the preselection id and row are stored only when requestedIndex
     * equals contentType and requestedId is positive. For example, contentType 2 with
     * requestedIndex 2 and id 5 stores all three keys, while requestedIndex 3 stores only the
     * type.
     */
    public static MovieLibraryFragment newInstance(int contentType, QueryTag queryTag,
                                                   int requestedIndex, int requestedId,
                                                   int requestedRow) {
        MovieLibraryFragment f;
        Bundle b;
        f = new MovieLibraryFragment();
        b = new Bundle();
        b.putInt(BUNDLE_KEY_CONTENT_TYPE, contentType);
        if (requestedIndex == contentType && requestedId > 0) {
            b.putInt(BUNDLE_KEY_CELEBRITY_TYPE, requestedId);
            b.putInt(BUNDLE_KEY_SALE_TYPE, requestedRow);
        }
        f.setArguments(b);
        return f;
    }

    /**
     * Uses queryTag.movieTabVO.labelKey as the content type, so queryTag and its movieTabVO must
     * be non-null.
     */
    public static MovieLibraryFragment newInstanceForTab(QueryTag queryTag,
                                                         int requestedIndex, int requestedId,
                                                         int requestedRow) {
        MovieTabVO tabVO = queryTag.movieTabVO;
        return newInstance(tabVO.labelKey, queryTag, requestedIndex, requestedId, requestedRow);
    }

    /**
     * Wired as the error view's click handler in onCreate; the blocking dialog it shows is
     * dismissed again by setData or showError.
     */
    private void onRetryClick(View v) {
        onRetry();
        showBlockingDialog();
    }

    /**
     * An empty or null tip is shown as an empty string instead of failing; the popup is anchored
     * to the hint icon inside the index row layout.
     */
    private void showIndexTip(ImageView imgHint, LinearLayout indexLayout, final LibrarySummary.IndexMovie indexMovie, View target) {
        String displayTip = TextUtils.isEmpty(indexMovie.tip) ? "" : indexMovie.tip;
        MovieProUtils.showPopupWithOffset(getContext(), imgHint, indexLayout, displayTip, false, 0, true);
    }

    /**
     * Called when the valuation picker submits. It gives the range to the presenter, keeps it for
     * reopening the picker and writes the custom label into both filter views. Only after that
     * does it select the entry, so buildSelectedTitle sees the new text, and then it reloads from
     * offset 0.
     */
    private void onValuationRangeSelected(int rowIndex, int entryIndex, boolean animate, Double min, Double max) {
        //分析
        EventTracker.trackClick(getFragmentName(), "b_moviepro_xf65k9mz_mc");
        presenter.setValuationRange(min, max);
        minValuation = min;
        maxValuation = max;
        String valuationRangeText = formatValuationRange(min, max, getString(R.string.awh));
        applyCustomFilter(rowIndex, entryIndex, valuationRangeText);
        applyFilterSelection(rowIndex, entryIndex, animate);
        yearFilterIndex = entryIndex;
        yearEntryIndex = rowIndex;
        tabBar.setSimpleTitle(buildSelectedTitle());
        hasValuationSelection = true;
        viewHelper.showProgress(getFragmentManager());
        scrollToTopPending = true;
        resetPaging();
    }

    /**
     * Copies the activity's queryTag into the presenter only when the host is
     * MovieProLibraryActivity and the tag is non-null; otherwise the presenter keeps its current
     * tag.
     */
    public final void syncTagFromActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieProLibraryActivity) {
            MovieProLibraryActivity activity2 = (MovieProLibraryActivity) activity;
            if (activity2.queryTag != null) getPresenter().queryTag = activity2.queryTag;
        }
    }

    /**
     * Equal bounds give one formatted number plus the suffix, and different bounds join both with
     * "-". A lone minimum adds "以上" after the suffix, a lone maximum adds "以下", and two nulls give
     * "".
     */
    public final String formatValuationRange(Double min, Double max, String suffix) {
        if (min != null && max != null) {
            if (Double.compare(min, max) == 0) return IpValuationRangeFragment.formatNumber(min) + suffix;
            return IpValuationRangeFragment.formatNumber(min) + "-" + IpValuationRangeFragment.formatNumber(max) + suffix;
        }
        if (min != null) return IpValuationRangeFragment.formatNumber(min) + suffix + "以上";
        if (max != null) return IpValuationRangeFragment.formatNumber(max) + suffix + "以下";
        return "";
    }

    @Override
    public String getFragmentName() {
        // Page id for analytics: fixed ids for types 1–6, 8 and 18, a shared id for special label
        // keys, and the type-4 id for any other value.
        switch (contentType) {
            case 1:
                return "c_moviepro_6v9cbdqo"; //电影
            case 2:
                return "c_wgnghiw"; //影人库
            case 3:
                return "c_40dzr71"; //公司
            case 4:
                return "c_moviepro_gn1q4szp"; //电视剧
            case 5:
                return "c_moviepro_ayp4doha"; //综艺
            case 6:
                return "c_moviepro_4hntl7m3"; //网络电影
            case 8:
                return "c_moviepro_m1fmhfek";
            case 18:
                return "c_moviepro_0ozm17y4"; //游戏
            default:
                return MovieProLibraryActivity.isSpecialLabelKey(contentType)
                        ? "c_moviepro_525cbb20"
                        : "c_moviepro_gn1q4szp";
        }
    }

    /**
     * itemId 1 puts the sale buttons in their first state and clears selectedLabel; any other id
     * sets the label to "不" plus the button text. Both the header and overlay buttons are updated
     * before the presenter tag changes and the list reloads.
     */
    public final void onSaleToggled(int itemId) {
        EventTracker.trackClick(getFragmentName(), "b_moviepro_fgyvwcx1_mc");
        SaleSelectButton topView = topSortBlock.getSaleSelectButton();
        SaleSelectButton floatView = floatingSortBlock.getSaleSelectButton();
        if (topView != null) {
            topView.updateState(itemId == 1, true);
            CharSequence text = topView.textView.getText();
            if (!TextUtils.isEmpty(text)) {
                selectedLabel = itemId == 1 ? "" : "不" + text.toString();
            }
        }
        if (floatView != null) {
            floatView.updateState(itemId == 1, true);
        }
        presenter.setCelebrityTag(itemId);
        scrollToTopPending = true;
        viewHelper.showHintInLayout(tabContainer);
        resetPaging();
    }

    @Override
    public void bindViews(View fragmentView) {
        // Super runs first so the base class binds its own views before this class looks up the
        // container and recycler in the same view.
        super.bindViews(fragmentView);
        tabContainer = (FrameLayout) fragmentView.findViewById(R.id.bde);
        pageView = (ViewPage2Rc) fragmentView.findViewById(R.id.bdg);
    }

    /**
     * Tracking differs by type: type 18 and special label keys use their own page ids, and all
     * other types report under the type-1 page id. The sort label becomes selectedLabel, the rank
     * goes to the presenter and the adapter, and the list reloads from the top.
     */
    public final void onSortItemSelected(String label, int itemId) {
        String eventId = getFragmentName();
        if (contentType == 18) {
            EventTracker.trackClick(eventId, "b_moviepro_1qkd77xm_mc", "item", label, "item_id", itemId);
        } else if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
            EventTracker.trackClick(eventId, "b_moviepro_0cgkqrvp_mc", "item", label);
        } else {
            EventTracker.trackClick("c_moviepro_6v9cbdqo", "b_moviepro_8jtgnbav_mc", "item", label);
        }
        selectedLabel = label;
        presenter.setRank(itemId);
        updateAdapterTag();
        scrollToTopPending = true;
        viewHelper.showHintInLayout(tabContainer);
        resetPaging();
    }

    /**
     * Shows both sale buttons only for the two listed ids and hides them for any other id,
     * clearing selectedLabel in that case. It returns false without changing anything when either
     * sort block or either button is missing. When shown, the label is empty for celebrityTag 1
     * and "不" plus the button text otherwise.
     */
    public final boolean updateSaleButtons(int itemId) {
        if (floatingSortBlock != null && topSortBlock != null) {
            SaleSelectButton floatSaleButton = floatingSortBlock.getSaleSelectButton();
            SaleSelectButton topSaleButton = topSortBlock.getSaleSelectButton();
            if (topSaleButton != null && floatSaleButton != null) {
                boolean show = itemId == 29486000 || itemId == 22655212;
                if (show) {
                    CharSequence text = topSaleButton.textView.getText();
                    if (!TextUtils.isEmpty(text)) {
                        if (presenter != null) {
                            selectedLabel = presenter.celebrityTag == 1 ? "" : "不" + text;
                        }
                    }
                    //分析
                    EventTracker.trackView(getFragmentName(), "b_moviepro_fgyvwcx1_mv");
                    floatSaleButton.setVisibility(View.VISIBLE);
                    topSaleButton.setVisibility(View.VISIBLE);
                } else {
                    selectedLabel = "";
                    floatSaleButton.setVisibility(View.GONE);
                    topSaleButton.setVisibility(View.GONE);
                }
                return show;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the filters if onResume has not already done so. When a positive requestedId arrived,
     * it selects the entry whose value matches it in requestedRow, or entry 0 when no match is
     * found.
     */
    @Override
    public void onAdapterReady() {
        super.onAdapterReady();
        initFilters();
        if (requestedId > 0 && filterComponent != null) {
            int selectedIndex = getSelectedFilterIndex(requestedId, requestedRow, filterGroups);
            selectFilterItem(requestedRow, selectedIndex, true);
        }

        if (filterComponent != null) {
            // Registers the filter rows with the pull-to-refresh frame as a horizontal scroll
            // view.
            ptrFrameLayout.addHorizontalScrollView(filterComponent);
        }

        movieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View clickedItem, int pos) {
                // Ignores clicks when the adapter is missing or holds no items.
                if (adapter == null || adapter.getData().size() <= 0) {
                    return;
                }
                String itemTitle = null;
                long itemId = 0;
                // The cast of each item depends on contentType matching the data the presenter
                // loaded. Types 4, 5 and 8 open the same TV page. Types 18 and special label keys
                // navigate only when jumpUrl is non-empty, and any other type opens nothing but is
                // still tracked with id 0.
                switch (contentType) {
                    case 1:
                        Movie movieItem = (Movie) adapter.getData().get(pos);
                        itemId = movieItem.id;
                        knbManager.openMovieDetail(getActivity(), movieItem.id);
                        break;
                    case 2:
                        Celebrity celebrityItem = (Celebrity) adapter.getData().get(pos);
                        itemId = celebrityItem.id;
                        knbManager.openCelebrity(getActivity(), celebrityItem.id);
                        break;
                    case 3:
                        Company companyItem = (Company) adapter.getData().get(pos);
                        itemId = companyItem.id;
                        moduleManager.openCompanyDetail(getActivity(), companyItem.id);
                        break;
                    case 4:
                    case 5:
                    case 8:
                        SeriesNetMovieLibrary seriesItem = (SeriesNetMovieLibrary) adapter.getData().get(pos);
                        itemId = seriesItem.id;
                        knbManager.openTv(getContext(), seriesItem.id);
                        break;
                    case 6:
                        SeriesNetMovieLibrary networkMovie = (SeriesNetMovieLibrary) adapter.getData().get(pos);
                        itemId = networkMovie.id;
                        knbManager.openWebMovieDetail(getContext(), networkMovie.id);
                        break;
                    case 18:
                        GameCardVO gameItem = (GameCardVO) adapter.getData().get(pos);
                        itemId = gameItem.gameId;
                        if (!TextUtils.isEmpty(gameItem.jumpUrl)) {
                            knbManager.openUrl(getActivity(), gameItem.jumpUrl);
                        }
                        break;
                    default:
                        if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
                            IpCardVO ipItem = (IpCardVO) adapter.getData().get(pos);
                            itemId = ipItem.ipId;
                            itemTitle = ipItem.ipName;
                            if (!TextUtils.isEmpty(ipItem.jumpUrl)) {
                                knbManager.openUrl(getActivity(), ipItem.jumpUrl);
                            }
                        }
                        break;
                }

                // Special label keys also send the IP name; for other types itemTitle is still
                // null, so it is left out.
                if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
                    EventTracker.trackClick(getFragmentName(), getItemClickEventId(), "item", itemTitle, "item_id", itemId);
                } else {
                    EventTracker.trackClick(getFragmentName(), getItemClickEventId(), "item_id", itemId);
                }
            }
        });
    }

    /**
     * Idempotent: returns at once when filterComponent already exists and does nothing without a
     * presenter queryTag. For special label keys it looks up the year row into primaryFilterIndex
     * and the valuation row into yearEntryIndex. If the loader returns no rows, setupFilterViews
     * leaves filterComponent null, so a later call tries again.
     */
    public final void initFilters() {
        if (filterComponent != null) return;
        syncTagFromActivity();
        if (getPresenter().queryTag == null) return;
        if (contentType == 1) { //movie
            filterGroups = presenter.loadMovieFilters(-1);
        } else if (contentType == 8) {
            filterGroups = presenter.loadShortTvFilters(-1);
        } else {
            filterGroups = presenter.loadLabelFilters(contentType);
        }
        if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
            primaryFilterIndex = findYearIndex(filterGroups);
            yearEntryIndex = findValuationIndex(filterGroups);
        }

        setupFilterViews();
    }

    /**
     * Maps a filter row label to a click event id. Special label keys delegate to
     * getFilterEventId, which can return "", and the caller then skips tracking. Other types fall
     * back to the shared default id for an unknown or empty label.
     */
    public final String getAnalyticsEventName(String label) {
        if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
            return getFilterEventId(label);
        }
        switch (contentType) {
            case 18:
                if ("语言".equals(label)) {
                    return "b_moviepro_unpyebzy_mc";
                }
                return "b_moviepro_v9sryxau_mc";
            case 1:
                if (TextUtils.isEmpty(label)) return "b_moviepro_awp4541g_mc";
                if ("市场".equals(label)) return "b_moviepro_awp4541g_mc";
                if ("年份".equals(label)) return "b_moviepro_1lrmq46y_mc";
                if ("类型".equals(label)) return "b_moviepro_6t3if2ym_mc";
                if ("产地".equals(label)) return "b_moviepro_2ezkuvl3_mc";
                if ("标签".equals(label)) return "b_moviepro_f3llscax_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 2:
                if ("参与身份".equals(label)) return "b_moviepro_fhnf82z1_mc";
                if ("影片类型".equals(label)) return "b_moviepro_dabzaovw_mc";
                if ("作品年代".equals(label)) return "b_moviepro_hecfghcj_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 3:
                if ("参与身份".equals(label)) return "b_moviepro_s2qngxlh_mc";
                if ("作品年代".equals(label)) return "b_moviepro_56s26sfu_mc";
                if ("影片类型".equals(label)) return "b_moviepro_c6plg2al_mc";
                if ("公司形式".equals(label)) return "b_moviepro_d2najk1j_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 4:
                if ("分类".equals(label)) return "b_moviepro_dyi3b8ig_mc";
                else if ("年份".equals(label)) return "b_moviepro_qe51wj9a_mc";
                else if ("类型".equals(label)) return "b_moviepro_st6exul8_mc";
                else if ("产地".equals(label)) return "b_moviepro_z6vq3dda_mc";
                else if ("平台".equals(label)) return "b_moviepro_nkz9nlz3_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 5:
                if ("分类".equals(label)) return "b_moviepro_0vdejdhv_mc";
                else if ("年份".equals(label)) return "b_moviepro_00t86wsl_mc";
                else if ("类型".equals(label)) return "b_moviepro_amyb1siu_mc";
                else if ("产地".equals(label)) return "b_moviepro_88cjsiey_mc";
                else if ("平台".equals(label)) return "b_moviepro_uvkpd5n0_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 6:
                if ("年份".equals(label)) return "b_moviepro_aka5dsoa_mc";
                else if ("类型".equals(label)) return "b_moviepro_t57rqn31_mc";
                else if ("平台".equals(label)) return "b_moviepro_98l91txj_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            case 8:
                if ("分类".equals(label)) return "b_moviepro_3w38zxq4_mc";
                else if ("年份".equals(label)) return "b_moviepro_nqjhem04_mc";
                else if ("类型".equals(label)) return "b_moviepro_oqcr79pj_mc";
                else if ("产地".equals(label)) return "b_moviepro_9e1jn4p3_mc";
                else if ("平台".equals(label)) return "b_moviepro_nttksx8a_mc";
                return "b_moviepro_awp4541g_mc"; // 默认兜底
            default:
                return "b_moviepro_awp4541g_mc"; // 默认兜底
        }
    }

    /**
     * Starts paging over: offset 0, cached items cleared, scrollOffset zeroed to match the list
     * returning to the top, and the overlay panel hidden. It then calls
     * presenter.setLoading(true); every filter, sort and range change ends here.
     */
    public final void resetPaging() {
        presenter.offset = 0;
        if (presenter.items != null) {
            presenter.items.clear();
        }
        scrollOffset = 0;
        hidePanel();
        presenter.setLoading(true);
    }

    @Override
    public void onShowTabPanel() {
        // Stops any fling first so the list does not keep moving under the panel that opens next.
        pageView.stopScroll();
        showTopPanel();
    }

    /**
     * Text shown on the empty view; onCreate assigns it to viewHelper.emptyText.
     */
    public String getTitle() {
        switch (contentType) {
            case 1:
                return getResources().getString(R.string.yh);
            case 2:
                return getResources().getString(R.string.gn);
            case 3:
                return getResources().getString(R.string.k8);
            case 4:
                return getResources().getString(R.string.agc);
            case 5:
                return getResources().getString(R.string.ar6);
            case 8:
                return getResources().getString(R.string.b2n);
            case 18:
                return getResources().getString(R.string.aw3);
            default:
                return MovieProLibraryActivity.isSpecialLabelKey(contentType)
                        ? getResources().getString(R.string.aw9)
                        : getResources().getString(R.string.a0r);
        }
    }

    /**
     * Groups synonym labels under one id (for example "产地", "国家" and "地区" share one); any other
     * label returns "".
     */
    public final String getFilterEventId(String label) {
        String eventId = "";
        if ("类型".equals(label) || "作品类型".equals(label)) {
            eventId = "b_moviepro_u3vx787e_mc";
        } else if ("产地".equals(label) || "国家".equals(label) || "地区".equals(label)) {
            eventId = "b_moviepro_61913qt2_mc";
        } else if ("年份".equals(label)) {
            eventId = "b_moviepro_zf8vw742_mc";
        } else if ("估值".equals(label)) {
            eventId = "b_moviepro_lh0k6boo_mc";
        }
        return eventId;
    }

    /**
     * Item click id per contentType, with the special-label id for special keys and the type-1 id
     * for any other value.
     */
    public final String getItemClickEventId() {
        switch (contentType) {
            case 1:
                return "b_moviepro_e6hb8lq2_mc";
            case 2:
                return "b_moviepro_q29v465g_mc";
            case 3:
                return "b_moviepro_udphkgrh_mc";
            case 4:
                return "b_moviepro_vwvirnau_mc";
            case 5:
                return "b_moviepro_w6g9vz83_mc";
            case 6:
                return "b_moviepro_e25edeal_mc";
            case 8:
                return "b_moviepro_ivsfo79y_mc";
            case 18:
                return "b_moviepro_ob9pg11a_mc";
            default:
                return MovieProLibraryActivity.isSpecialLabelKey(contentType)
                        ? "b_moviepro_vn662kj3_mc"
                        : "b_moviepro_e6hb8lq2_mc";
        }
    }

    @Override
    public void setData(List<Object> data) {
        // Runs before super.setData. The headers, hidden since setupFilterViews, become visible
        // with the first result, and the sort row is hidden when the result is empty.
        dismissBlockingDialog();
        if (movieAdapter != null) {
            if (movieAdapter.getHeaderLayout() != null) {
                movieAdapter.getHeaderLayout().setVisibility(View.VISIBLE);
            }
        }
        viewHelper.hideHint();

        if (topSortBlock != null) {
            topSortBlock.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        }

        super.setData(data);
        // Scrolls only after super.setData has put the new items in the adapter, then clears the
        // flag so later page appends keep their position.
        if (scrollToTopPending) {
            pageView.scrollToPosition(0);
            scrollToTopPending = false;
        }
    }

    @Override
    public void onRefreshStateChanged(boolean refreshing) {
        // Inside LibraryFilmPagerFragment the refresh flag goes straight to setInputEnabled.
        // Inside MovieProLibraryActivity a true flag calls refreshInputState and a false flag
        // calls setSwipeEnabled(false); any other host is left untouched.
        Fragment f = getParentFragment();
        if (f instanceof LibraryFilmPagerFragment) {
            ((LibraryFilmPagerFragment) f).setInputEnabled(refreshing);
        } else {
            MovieProBaseActivity activity = getHostActivity();
            if (!(activity instanceof MovieProLibraryActivity)) return;
            if (refreshing) {
                ((MovieProLibraryActivity) activity).refreshInputState();
            } else {
                ((MovieProLibraryActivity) activity).setSwipeEnabled(false);
            }
        }
    }

    /**
     * Returns the position of requestedId among the entries of row requestedRow. It returns 0 for
     * null or empty rows, and for any exception such as an out-of-range row or a missing
     * filterComponent.
     */
    public final int getSelectedFilterIndex(int requestedId, int requestedRow, List<FilterQueryComponent.FilterRow> filterData) {
        if (filterData == null || filterData.size() == 0) return 0;
        try {
            List<HorizontalScrollComponent.TabItem> entries = filterData.get(requestedRow).entries;
            return filterComponent.indexOfValue(requestedId, entries);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Joins the texts of selected entries whose index is not 0, each written as " / text". When
     * every entry has index 0 it uses the "全部…" text for the type instead. selectedLabel goes
     * last, after allText when all are 0. With entries "Drama" and "2020", the buffer " / Drama /
     * 2020" is cut by substring(2) to " Drama / 2020".
     */
    public final String buildSelectedTitle() {
        StringBuffer sb = new StringBuffer();
        List<HorizontalScrollComponent.TabItem> entries = filterComponent.getSelectedEntries();
        boolean allSelected = true;
        for (HorizontalScrollComponent.TabItem entry : entries) {
            if (entry.index != 0) {
                sb.append(" / ").append(entry.text);
                allSelected = false;
            }
        }
        String allText = "";
        if (allSelected) {
            switch (contentType) {
                case 1:
                    allText = "全部影片";
                    break;
                case 2:
                    allText = "全部影人";
                    break;
                case 3:
                    allText = "全部公司";
                    break;
                case 4:
                    allText = "全部剧集";
                    break;
                case 5:
                    allText = "全部综艺";
                    break;
                case 6:
                    allText = "全部网络电影";
                    break;
                case 8:
                    allText = "全部短剧";
                    break;
                case 18:
                    allText = "全部游戏";
                    break;
                default:
                    allText = MovieProLibraryActivity.isSpecialLabelKey(contentType)
                            ? "全部IP"
                            : "";
                    break;
            }

        }

        if (!TextUtils.isEmpty(selectedLabel)) {
            if (allSelected) {
                sb.append(allText).append(" / ").append(selectedLabel);
            } else {
                sb.append(" / ").append(selectedLabel);
            }
        } else {
            if (allSelected) {
                return allText;
            }
        }

        return allSelected || TextUtils.isEmpty(sb) ? sb.toString() : sb.substring(2);
    }

    @Override
    public void showError(Throwable e) {
        // After the base error handling, the filters and headers are made visible so the user can
        // still change filters and retry with other options.
        super.showError(e);
        dismissBlockingDialog();
        if (filterComponent != null) {
            filterComponent.setVisibility(View.VISIBLE);
        }
        if (movieAdapter != null) {
            if (movieAdapter.getHeaderLayout() != null) {
                movieAdapter.getHeaderLayout().setVisibility(View.VISIBLE);
            }
        }
        viewHelper.hideHint();
    }

    /**
     * Both filter views call this method. It returns silently when the row or entry index lies
     * outside the selected entries or filterGroups, or when the row or its item is null. Tracking
     * comes first, then the presenter update for the type, then the sync of tabBar's row. After
     * that comes the choice between reloading and opening a range picker, and last the entry
     * indexes are recorded for later picks.
     */
    public final void selectFilterItem(int rowIndex, int entryIndex, boolean fromSlip) {
        if (rowIndex >= filterComponent.getSelectedEntries().size()) return;

        if (ListUtils.isEmpty(filterGroups) || rowIndex >= filterGroups.size())
            return;
        FilterQueryComponent.FilterRow filterRow = filterGroups.get(rowIndex);
        if (filterRow == null) return;
        if (ListUtils.isEmpty(filterRow.entries) || entryIndex >= filterRow.entries.size())
            return;
        HorizontalScrollComponent.TabItem tabItem = filterRow.entries.get(entryIndex);
        if (tabItem == null) return;
        String label = filterRow.label;
        // For special label keys an empty event id skips tracking; the other types always track
        // and also send the entry's index as item_id.
        if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
            String eventLabel = getAnalyticsEventName(label);
            if (!TextUtils.isEmpty(eventLabel)) {
                EventTracker.trackClick(getFragmentName(), eventLabel, "item", tabItem.text);
            }
        } else {
            String eventLabel = getAnalyticsEventName(label);
            EventTracker.trackClick(getFragmentName(), eventLabel, "item", tabItem.text, "item_id", tabItem.index);
        }
        // Special label keys use one generic presenter call and record which row is the year or
        // valuation row, as the presenter reports. The other types use a fixed primary row and a
        // type-specific presenter call that gets the entry text.
        if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
            presenter.selectFilterOption(rowIndex, entryIndex);
            if (presenter.isYearFilterAt(rowIndex)) {
                primaryFilterIndex = rowIndex;
            }
            if (presenter.isValuationFilterAt(rowIndex)) {
                yearEntryIndex = rowIndex;
            }
        } else {
            switch (contentType) {
                case 1:
                    primaryFilterIndex = 1;
                    String rowKey = filterGroups.get(rowIndex).key;
                    // The market row rebuilds the movie groups. The summary header shows only when
                    // the market entry has index 1 or the text "内地", and both sort blocks get the
                    // new default group. selectedLabel is then re-derived from the group's
                    // selected value, and both filter views receive the rebuilt rows.
                    if ("movieMarket".equals(rowKey)) {
                        presenter.resetMovieGroups(tabItem.index);

                        if (summaryView != null) {
                            if (tabItem.index == 1 || "内地".equals(tabItem.text)) {
                                summaryView.setVisibility(View.VISIBLE);
                            } else {
                                summaryView.setVisibility(View.GONE);
                            }
                        }

                        if (topSortBlock != null && floatingSortBlock != null) {
                            topSortBlock.setFilterData(contentType, presenter.defaultGroup);
                            floatingSortBlock.setFilterData(contentType, presenter.defaultGroup);
                        }
                        if (presenter.defaultGroup != null && !ListUtils.isEmpty(presenter.defaultGroup.entries)) {
                            int currentId = presenter.defaultGroup.selectedValue;
                            for (HorizontalScrollComponent.TabItem item : presenter.defaultGroup.entries) {
                                if (currentId == item.index) {
                                    selectedLabel = item.text;
                                    break;
                                }
                            }
                        }
                        // A market switch drops the custom-year state, so the next unlimited pick
                        // opens the year picker instead of reloading.
                        resetPending = false;
                        tabBar.filterQueryComponent.setData(filterGroups);
                        filterComponent.setData(filterGroups);
                    } else {
                        presenter.selectMovieOption(rowIndex, entryIndex,
                                filterComponent.getSelectedEntries().get(rowIndex).text);
                    }
                    movieAdapter.setRankType(presenter.getRank());
                    break;
                case 2:
                    primaryFilterIndex = 2;
                    presenter.selectRoleOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    if ("参与身份".equals(label)) {
                        // Only the "参与身份" row decides whether the sale buttons show, based on the
                        // index of the chosen entry.
                        updateSaleButtons(tabItem.index);
                    }
                    break;
                case 3:
                    primaryFilterIndex = 2;
                    presenter.selectCompanyOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    break;
                case 4:
                    primaryFilterIndex = 2;
                    presenter.selectVarietyOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    break;
                case 5:
                    primaryFilterIndex = 2;
                    presenter.selectVarietyTagOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    break;
                case 8:
                    String sKey = filterGroups.get(rowIndex).key;
                    // The subType row rebuilds the short-TV groups and refreshes both filter
                    // views. Other rows go to the market setter.
                    if ("subType".equals(sKey)) {
                        presenter.resetShortTvGroups(tabItem.index);
                        tabBar.filterQueryComponent.setData(filterGroups);
                        filterComponent.setData(filterGroups);
                    } else {
                        presenter.selectMarketOption(rowIndex, entryIndex,
                                filterComponent.getSelectedEntries().get(rowIndex).text);
                    }
                    break;
                case 18:
                    primaryFilterIndex = 0;
                    presenter.selectYearOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    break;
                case 6:
                    primaryFilterIndex = 2;
                    presenter.selectRoleOption(rowIndex, entryIndex,
                            filterComponent.getSelectedEntries().get(rowIndex).text);
                    break;
            }
        }

        // Keeps the row in tabBar scrolled to the same entry as the header row.
        tabBar.setItemScroll(rowIndex, entryIndex, fromSlip);

        // The unlimited option opens a range picker instead of filtering at once. In special label
        // keys the valuation row uses the valuation flow. Otherwise, with no year range submitted
        // yet, the previous primary-row entry is highlighted again and the year picker opens, so
        // the highlight changes only on submit.
        if (presenter.isUnlimitedOption(rowIndex, entryIndex)) {
            if (MovieProLibraryActivity.isSpecialLabelKey(contentType) && presenter.isValuationFilterAt(rowIndex)) {
                selectValuationItem(rowIndex, entryIndex, fromSlip);
            } else if (!resetPending) {
                applyFilterSelection(primaryFilterIndex, selectedEntryIndex, fromSlip);
                showYearPicker(rowIndex, entryIndex, fromSlip);
            } else if (!reloadPending && entryIndex != selectedEntryIndex) {
                viewHelper.showHintInLayout(tabContainer);
                scrollToTopPending = true;
                resetPaging();
                reloadPending = true;
            } else {
                showYearPicker(rowIndex, entryIndex, fromSlip);
            }
        } else {
            // An ordinary option: select it in both views, reload from the top and clear the
            // pending flags so a later custom pick behaves as the first one did.
            applyFilterSelection(rowIndex, entryIndex, fromSlip);
            viewHelper.showHintInLayout(tabContainer);
            scrollToTopPending = true;
            resetPaging();
            reloadPending = false;
            if (MovieProLibraryActivity.isSpecialLabelKey(contentType) && presenter.isValuationFilterAt(rowIndex)) {
                valuationResetPending = false;
            }
        }

        // With a custom year range active, every pick in the primary row is recorded. Otherwise
        // entry 1 is not recorded, so a cancelled picker falls back to the last recorded entry.
        if (rowIndex == primaryFilterIndex) {
            if (resetPending) {
                selectedEntryIndex = entryIndex;
            } else if (entryIndex != 1) {
                selectedEntryIndex = entryIndex;
            }
        }
        // In the valuation row, picks are recorded once a range exists; before that only
        // non-unlimited picks are recorded.
        if (rowIndex == yearEntryIndex) {
            if (hasValuationSelection) {
                yearFilterIndex = entryIndex;
            } else if (!presenter.isUnlimitedOption(rowIndex, entryIndex)) {
                yearFilterIndex = entryIndex;
            }
        }
    }

    /**
     * Valuation version of the year flow. With no range yet, the last valuation entry (or the
     * primary-row entry when yearFilterIndex is negative) is highlighted again and the picker
     * opens. With a range, moving back from another entry reloads once and sets
     * valuationResetPending; a repeated pick opens the picker.
     */
    public final void selectValuationItem(int rowIndex, int entryIndex, boolean fromSlip) {
        if (!hasValuationSelection) {
            if (yearFilterIndex >= 0) {
                applyFilterSelection(yearEntryIndex, yearFilterIndex, fromSlip);
            } else {
                applyFilterSelection(primaryFilterIndex, selectedEntryIndex, fromSlip);
            }
            showValuationPicker(rowIndex, entryIndex, fromSlip);
            return;
        }

        if (!valuationResetPending && entryIndex != yearFilterIndex) {
            viewHelper.showHintInLayout(tabContainer);
            scrollToTopPending = true;
            resetPaging();
            valuationResetPending = true;
            return;
        }

        showValuationPicker(rowIndex, entryIndex, fromSlip);
    }

    /**
     * Closing the panel also restores tabBar's detail view.
     */
    public final void closePanel() {
        hidePanel();
        tabBar.showDetail();
    }

    /**
     * Tolerates a null panel, because panelLayout is only built inside a posted runnable and can
     * still be missing when resetPaging runs.
     */
    public final void hidePanel() {
        if (panelLayout != null) {
            panelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first row whose label is "估值" or whose key contains "valuation" in any case,
     * skipping null rows; -1 when none match. For example, keys ["year", "type", "ipValuation"]
     * give 2.
     */
    public final int findValuationIndex(List<FilterQueryComponent.FilterRow> groups) {
        if (ListUtils.isEmpty(groups)) return -1;
        for (int i = 0; i < groups.size(); i++) {
            FilterQueryComponent.FilterRow group = groups.get(i);
            if (group == null) continue;
            boolean matched = "估值".equals(group.label);
            String key = group.key;
            if (!matched && key != null) {
                matched = key.toLowerCase().contains("valuation");
            }
            if (matched) return i;
        }
        return -1;
    }

    /**
     * Same search for the year row ("年份" or a key containing "year"). It returns 0, not -1, when
     * nothing matches, so primaryFilterIndex always points at some row.
     */
    public final int findYearIndex(List<FilterQueryComponent.FilterRow> groups) {
        if (ListUtils.isEmpty(groups)) return 0;
        for (int i = 0; i < groups.size(); i++) {
            FilterQueryComponent.FilterRow group = groups.get(i);
            if (group == null) continue;
            boolean matched = "年份".equals(group.label);
            String key = group.key;
            if (!matched && key != null) {
                matched = key.toLowerCase().contains("year");
            }
            if (matched) return i;
        }
        return 0;
    }

    public final void setupSortPanel() {
        // Created right away so the sort listeners set up in setupFilterViews can reach it; the
        // rest waits for the posted runnable.
        floatingSortBlock = new SortTabView(getContext());
        // Posted so the filter component has been laid out and its height is real before the head
        // offset and panel margin are computed.
        filterComponent.post(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                // The fragment may have detached before the runnable ran; without a context no
                // views can be built.
                if (context == null) return;

                int[] locations = new int[2];
                if (pageView != null && filterComponent != null) {
                    // Passes the filter height to the recycler as its head scroll offset.
                    pageView.setHeadScrollViewY(filterComponent.getHeight());
                }
                filterComponent.getLocationOnScreen(locations);
                int top = locations[0] + filterComponent.getHeight();

                //设置panel
                panelLayout = new LinearLayout(context);
                panelLayout.setOrientation(LinearLayout.VERTICAL);

                // The panel repeats the list headers: the summary title for movies, or a thin
                // spacer for other types, with the sort row below it.
                if (contentType == 1) {
                    View headView = View.inflate(context, R.layout.re, null);
                    TextView summaryText = (TextView) headView.findViewById(R.id.sn);
                    summaryText.setText(R.string.yk);
                    panelLayout.addView(headView);
                }

                if (contentType != 1) {
                    View spaceView = new View(context);
                    spaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F)));
                    spaceView.setBackgroundResource(R.color.jy);
                    panelLayout.addView(spaceView);
                }

                floatingSortBlock.setFilterData(contentType, presenter.defaultGroup);
                // Type-2 groups with maxCount 1 use the sale toggle instead of ordinary sorting.
                // The initial button state comes from requestedId when it is positive, else from
                // the presenter's celebrity role.
                if (contentType == 2 && presenter.defaultGroup != null && !ListUtils.isEmpty(presenter.defaultGroup.entries)) {
                    if (presenter.defaultGroup.maxCount == 1) {
                        floatingSortBlock.setDubbingSelectClickListener(new SortTabView.OnDubbingSelectListener() {
                            @Override
                            public void onDubbingSelect(int itemId) {
                                onSaleToggled(itemId);
                            }
                        });
                        int dubbingId = requestedId > 0 ? requestedId : presenter.getCelebrityRole().intValue();
                        updateSaleButtons(dubbingId);
                    } else {
                        floatingSortBlock.setSortClickListener(new SortTabView.OnSortClickListener() {
                            @Override
                            public void onSortClick(String label, int itemId) {
                                onSortItemSelected(label, itemId);
                                topSortBlock.setSelectedValue(itemId);
                            }
                        });
                    }
                } else {
                    // Sort picks in the overlay also move the header sort row to the same value,
                    // so both stay in step.
                    floatingSortBlock.setSortClickListener(new SortTabView.OnSortClickListener() {
                        @Override
                        public void onSortClick(String label, int itemId) {
                            onSortItemSelected(label, itemId);
                            topSortBlock.setSelectedValue(itemId);
                        }
                    });
                }

                // A view that already has a parent cannot be added again, so the sort row is added
                // only once.
                if (floatingSortBlock.getParent() == null) {
                    panelLayout.addView(floatingSortBlock);
                }
                // An empty filler view after the sort row; taps on the dimmed area reach the
                // panel's click listener and close it.
                View mask = new View(context);
                panelLayout.addView(mask);

                // The panel starts hidden with a translucent black background; showTopPanel shows
                // it and hidePanel or a tap hides it again.
                panelLayout.setVisibility(View.GONE);
                panelLayout.setBackgroundColor(Color.parseColor("#a0000000"));
                tabContainer.addView(panelLayout);
                // The layout params object is changed in place after addView: full size, anchored
                // to the top, with a top margin derived from the filter component's position and
                // height.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelLayout.getLayoutParams();
                layoutParams.topMargin = top;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.TOP;
                panelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //panel被动关闭
                        closePanel();
                    }
                });
            }
        });
    }

    /**
     * Pushes the rank type to the adapter even when there are no rows. It returns early on an
     * empty filter list, leaving filterComponent null so initFilters can try again later.
     */
    public final void setupFilterViews() {
        updateAdapterTag();
        if (filterGroups == null || filterGroups.size() <= 0) return;
        filterComponent = new FilterQueryComponent(getActivity());
        filterComponent.setData(filterGroups);
        filterComponent.setShowTopBorder(false);
        filterComponent.setWillNotDraw(true);
        tabBar = new MovieBoardTabView(getActivity(), filterGroups);
        filterComponent.setOnItemSelectedListener(this);
        filterComponent.setOnItemScrollListener(this);
        // Header order matters: filters at 0, the summary or spacer at 1 and the sort row at 2,
        // matching the positions passed to addHeaderView.
        movieAdapter.addHeaderView(filterComponent);

        // summaryView is built only for type 1, and showLibrarySummary and the market branch of
        // selectFilterItem rely on it.
        if (contentType == 1) {
            summaryView = View.inflate(getActivity(), R.layout.re, null);
            summaryView.setVisibility(View.VISIBLE);
            TextView summaryText = (TextView) summaryView.findViewById(R.id.sn);
            summaryText.setText(R.string.yk);
            movieAdapter.addHeaderView(summaryView, 1);
        } else {
            View spaceView = new View(getActivity());
            spaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F)));
            spaceView.setBackgroundResource(R.color.k4);
            movieAdapter.addHeaderView(spaceView, 1);
        }

        // The initial sort label is the text of the default group entry whose index equals its
        // selected value; no match keeps the current label.
        if (presenter.defaultGroup != null && !ListUtils.isEmpty(presenter.defaultGroup.entries)) {
            int currentId = presenter.defaultGroup.selectedValue;
            for (HorizontalScrollComponent.TabItem item : presenter.defaultGroup.entries) {
                if (currentId == item.index) {
                    selectedLabel = item.text;
                    break;
                }
            }
        }

        topSortBlock = new SortTabView(getContext());
        movieAdapter.addHeaderView(topSortBlock, 2);
        topSortBlock.setFilterData(contentType, presenter.defaultGroup);

        if (contentType == 2 && presenter.defaultGroup != null && !ListUtils.isEmpty(presenter.defaultGroup.entries)) {
           if (presenter.defaultGroup.maxCount == 1) {
               topSortBlock.setDubbingSelectClickListener(new SortTabView.OnDubbingSelectListener() {
                   @Override
                   public void onDubbingSelect(int itemId) {
                       onSaleToggled(itemId);
                   }
               });
               // Same sale-toggle setup as the overlay: a positive requestedId wins over the
               // presenter's celebrity role.
               int dubbingId = requestedId <= 0 ? presenter.getCelebrityRole().intValue() : requestedId;
               updateSaleButtons(dubbingId);
           } else {
               topSortBlock.setSortClickListener(new SortTabView.OnSortClickListener() {
                   @Override
                   public void onSortClick(String label, int itemId) {
                       onSortItemSelected(label, itemId);
                       floatingSortBlock.setSelectedValue(itemId);
                   }
               });
           }
        } else {
            // Header sort picks are copied to the overlay sort row so both show the same choice.
            topSortBlock.setSortClickListener(new SortTabView.OnSortClickListener() {
                @Override
                public void onSortClick(String label, int itemId) {
                    onSortItemSelected(label, itemId);
                    floatingSortBlock.setSelectedValue(itemId);
                }
            });
        }

        // tabBar listens for tab picks, tab scrolls and panel requests, sending them to this
        // fragment's callbacks.
        tabContainer.addView(tabBar);
        tabBar.setOnTabItemSelectedListener(this);
        tabBar.setOnTabItemScrollListener(this);
        tabBar.setOnShowTabPanleListener(this);

        pageView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The tab bar stays hidden until the offset passes the height of movieAdapter.getHeaderLayout(),
                // minus 31dp while topSortBlock exists. Example: 600px at 3x density gives 600 -
                // 93 = 507px.
                int scrollHeight = movieAdapter.getHeaderLayout().getHeight();
                if (topSortBlock != null) {
                    scrollHeight -= DensityUtils.dp2px(31.0F);
                }

                // The offset is built from deltas, so resetPaging must zero it whenever the list
                // goes back to the top.
                scrollOffset += dy;
                if (scrollOffset <= scrollHeight) {
                    tabBar.setVisibility(View.GONE);
                } else {
                    tabBar.setVisibility(View.VISIBLE);
                    // The title is rebuilt on every scroll event past the threshold, so it
                    // reflects filter changes made while the bar was hidden.
                    tabBar.setSimpleTitle(buildSelectedTitle());
                    tabBar.showDetail();
                }
            }
        });

        //panel
        setupSortPanel();

        // The headers stay hidden until setData or showError runs, so empty filters do not show
        // before the first result.
        if (movieAdapter != null) {
            if (movieAdapter.getHeaderLayout() != null) {
                movieAdapter.getHeaderLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Consumes the back press only while the sort panel is visible, closing it; otherwise it
     * returns false so the caller can handle the press.
     */
    public boolean onBackPressed() {
        if (panelLayout != null && panelLayout.getVisibility() == View.VISIBLE) {
            closePanel();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing dataLoaded makes the next onResume run the first load.
        dataLoaded = false;
        Bundle mArgs = getArguments();
        // libraryPresenter must already be set by createPresenter here. Type 18 uses row 0 as its
        // primary filter row, and the empty and error views are set up from the type.
        if (mArgs != null) {
            contentType = mArgs.getInt(BUNDLE_KEY_CONTENT_TYPE);
            requestedId = mArgs.getInt(BUNDLE_KEY_CELEBRITY_TYPE);
            requestedRow = mArgs.getInt(BUNDLE_KEY_SALE_TYPE);
            syncTagFromActivity();
            libraryPresenter.tabType = contentType;
            if (contentType == 18) primaryFilterIndex = 0;
            viewHelper.emptyText = getTitle();
            viewHelper.emptyIcon = getIconResId();
            viewHelper.errorView = viewHelper.createBackgroundView(v -> onRetryClick(v));
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries the first load on each resume until it succeeds, then sets up the indicator
        // listener.
        refreshDataIfNeeded();
        setupIndicatorListener();
    }

    public void refreshDataIfNeeded() {
        // Runs only while the fragment is added, has a view and is resumed. If the filters cannot
        // be built, dataLoaded stays false and a later resume tries again.
        if (!dataLoaded && this.isAdded() && getView() != null && isResumed()) {
            initFilters();
            if (filterComponent == null) return;
            showEmptyView();
            presenter.setLoading(true);
            dataLoaded = true;
        }
    }

    /**
     * Keeps the header filter rows and tabBar's copy on the same entry.
     */
    public final void applyFilterSelection(int rowIndex, int entryIndex, boolean fromSlip) {
        filterComponent.selectColumn(rowIndex, entryIndex, fromSlip);
        tabBar.setItemScroll(rowIndex, entryIndex, fromSlip);
    }

    /**
     * Depends on summaryView, which exists only for type 1. A null summary or an empty index list
     * hides the block; the old rows are cleared before the check, so stale values never stay on
     * screen.
     */
    @Override
    public void showLibrarySummary(LibrarySummary librarySummary) {
        View indexLayout = summaryView.findViewById(R.id.aiy);
        if (librarySummary != null) {
            //分析
            EventTracker.trackView("c_moviepro_6v9cbdqo", "b_moviepro_5ms2glol_mv");
            indexLayout.setVisibility(View.VISIBLE);
            indexLayout.setOnClickListener(v -> onSummaryClick(v));
            TextView titleText = (TextView) summaryView.findViewById(R.id.bk9);
            titleText.setText(librarySummary.title);
            final LinearLayout indexItemLayout = (LinearLayout) summaryView.findViewById(R.id.csl);
            indexItemLayout.removeAllViews();
            if (librarySummary.index == null || ListUtils.isEmpty(librarySummary.index)) {
                indexLayout.setVisibility(View.GONE);
                return;
            }
            for (final LibrarySummary.IndexMovie indexMovie : librarySummary.index) {
                View indexItemView = LayoutInflater.from(getContext()).inflate(R.layout.afl, indexItemLayout, false);
                TextView txtIndexName = (TextView) indexItemView.findViewById(R.id.title);
                TextView txtIndexValue = (TextView) indexItemView.findViewById(R.id.caf);
                TextView txtTimeUnit = (TextView) indexItemView.findViewById(R.id.cuk);
                ImageView imgHint = (ImageView) indexItemView.findViewById(R.id.bo_);
                // The hint icon appears and opens a popup only for items that have a tip.
                if (!TextUtils.isEmpty(indexMovie.tip)) {
                    imgHint.setVisibility(View.VISIBLE);
                    imgHint.setOnClickListener(v -> showIndexTip(imgHint, indexItemLayout, indexMovie, v));
                } else {
                    imgHint.setVisibility(View.GONE);
                }

                txtIndexName.setText(indexMovie.title);
                txtIndexValue.setText(indexMovie.number);
                txtIndexValue.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
                txtTimeUnit.setText(indexMovie.unit);
                indexItemLayout.addView(indexItemView);
            }

        } else {
            indexLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the same "自定义" label into both filter views so the header and tabBar copies match.
     */
    public final void applyCustomFilter(int rowIndex, int entryIndex, String label) {
        filterComponent.setColumnText(rowIndex, entryIndex, "自定义" + label);
        tabBar.filterQueryComponent.setColumnText(rowIndex, entryIndex, "自定义" + label);
    }

    /**
     * The top margin is recomputed each time because the filter component may have moved on screen
     * since setupSortPanel ran.
     */
    public final void showTopPanel() {
        if (panelLayout != null) {
            int[] locations = new int[2];
            filterComponent.getLocationOnScreen(locations);
            int top = locations[0] + filterComponent.getHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelLayout.getLayoutParams();
            layoutParams.topMargin = top;
            panelLayout.setLayoutParams(layoutParams);
            panelLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Year bounds depend on the type: movies go up to three years past the current one, type 18
     * starts later and goes one year ahead, and other types end at the current year. With nothing
     * submitted, the start is preset two years back and the end to the current year; otherwise the
     * last submitted range is shown.
     */
    public final void showYearPicker(int rowIndex, int entryIndex, boolean fromSlip) {
        SectionTimeFragment.SectionTimeData data = new SectionTimeFragment.SectionTimeData();
        switch (contentType) {
            case 1:
                data.leftMin = 2000;
                data.leftMax = DateUtils.getYear() + 3;
                data.rightMin = 2000;
                data.rightMax = DateUtils.getYear() + 3;
                break;
            case 18:
                data.leftMin = 2015;
                data.leftMax = DateUtils.getYear() + 1;
                data.rightMin = 2015;
                data.rightMax = DateUtils.getYear() + 1;
                break;
            default:
                if (MovieProLibraryActivity.isSpecialLabelKey(contentType)) {
                    data.leftMin = 2000;
                    data.leftMax = DateUtils.getYear();
                    data.rightMin = 2000;
                    data.rightMax = DateUtils.getYear();
                } else {
                    data.leftMin = 2011;
                    data.leftMax = DateUtils.getYear();
                    data.rightMin = 2011;
                    data.rightMax = DateUtils.getYear();
                }
        }

        if (selectedEndYear == 0 && selectedStartYear == 0) {
            data.leftSelected = DateUtils.getYear() - 2;
            data.rightSelected = DateUtils.getYear();
        } else {
            data.leftSelected = selectedStartYear;
            data.rightSelected = selectedEndYear;
        }

        FragmentManager fragmentManager = getFragmentManager();
        // Returns quietly when the fragment is no longer attached to a fragment manager.
        if (fragmentManager == null) return;
        SectionTimeFragment timeFragment = SectionTimeFragment.newInstance(data);
        timeFragment.setSubmitListener(new SectionTimeFragment.SectionSubmitListener() {
            @Override
            public void onSectionSubmitted(int start, int end) {
                presenter.setYearRange(start, end);
                selectedStartYear = start;
                selectedEndYear = end;
                String yearText = start == end ? Integer.toString(start) : start + "-" + end;
                applyCustomFilter(rowIndex, entryIndex, yearText);
                applyFilterSelection(rowIndex, entryIndex, fromSlip);
                selectedEntryIndex = entryIndex;
                tabBar.setSimpleTitle(buildSelectedTitle());
                resetPending = true;
                viewHelper.showProgress(getFragmentManager());
                scrollToTopPending = true;
                resetPaging();
            }
        });
        timeFragment.setDismissListener(new SectionTimeFragment.DismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        timeFragment.show(fragmentManager, "sectiontime");
    }

    /**
     * Opens the picker preset with the last range; its result goes to onValuationRangeSelected
     * with the row and entry that opened it.
     */
    public final void showValuationPicker(int rowIndex, int entryIndex, boolean fromSlip) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) return;
        IpValuationRangeFragment valuationFragment = IpValuationRangeFragment.newInstance(minValuation, maxValuation);
        valuationFragment.setListener((min, max) ->
                onValuationRangeSelected(rowIndex, entryIndex, fromSlip, min, max));
        valuationFragment.show(fragmentManager, "ip_valuation_range");
        //分析
        EventTracker.trackView(getFragmentName(), "b_moviepro_xf65k9mz_mv");
    }

    /**
     * Both the adapter and the presenter may still be null during early setup, so the rank is
     * pushed only when both exist.
     */
    public final void updateAdapterTag() {
       if (movieAdapter != null && presenter != null) {
           movieAdapter.setRankType(presenter.getRank());
       }
    }

    /**
     * Only reports the click on the summary block; it does not navigate.
     */
    public static void onSummaryClick(View view) {
        //分析
        EventTracker.trackClick("c_moviepro_6v9cbdqo", "b_moviepro_5ms2glol_mc");
    }

    /**
     * Header and tabBar picks go through the same handler, always with fromSlip false.
     */
    @Override
    public void onItemSelected(int rowIndex, int entryIndex, String selectedText) {
        selectFilterItem(rowIndex, entryIndex, false);
    }

    @Override
    public void onTabItemSelected(int rowIndex, int entryIndex, String selectedText) {
        selectFilterItem(rowIndex, entryIndex, false);
    }

    /**
     * Mirrors header scrolling into tabBar; note that the target takes the entry first and the row
     * second.
     */
    @Override
    public void onItemScrolled(int rowIndex, int entryIndex) {
        tabBar.setSelectedPosition(entryIndex, rowIndex);
    }

    /**
     * Mirrors tabBar scrolling back into the header rows, with the same entry-then-row order.
     */
    @Override
    public void onTabItemScrolled(int rowIndex, int entryIndex) {
        filterComponent.scrollRowTo(entryIndex, rowIndex);
    }

    @Override
    public boolean shouldAutoLoad() {
        return true;
    }

    @Override
    public boolean useHeadLineTip() {
        return false;
    }

    /**
     * The adapter receives contentType and the presenter, so both should be set before the base
     * class asks for it.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        movieAdapter = new MovieLibraryAdapter(contentType, presenter);
        return movieAdapter;
    }

    @NonNull
    @Override
    public MovieLibraryPresenter createPresenter() {
        libraryPresenter = new MovieLibraryPresenter();
        return libraryPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aek;
    }

    public int getIconResId() {
        return R.drawable.zw;
    }
}
