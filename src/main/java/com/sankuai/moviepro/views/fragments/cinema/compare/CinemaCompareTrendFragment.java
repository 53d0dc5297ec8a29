/*
 * Shows a trend chart that compares the selected cinemas, built on the shared compare-trend base
 * and driven by a CinemaComparePresenter. The presenter is built from the fragment's params and
 * holds the state the other methods read: the critical and current dates, the per-cinema box
 * office list, the selection map and the date type. The fragment turns that state into the
 * date/scroll filter params, the chart marker and the cinema rows. A DateChooseEvent whose source
 * matches params.source updates the presenter, resyncs the chart and date component, and reloads.
 * Most methods first ask PatchProxy and return the patched result instead of running their body.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.ConfigUtils;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.mvp.presenters.Presenter;
import com.sankuai.moviepro.mvp.presenters.cinema.compare.CinemaComparePresenter;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseDataComponent;
import com.sankuai.moviepro.views.block.fliter.filterscroll.DateWithScrollComponent;
import com.sankuai.moviepro.views.custom_views.chart.DateAxisFormatter;
import com.sankuai.moviepro.views.custom_views.chart.MultiLineMarkerView;

import java.util.List;

/**
 * Cinema variant of the compare trend page; most of the behaviour comes from CompareTrendFragment
 * and is specialised here through overrides.
 */
public class CinemaCompareTrendFragment extends CompareTrendFragment {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseDataComponent.BaseData getFilterParams() {
        // The filter bar always starts on the first scroll column, because
        // buildDateComponentParams sets selectedIndex to 0.
        return buildDateComponentParams();
    }

    @Override
    public Presenter createPresenter() {
        return createComparePresenter();
    }

    @Override
    public void setData(Object o) {
        // Passes the raw result straight on; an argument that is not a List fails here with
        // ClassCastException.
        setTrendData((List) o);
    }

