/*
 * Shows a paged list of a company's films, with rows of filter choices as a list header and a
 * floating copy of those rows that appears once the header scrolls away. The five int arguments
 * stored by newInstance become the presenter's query in createPresenter. onAdapterReady asks the
 * presenter for its filters and builds both filter views from them. Any choice made in either view
 * goes through onFilterSelected, which keeps the two views matched, clears the presenter's paging
 * state and starts a reload. The next setData then returns the list to the top.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.FilterQueryComponent;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.components.movieboard.MovieBoardTabView;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.company.CompanyFilterPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.movieboard.MovieLibraryAdapter;

import java.util.List;

public class CompanyWorkListFragment extends PageRcFragment<Object, CompanyFilterPresenter> implements FilterQueryComponent.ItemSelectedListener, MovieBoardTabView.OnTabItemSelectedListener, MovieBoardTabView.OnTabItemScrollListener, FilterQueryComponent.ItemScrollListener, MovieBoardTabView.OnShowTabPanelListener {
    private static final String KEYCLASS = "companyClass";
    private static final String KEYCOMPANYID = "companyId";
    private static final String KEYMOVIETYPE = "movieType";
    private static final String KEYWORKCAT = "companyCat";
    private static final String KEYYEARID = "yearId";

    /**
     * Checked at the start of each method; when PatchProxy reports support for a method's numeric
     * id, the call is dispatched through it and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header row of filter choices; built only in initFilterViews, and only when the presenter has
     * filter items.
     */
    public FilterQueryComponent filterComponent;
    public MovieLibraryAdapter movieAdapter;
    /**
     * Found in bindViews, which must run before initFilterViews adds tabComponent to it.
     */
    public FrameLayout tabContainer;
    /**
     * Floating filter panel built from the same filter items as filterComponent, so the two share
     * group and item indexes.
     */
    public MovieBoardTabView tabComponent;
    /**
     * Set when a filter changes; the next setData consumes it to jump to the top of the new
     * results.
     */
    public boolean scrollToTopPending;
    /**
     * Running sum of vertical scroll deltas, compared with the filter header's height to decide
     * when the floating panel shows.
     */
    public int scrollOffset;

    /**
     * Shared path for choices made in either filter view; both listener callbacks pass animate as
     * false.
     */
    public final void onFilterSelected(int groupIndex, int itemIndex, boolean animate) {
        Object[] args = {new Integer(groupIndex), new Integer(itemIndex), new Byte(animate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12590664)) {
            PatchProxy.accessDispatch(args, this, redirect, 12590664);
            return;
        }
        // Passes the presenter the text of the entry that filterComponent currently reports as
        // selected in this group, read before applyFilterSelection runs.
        this.presenter.onFilterSelected(groupIndex, itemIndex, this.filterComponent.getSelectedEntries().get(groupIndex).text);
        // The tab is first moved without animation, and applyFilterSelection then moves it again
        // with the caller's animate flag.
        this.tabComponent.setItemScroll(groupIndex, itemIndex, false);
        applyFilterSelection(groupIndex, itemIndex, animate);
        this.viewHelper.showProgress(getFragmentManager());
        // The flag is set before the reload starts, so the setData call that delivers the reloaded
        // rows sees it.
        this.scrollToTopPending = true;
        resetAndReload();
    }

    /**
     * Needs presenter.filterItems filled, movieAdapter created and tabContainer bound. If there
     * are no filter items, no filter views or scroll listener are made.
     */
    public final void initFilterViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5091495)) {
            PatchProxy.accessDispatch(args, this, redirect, 5091495);
            return;
        }
        // The adapter is set to a page size of 100.
        this.movieAdapter.setPageSize(100);
        if (this.presenter.filterItems.size() > 0) {
            FilterQueryComponent filterQueryComponent = new FilterQueryComponent(getActivity());
            this.filterComponent = filterQueryComponent;
            filterQueryComponent.setData(this.presenter.filterItems);
            this.filterComponent.setShowTopBorder(false);
            this.filterComponent.setWillNotDraw(true);
            this.tabComponent = new MovieBoardTabView(getActivity(), this.presenter.filterItems);
            View dividerView = new View(getActivity());
            // A 7dp divider and a 15dp spacer go below the filter row.
            dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(7.0f)));
            dividerView.setBackgroundResource(R.color.jy);
            View spacerView = new View(getContext());
            spacerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(15.0f)));
            spacerView.setBackgroundResource(R.color.kw);
            this.filterComponent.setOnItemSelectedListener(this);
            this.filterComponent.setOnItemScrollListener(this);
            this.movieAdapter.addHeaderView(this.filterComponent);
            // Explicit header indexes keep the order: filter row, then the divider, then the
            // spacer.
            this.movieAdapter.addHeaderView(dividerView, 1);
            this.movieAdapter.addHeaderView(spacerView, 2);
            this.tabContainer.addView(this.tabComponent);
            this.tabComponent.setOnTabItemSelectedListener(this);
            this.tabComponent.setOnTabItemScrollListener(this);
            this.tabComponent.setOnShowTabPanleListener(this);
            this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Read on every scroll event, so the threshold follows the header's current
                    // laid-out height.
                    int height = CompanyWorkListFragment.this.filterComponent.getHeight();
                    CompanyWorkListFragment.this.scrollOffset += dy;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) CompanyWorkListFragment.this.recyclerView.getLayoutManager();
                    // The floating tab panel is shown only once the filter header has scrolled out of view
                    if (linearLayoutManager != null) {
                        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                            CompanyWorkListFragment.this.tabComponent.setVisibility(View.GONE);
                        } else if (CompanyWorkListFragment.this.scrollOffset <= height) {
                            CompanyWorkListFragment.this.tabComponent.setVisibility(View.GONE);
                        } else {
                            CompanyWorkListFragment.this.tabComponent.setVisibility(View.VISIBLE);
                            // The panel's title is rebuilt from the current selections each time
                            // it is shown, so it matches the latest filters.
                            CompanyWorkListFragment.this.tabComponent.setSimpleTitle(CompanyWorkListFragment.this.getSelectedFilterText());
                            CompanyWorkListFragment.this.tabComponent.showDetail();
                        }
                    }
                }
            });
        }
    }

    /**
     * Moves both filter views to the same group and item so they show the same selection.
     */
    public final void applyFilterSelection(int groupIndex, int itemIndex, boolean animate) {
        Object[] args = {new Integer(groupIndex), new Integer(itemIndex), new Byte(animate ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9345878)) {
            PatchProxy.accessDispatch(args, this, redirect, 9345878);
            return;
        }
        this.filterComponent.selectColumn(groupIndex, itemIndex, animate);
        this.tabComponent.setItemScroll(groupIndex, itemIndex, animate);
    }

    /**
     * Page id chosen by presenter.tagsType: 1 gives one id, 2 to 4 give another, any other value
     * gives an empty string. The click handler in onAdapterReady uses the same mapping.
     */
    @Override
    public String getFragmentName() {
        if (this.presenter.tagsType == 1) {
            return "c_gv2lt4f7";
        }
        if (this.presenter.tagsType == 2 || this.presenter.tagsType == 3 || this.presenter.tagsType == 4) {
            return "c_j5fzfrsd";
        }
        return "";
    }

    @Override
    public ArrayMap<String, Object> getAnalyseParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5362681)) {
            return (ArrayMap) PatchProxy.accessDispatch(args, this, redirect, 5362681);
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The only analytics parameter is company_id, taken from the presenter's boardId.
        params.put("company_id", this.presenter.boardId);
        return params;
    }

    @Override
    public void bindViews(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9457812)) {
            PatchProxy.accessDispatch(args, this, redirect, 9457812);
            return;
        }
        super.bindViews(view);
        this.tabContainer = (FrameLayout) view.findViewById(R.id.bde);
    }

    @Override
    public void onAdapterReady() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5702219)) {
            PatchProxy.accessDispatch(args, this, redirect, 5702219);
            return;
        }
        super.onAdapterReady();
        this.presenter.loadFilters();
        initFilterViews();
        // Registers the filter row with the pull-to-refresh layout as a horizontal scroller.
        this.ptrFrameLayout.addHorizontalScrollView(this.filterComponent);
        this.movieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clicks are ignored when the adapter or its data is null or empty. Otherwise the
                // row at position is cast to Movie.
                if (baseQuickAdapter != null && baseQuickAdapter.getData() != null && baseQuickAdapter.getData().size() > 0) {
                    Movie movie = (Movie) baseQuickAdapter.getData().get(position);
                    String eventName = CompanyWorkListFragment.this.presenter.tagsType == 1 ? "b_59imfpof" : (CompanyWorkListFragment.this.presenter.tagsType == 2 || CompanyWorkListFragment.this.presenter.tagsType == 3 || CompanyWorkListFragment.this.presenter.tagsType == 4) ? "b_q9rhjx1k" : "";
                    String pageName = CompanyWorkListFragment.this.presenter.tagsType == 1 ? "c_gv2lt4f7" : (CompanyWorkListFragment.this.presenter.tagsType == 2 || CompanyWorkListFragment.this.presenter.tagsType == 3 || CompanyWorkListFragment.this.presenter.tagsType == 4) ? "c_j5fzfrsd" : "";
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    params.put("movie_id", movie.id);
                    params.put("movie_name", movie.name);
                    // The click is tracked with the movie's id and name before its jumpUrl is
                    // opened through knbManager.
                    EventTracker.trackClick(pageName, eventName, params);
                    CompanyWorkListFragment companyWorkListFragment = CompanyWorkListFragment.this;
                    companyWorkListFragment.knbManager.openUrl(companyWorkListFragment.getContext(), movie.jumpUrl);
                }
            }
        });
    }

    /**
     * Resets the presenter to offset 0, clears its items when the list exists, and then calls
     * setLoading(true) so the reload begins from an empty list.
     */
    public final void resetAndReload() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10060637)) {
            PatchProxy.accessDispatch(args, this, redirect, 10060637);
            return;
        }
        BasePresenter currentPresenter = this.presenter;
        ((CompanyFilterPresenter) currentPresenter).offset = 0;
        if (((CompanyFilterPresenter) currentPresenter).items != null) {
            ((CompanyFilterPresenter) currentPresenter).items.clear();
        }
        this.presenter.setLoading(true);
    }

    @Override
    public void setData(List<Object> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13410220)) {
            PatchProxy.accessDispatch(args, this, redirect, 13410220);
            return;
        }
        super.setData(list);
        // Only a load started by a filter change scrolls to the top. Later pages appended by
        // scrolling leave the position alone.
        if (this.scrollToTopPending) {
            this.recyclerView.scrollToPosition(0);
            this.scrollToTopPending = false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3272907)) {
            PatchProxy.accessDispatch(args, this, redirect, 3272907);
            return;
        }
        super.onCreate(bundle);
        // Without arguments there is no company to show, so the host activity is finished.
        // Otherwise the empty-state text and icon are set from getEmptyText and getEmptyImageRes.
        if (getArguments() != null) {
            this.viewHelper.emptyText = getEmptyText();
            this.viewHelper.emptyIcon = getEmptyImageRes();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    @NonNull
    public CompanyFilterPresenter createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13071902)) {
            return (CompanyFilterPresenter) PatchProxy.accessDispatch(args, this, redirect, 13071902);
        }
        // Each of the five values defaults to 0 when it is missing from the arguments or when
        // there are no arguments. The keys match the ones written in newInstance.
        Bundle arguments = getArguments();
        int companyId = 0;
        int movieType = 0;
        int yearId = 0;
        int companyCat = 0;
        int companyClass = 0;
        if (arguments != null) {
            companyId = arguments.getInt(KEYCOMPANYID, 0);
            movieType = arguments.getInt(KEYMOVIETYPE, 0);
            yearId = arguments.getInt(KEYYEARID, 0);
            companyCat = arguments.getInt(KEYWORKCAT, 0);
            companyClass = arguments.getInt(KEYCLASS, 0);
        }
        return new CompanyFilterPresenter(companyId, movieType, yearId, companyCat, companyClass);
    }

    /**
     * Joins the selected entry texts with '/' and skips any entry equal to the a1e string
     * resource. Example: selections "2020", a1e and "Drama" build "/2020/Drama", and substring(1)
     * gives "2020/Drama".
     */
    public final String getSelectedFilterText() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8294761)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 8294761);
        }
        StringBuilder sb = new StringBuilder();
        for (HorizontalScrollComponent.TabItem tabItem : this.filterComponent.getSelectedEntries()) {
            if (!tabItem.text.equals(getString(R.string.a1e))) {
                sb.append('/');
                sb.append(tabItem.text);
            }
        }
        // When every selection is skipped, the builder is empty and the fixed text "全部" is
        // returned.
        return TextUtils.isEmpty(sb) ? "全部" : sb.substring(1);
    }

    /**
     * Choice made in the header filter row.
     */
    @Override
    public void onItemSelected(int groupIndex, int itemIndex, String text) {
        Object[] args = {new Integer(groupIndex), new Integer(itemIndex), text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7928211)) {
            PatchProxy.accessDispatch(args, this, redirect, 7928211);
            return;
        }
        onFilterSelected(groupIndex, itemIndex, false);
    }

    /**
     * Choice made in the floating panel. It takes the same path as a header choice, so both views
     * stay matched.
     */
    @Override
    public void onTabItemSelected(int groupIndex, int itemIndex, String text) {
        Object[] args = {new Integer(groupIndex), new Integer(itemIndex), text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9023298)) {
            PatchProxy.accessDispatch(args, this, redirect, 9023298);
            return;
        }
        onFilterSelected(groupIndex, itemIndex, false);
    }

    @Override
    public void onItemScrolled(int scrollX, int groupIndex) {
        Object[] args = {new Integer(scrollX), new Integer(groupIndex)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4566378)) {
            PatchProxy.accessDispatch(args, this, redirect, 4566378);
            return;
        }
        this.tabComponent.setSelectedPosition(groupIndex, scrollX);
    }

    @Override
    public void onTabItemScrolled(int scrollX, int groupIndex) {
        Object[] args = {new Integer(scrollX), new Integer(groupIndex)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12499580)) {
            PatchProxy.accessDispatch(args, this, redirect, 12499580);
            return;
        }
        this.filterComponent.scrollRowTo(groupIndex, scrollX);
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8693068)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(args, this, redirect, 8693068);
        }
        // The adapter is kept in movieAdapter because initFilterViews and onAdapterReady add
        // headers and the click listener to it.
        MovieLibraryAdapter movieLibraryAdapter = new MovieLibraryAdapter(1);
        this.movieAdapter = movieLibraryAdapter;
        return movieLibraryAdapter;
    }

    @Override
    public void onShowTabPanel() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16633170)) {
            PatchProxy.accessDispatch(args, this, redirect, 16633170);
            return;
        }
        this.recyclerView.stopScroll();
    }

    public int getEmptyImageRes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15330231)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 15330231)).intValue();
        }
        return R.drawable.zw;
    }

    public String getEmptyText() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7438079)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 7438079);
        }
        return getResources().getString(R.string.yh);
    }

    public CompanyWorkListFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 419787)) {
            PatchProxy.accessDispatch(args, this, redirect, 419787);
            return;
        }
        // Both fields start cleared: no pending jump to the top and no accumulated scroll.
        this.scrollToTopPending = false;
        this.scrollOffset = 0;
    }

    /**
     * Packs the five values into the arguments Bundle under the same keys createPresenter reads
     * back. The Bundle also keeps onCreate from finishing the host activity.
     */
    public static CompanyWorkListFragment newInstance(int companyId, int movieType, int yearId, int companyCat, int companyClass) {
        Object[] args = {new Integer(companyId), new Integer(movieType), new Integer(yearId), new Integer(companyCat), new Integer(companyClass)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, 3151203)) {
            return (CompanyWorkListFragment) PatchProxy.accessDispatch(args, (Object) null, redirect, 3151203);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEYCOMPANYID, companyId);
        bundle.putInt(KEYMOVIETYPE, movieType);
        bundle.putInt(KEYYEARID, yearId);
        bundle.putInt(KEYWORKCAT, companyCat);
        bundle.putInt(KEYCLASS, companyClass);
        CompanyWorkListFragment companyWorkListFragment = new CompanyWorkListFragment();
        companyWorkListFragment.setArguments(bundle);
        return companyWorkListFragment;
    }
}
