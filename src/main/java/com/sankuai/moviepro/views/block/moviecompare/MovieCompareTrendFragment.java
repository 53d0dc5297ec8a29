/*
 * Shows a trend chart comparing movies on top of CompareTrendFragment. It uses
 * MovieCompareTrendPresenter, built from TrendArgs that newInstance stores in the arguments. args
 * is shared mutable state: filter changes, type selection, navigation and rendering all read or
 * write it. It is only assigned in buildPresenter, so the methods that dereference it depend on
 * that having run first. The hideFilter flag chooses between a full mode, where the day and region
 * filter is visible and a change reloads, and a compact mode that hides the filter, the divider
 * and the chart description.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterScrollBase;
import com.sankuai.moviepro.views.block.fliter.filterscroll.MovieCompareWithScrollComponent;
import com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter.MovieCompareFilterDayBlock;
import com.sankuai.moviepro.views.custom_views.chart.CompareMarkerView;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareTrendFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieCompareTrendFragment extends CompareTrendFragment implements MovieCompareFilterDayBlock.FilterChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same object is mutated by onFilterChanged and onTypeSelected and handed to the router by
     * navigate, so those writes travel with it.
     */
    private TrendArgs args;
    private OnIndexChangedListener listener;
    /**
     * Kept so that a presenter built later still receives ids set earlier through
     * setSelectedFilters.
     */
    private ArrayList<Integer> selectedFilters;

    public static MovieCompareTrendFragment newInstance(TrendArgs trendArgs) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{trendArgs}, null, changeQuickRedirect, true, 13299)) {
            return (MovieCompareTrendFragment) PatchProxy.accessDispatch(new Object[]{trendArgs}, null, changeQuickRedirect, true, 13299);
        }

        Bundle args = new Bundle();
        MovieCompareTrendFragment fragment = new MovieCompareTrendFragment();
        // TrendArgs is Serializable, which lets it go into the Bundle under the key "data".
        args.putSerializable("data", trendArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FilterScrollBase.BaseComponentParams getFilterParams() {
        // Builds a new ComponentData from the current args each time the base class asks.
        return buildFilterData();
    }

    public MovieCompareTrendPresenter buildPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13301)) {
            return (MovieCompareTrendPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13301);
        }

        // The cast assumes the inherited compareParams holds a TrendArgs.
        args = (TrendArgs) compareParams;
        // Overrides the ids in args only when setSelectedFilters was called first; otherwise the
        // ids already in args are used.
        if (selectedFilters!=null) {
            args.selectedIds = selectedFilters;
        }
        return new MovieCompareTrendPresenter(args.startDate, args.endDate,
                args.selectedIds, args.compareIds,
                args.typeIndex, args.regionId, args.regionLevel);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: anything that is not a List throws ClassCastException here.
        showData((List<MovieComparisonDetail>) data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13302)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13302);
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        chart.getXAxis().c(4);

        // In compact mode the divider under the filter is hidden; the cast assumes createTitleView
        // supplied filterComponent.
        if (args.hideFilter) {
            ((MovieCompareWithScrollComponent) filterComponent).setLineVisibility(View.GONE);
        }
    }

    @Override
    public void showData(List result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 13303)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 13303);
            return;
        }

        // This step runs before super.showData, so the base class renders the list as
        // applyDateRange leaves it for the current args dates.
        MovieCompareDetailBlock.applyDateRange(args.startDate, args.endDate, result);
        super.showData(result);

        if (args.hideFilter) {
            tvChartDesc.setVisibility(View.GONE);
        } else {
            tvChartDesc.setVisibility(View.VISIBLE);
            // A null or empty regionName falls back to a constant default label before being
            // formatted into movie_compare_yx_desc.
            String regionName = TextUtils.isEmpty(args.regionName) ? "全部" : args.regionName;
            tvChartDesc.setText(getString(R.string.movie_compare_yx_desc, regionName));
        }
    }

    @Override
    protected void navigate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13304)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13304);
            return;
        }
        // Does nothing until buildPresenter has assigned args.
        if (args!=null) {
            MovieCompareTrendRouter.open(getContext(), args);
        }
    }

    public void setSelectedFilters(ArrayList<Integer> selectedShowIds) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{selectedShowIds}, this, changeQuickRedirect, false, 13305)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedShowIds}, this, changeQuickRedirect, false, 13305);
            return;
        }
        this.selectedFilters = selectedShowIds;
        // Before the presenter exists, the ids reach it later through selectedFilters in
        // buildPresenter.
        if (presenter != null) {
            ((MovieCompareTrendPresenter) presenter).setSelectedIds(selectedShowIds);
        }
    }

    @Override
    protected void updateCinemaLayout() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13306)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13306);
            return;
        }

        layoutCinemas.setVisibility(View.VISIBLE);
        // Views are cleared first so that each call rebuilds the list instead of appending to it.
        layoutCinemas.removeAllViews();
        List<MovieComparisonDetail> list = ((MovieCompareTrendPresenter) presenter).getDetails();
        SparseBooleanArray selectedArray = ((MovieCompareTrendPresenter) presenter).getSelectedStates();
        // The loop reads selection keys 0 to size-1, stops at the end of the details list, and
        // skips entries that report empty while keeping index i aligned. For example, 3 selection
        // entries with 2 details handle i = 0 and 1, then break at i = 2.
        for (int i = 0; i < selectedArray.size(); i++) {
            if (i >= list.size()) {
                break;
            }
            if (list.get(i).isEmpty()) {
                continue;
            }
            addCinemaView(i, selectedArray.get(i), list.get(i).name);
        }
    }

    @Override
    protected View createTitleView(ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, 13307)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, 13307);
        }

        View title = LayoutInflater.from(getContext()).inflate(R.layout.movie_compare_trend_title, parent, false);
        // Stores the component in the inherited field, which onViewCreated and onDestroyView later
        // cast and use.
        filterComponent = (MovieCompareWithScrollComponent) title.findViewById(R.id.filter_component);
        return title;
    }

    @Override
    public void onFilterChanged(int dateFrom, int dateTo, int regionId, int regionLevel,
                                String regionName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dateFrom, dateTo, new Integer(regionId), new Integer(regionLevel), regionName}, this, changeQuickRedirect, false, 13308)) {
            PatchProxy.accessDispatchVoid(new Object[]{dateFrom, dateTo, new Integer(regionId), new Integer(regionLevel), regionName}, this, changeQuickRedirect, false, 13308);
            return;
        }

        // In compact mode the callback's region is copied into args before the presenter is
        // updated; in full mode the presenter gets the region already in args. For example, with
        // hideFilter true and a callback regionId of 5, the presenter gets 5; with hideFilter
        // false it gets args.regionId, which is -1 unless set.
        if (args.hideFilter) {
            args.regionId = regionId;
            args.regionLevel = regionLevel;
        }
        ((MovieCompareTrendPresenter) presenter).updateFilter(dateFrom, dateTo, args.regionId, args.regionLevel);
        args.startDate = dateFrom;
        args.endDate = dateTo;
        // A null regionName keeps the previous name.
        args.regionName = regionName == null ? args.regionName : regionName;
        // Only full mode reloads here; compact mode just updates the presenter and args.
        if (!args.hideFilter) {
            reload();
        }
    }

    protected MovieCompareWithScrollComponent.ComponentData buildFilterData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13300)) {
            return (MovieCompareWithScrollComponent.ComponentData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13300);
        }

        MovieCompareWithScrollComponent.ComponentData componentData = new MovieCompareWithScrollComponent.ComponentData();
        componentData.listener = this;
        componentData.columns = getResources().getStringArray(R.array.movie_compare_trend_columns);
        // The first column is always selected. The range comes from the args dates, so a zero date
        // leaves the block's day text unchanged in setData.
        componentData.selectedColumn = 0;
        componentData.showFilter = !args.hideFilter;
        componentData.fragmentManager = getFragmentManager();
        componentData.rangeStart = args.startDate;
        componentData.rangeEnd = args.endDate;
        return componentData;
    }

    @Override
    public boolean isFilterShown() {
        return !args.hideFilter;
    }

    @Override
    protected void initMarker() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13309)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13309);
            return;
        }

        // Uses the multi-line marker layout so one marker can show every compared line.
        markerView = new CompareMarkerView(getContext(), R.layout.markerview_mutil_line);
        chart.setMarker(markerView);
    }

    @Override
    public void onTypeSelected(int type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 13310)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 13310);
            return;
        }

        // The base handling runs first. The type is then stored in args so navigate passes it on,
        // and finally the listener, if any, is told.
        super.onTypeSelected(type);
        args.typeIndex = type;
        if (listener != null) {
            listener.onIndexChanged(type);
        }
    }

    @Override
    protected String getEmptyText() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13311)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13311);
        }

        return getString(R.string.movie_compare_trend_nulldata);
    }

    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13312)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13312);
            return;
        }
        // filterComponent is null when no title view was created; otherwise the bar is reset
        // before the base class tears down the view.
        if (filterComponent!=null) {
            ((MovieCompareWithScrollComponent) filterComponent).reset();
        }
        super.onDestroyView();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new type index each time onTypeSelected runs.
     */
    public interface OnIndexChangedListener {
        void onIndexChanged(int newIndex);
    }

    /**
     * Arguments for this screen; startDate and endDate are int day values, and zero counts as
     * unset in the filter's day text.
     */
    public static class TrendArgs extends CompareTrendParams implements Serializable {
        public int startDate;
        public int endDate;
        /**
         * Starts at -1 and changes only when the caller sets it or onFilterChanged runs in compact
         * mode.
         */
        public int regionId = -1;
        public int regionLevel;
        public String regionName;
    }
}