    /**
     * Use this factory instead of the constructor, because it attaches the arguments Bundle from
     * createArguments(type).
     */
    public static CinemaCompareTrendFragment newInstance(CompareTrendFragment.TrendParams type) {
        Object[] objArr = {type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this method, its dispatched result is returned and the
        // normal body is skipped; the same check opens most methods below.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "2169f748cb801b373aabace5db2ff762", 4611686018427387904L)) {
            return (CinemaCompareTrendFragment) PatchProxy.accessDispatch(objArr, null, redirect, true, "2169f748cb801b373aabace5db2ff762");
        }
        Bundle bundle = createArguments(type);
        CinemaCompareTrendFragment fragment = new CinemaCompareTrendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public DateWithScrollComponent.DateScrollData buildDateComponentParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "31524125c989f8c9514a46f40942b444", 4611686018427387904L)) {
            return (DateWithScrollComponent.DateScrollData) PatchProxy.accessDispatch(objArr, this, redirect, false, "31524125c989f8c9514a46f40942b444");
        }
        DateWithScrollComponent.DateScrollData data = new DateWithScrollComponent.DateScrollData();
        // Casts and calls this.presenter, so createPresenter must already have run; a null
        // presenter here throws NullPointerException.
        data.criticalDate = ((CinemaComparePresenter) this.presenter).getCriticalDate();
        data.currentDate = ((CinemaComparePresenter) this.presenter).getCurrentDate();
        data.dateClickListener = this;
        // Column labels come from the cinema_compare_trend_columns string array, and selectedIndex
        // 0 highlights its first entry.
        data.scrollTexts = getResources().getStringArray(R.array.cinema_compare_trend_columns);
        data.selectedIndex = 0;
        return data;
    }

    public CinemaComparePresenter createComparePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5ccebef7e8a3f35a98541a7e3780fb01", 4611686018427387904L)) {
            return (CinemaComparePresenter) PatchProxy.accessDispatch(objArr, this, redirect, false, "5ccebef7e8a3f35a98541a7e3780fb01");
        }
        // Every constructor argument is read from params, so params must be filled before the
        // presenter is created.
        return new CinemaComparePresenter(params.type, params.ids, params.names, params.dateType);
    }

    @Override
    public void showHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "255edf08bb561009f1532ab5727ec229", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "255edf08bb561009f1532ab5727ec229");
        } else {
            // The hint helper receives the same params the presenter was built from.
            hintHelper.show(getContext(), params);
        }
    }

    @Override
    public void setTrendData(List result) {
        Object[] objArr = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e037711c610b7ab40c18687e0170a48f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e037711c610b7ab40c18687e0170a48f");
            return;
        }
        // Without a patch this only defers to the base implementation.
        super.setTrendData(result);
    }

    @Override
    public void addCinemaViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c84798da999338e5999521b9f6ee8028", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c84798da999338e5999521b9f6ee8028");
            return;
        }
        // 0 is View.VISIBLE; the container is then cleared so that repeated calls rebuild the rows
        // instead of appending duplicates.
        this.layoutCinemas.setVisibility(0);
        this.layoutCinemas.removeAllViews();
        List<CompareBusinessBox> list = ((CinemaComparePresenter) this.presenter).getBusinessBoxList();
        SparseBooleanArray selectMap = ((CinemaComparePresenter) this.presenter).getSelectMap();
        // The loop stops at the shorter of the two collections. For example, with 3 selection
        // entries and 2 boxes, only indices 0 and 1 are visited. selectMap.get(i) looks up key i
        // and gives false when that key is absent.
        for (int i = 0; i < selectMap.size() && i < list.size(); i++) {
            // Cinemas with no data points get no row, but i is still passed on unchanged, so each
            // row keeps its position in the presenter's list.
            if (!CollectionUtils.isEmpty(list.get(i).list)) {
                addCinemaItem(i, selectMap.get(i), list.get(i).cinemaName);
            }
        }
    }

    @Override
    public void setupChart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cea7b54e85598764e447692f1fc853de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cea7b54e85598764e447692f1fc853de");
            return;
        }
        this.markerView = new MultiLineMarkerView(getContext(), R.layout.markerview_mutil_line);
        this.chart.setMarker(this.markerView);
        // On large screens the chart gets 12dp side margins; the cast assumes the chart sits in a
        // LinearLayout.
        if (ConfigUtils.isLargeScreen(getContext())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.chart.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(12.0f);
            layoutParams.rightMargin = DensityUtils.dp2px(12.0f);
            this.chart.setLayoutParams(layoutParams);
        }
        ((MultiLineMarkerView) this.markerView).setDateType(((CinemaComparePresenter) this.presenter).getDateType());
    }

    @Override
    public View createTitleView(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5205bd496ec120508f3151bc4905cc0d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "5205bd496ec120508f3151bc4905cc0d");
        }
        // The view is inflated without attaching it, because the caller adds it to parent. The two
        // cached views are used later by refreshDateComponent and onEventMainThread, so this must
        // run before them.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.compare_trend_title, parent, false);
        this.viewDivision = inflate.findViewById(R.id.view_division);
        this.dateComponent = (DateWithScrollComponent) inflate.findViewById(R.id.date_component);
        return inflate;
    }

    @Override
    public void refreshDateComponent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d43dfc39b404e724e0bc8b9b98a167a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d43dfc39b404e724e0bc8b9b98a167a7");
            return;
        }
        // The base refresh runs first, and after it the component's date view is hidden.
        super.refreshDateComponent();
        ((DateWithScrollComponent) this.dateComponent).hideDateView();
    }

    @Override
    public String getEmptyDataText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a patch this returns the cinema-specific empty-data text.
        return PatchProxy.isSupport(objArr, this, redirect, false, "9b339ce4e3622db6af3562884b49385b", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "9b339ce4e3622db6af3562884b49385b") : getString(R.string.cinema_compare_trend_nulldata);
    }

    @Override
    public int getTrendType() {
        return 1;
    }

    /**
     * Handles events from the event bus on the main thread and skips events whose source differs.
     * setDate must come first so that getDateType returns the type for the new date before the
     * axis formatter and marker are updated. The date component is then synced, and
     * loadData(false) reloads.
     */
    public void onEventMainThread(DateChooseEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "bd895595695105acfa43e9bf46b9300a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "bd895595695105acfa43e9bf46b9300a");
        } else if (event.source == params.source) {
            // Only react to date changes aimed at this page
            ((CinemaComparePresenter) this.presenter).setDate(event.date);
            ((DateAxisFormatter) this.chart.getXAxis().p()).setDateType(((CinemaComparePresenter) this.presenter).getDateType());
            ((MultiLineMarkerView) this.markerView).setDateType(((CinemaComparePresenter) this.presenter).getDateType());
            ((DateWithScrollComponent) this.dateComponent).setCurrentDate(event.date);
            ((CinemaComparePresenter) this.presenter).loadData(false);
        }
    }
}
