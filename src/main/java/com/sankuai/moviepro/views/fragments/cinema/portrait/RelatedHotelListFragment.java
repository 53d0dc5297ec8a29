/*
 * Shows a pageable list of chart points for one cinema, narrowed by four integer filters.
 * newInstance stores the filters in the arguments bundle. onCreate copies them into the presenter
 * from createPresenter, so that presenter must exist once super.onCreate returns. When a list of
 * ProChart arrives in showData, flattenToPoints walks charts, then series, then points, puts the
 * first chart's axis maximum on the adapter, and passes the flat list to the base class.
 */
package com.sankuai.moviepro.views.fragments.cinema.portrait;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.portrait.RelatedHotelPresenter;
import com.sankuai.moviepro.views.adapters.portrait.RelatedHotelAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Action1;

public class RelatedHotelListFragment extends PageItemRcFragment {

    /**
     * Static hook for this class's own PatchProxy guards; each anonymous class below has a
     * separate hook of its own.
     */
    public static ChangeQuickRedirect patchRedirect3;

    /**
     * onCreate casts this result to RelatedHotelPresenter, so returning any other presenter type
     * would fail there with a ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The four values go under fixed keys that onCreate reads back, so the key strings in both
     * methods must match; a fragment built with the plain constructor has null arguments and
     * leaves the presenter's filters untouched.
     */
    public static RelatedHotelListFragment newInstance(int cinemaId, int customerType, int timePeriod, int distance) {

        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), new Integer(customerType), new Integer(timePeriod), new Integer(distance)}, null, patchRedirect3, true, 13732, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RelatedHotelListFragment.class)) {
            return (RelatedHotelListFragment) PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), new Integer(customerType), new Integer(timePeriod), new Integer(distance)}, null, patchRedirect3, true, 13732, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RelatedHotelListFragment.class);
        }
        Bundle args = new Bundle();
        args.putInt("cinema_id", cinemaId);
        args.putInt("customer_type", customerType);
        args.putInt("time_period_time", timePeriod);
        args.putInt("distance_range_type", distance);

        RelatedHotelListFragment relatedHotelListFragment = new RelatedHotelListFragment();
        relatedHotelListFragment.setArguments(args);
        return relatedHotelListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect3, false, 13733, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect3, false, 13733, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // Without arguments the presenter keeps its own defaults; when a key is absent,
        // Bundle.getInt gives 0, so a bundle holding only "cinema_id" leaves distanceRangeType at
        // 0.
        if (getArguments() == null) return;

        Bundle bundle = getArguments();
        ((RelatedHotelPresenter) presenter).cinemaId = bundle.getInt("cinema_id");
        ((RelatedHotelPresenter) presenter).customerType = bundle.getInt("customer_type");
        ((RelatedHotelPresenter) presenter).timePeriodTime = bundle.getInt("time_period_time");
        ((RelatedHotelPresenter) presenter).distanceRangeType = bundle.getInt("distance_range_type");


    }

    /**
     * flattenToPoints casts getRecyclerAdapter() back to RelatedHotelAdapter, so the adapter type
     * made here and that cast must agree.
     */
    @Override
    public RecyclerViewAdapter createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, 13734, new Class[0], RecyclerViewAdapter.class) ? (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, 13734, new Class[0], RecyclerViewAdapter.class) : new RelatedHotelAdapter(getContext(), this);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Null or empty input returns null before the adapter is touched. Example: chart c1 with
     * series s1(p1, p2) and s2(p3), then c2 with s3(p4), yields [p1, p2, p3, p4]; maxValue comes
     * only from c1's yAxisMaxValue, even when c2's value is larger.
     */
    public List<ProPoint> flattenToPoints(final List<ProChart> src) {
        if (PatchProxy.isSupport(new Object[]{src}, this, patchRedirect3, false, 13735, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src}, this, patchRedirect3, false, 13735, new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(src)) return null;

        ((RelatedHotelAdapter) getRecyclerAdapter()).maxValue = src.get(0).yAxisMaxValue;

        // Filled by the subscriber below; the chain has no scheduler and Observable.from emits on
        // the calling thread, so it has finished, in source order, before this list is returned.
        final List<ProPoint> points = new ArrayList<>();

        Observable.from(src)
                .flatMap(new Func1<ProChart, Observable<ProSerie>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public Observable<ProSerie> call(ProChart proChart) {
                        return getSeries(proChart);
                    }

                    // Gives null for a null chart or one with no series; otherwise emits the
                    // chart's series in list order.
                    public Observable<ProSerie> getSeries(ProChart proChart) {
                        if (PatchProxy.isSupport(new Object[]{proChart}, this, patchRedirect, false, 13739, new Class[]{ProChart.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{proChart}, this, patchRedirect, false, 13739, new Class[]{ProChart.class}, Observable.class);
                        }
                        return proChart != null && !CollectionUtils.isEmpty(proChart.series) ? Observable.from(proChart.series) : null;
                    }
                })
                .flatMap(new Func1<ProSerie, Observable<ProPoint>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public Observable<ProPoint> call(ProSerie proSerie) {
                        return getPoints(proSerie);
                    }

                    // Gives null for a null series or one with no points; otherwise emits its
                    // points in list order.
                    public Observable<ProPoint> getPoints(ProSerie proSerie) {
                        if (PatchProxy.isSupport(new Object[]{proSerie}, this, patchRedirect, false, 13738, new Class[]{ProSerie.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{proSerie}, this, patchRedirect, false, 13738, new Class[]{ProSerie.class}, Observable.class);
                        }
                        return proSerie != null && !CollectionUtils.isEmpty(proSerie.points) ? Observable.from(proSerie.points) : null;
                    }
                })
                .subscribe(new Action1<ProPoint>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(ProPoint proPoint) {
                        addPoint(proPoint);
                    }

                    // Null points are dropped, so the returned list never holds null.
                    public void addPoint(ProPoint prop) {
                        if (PatchProxy.isSupport(new Object[]{prop}, this, patchRedirect, false, 13740, new Class[]{ProPoint.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{prop}, this, patchRedirect, false, 13740, new Class[]{ProPoint.class}, Void.TYPE);
                        } else if (prop != null) {
                            points.add(prop);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // Passes the error to the base class's showError; points added before the
                    // failure stay in the returned list.
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 13741, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 13741, new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            showError(e);
                        }
                    }
                });

        return points;
    }

    /**
     * data is a raw List that flattenToPoints treats as ProChart items; the base class gets the
     * flattened points, or null when data was null or empty.
     */
    @Override
    public void showData(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect3, false, 13736, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect3, false, 13736, new Class[]{List.class}, Void.TYPE);
        } else {
            super.showData(flattenToPoints(data));
        }
    }

    /**
     * Built with no arguments; its cinema and filter fields are set afterwards in onCreate.
     */
    public RelatedHotelPresenter newPresenter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, 13737, new Class[0], RelatedHotelPresenter.class) ? (RelatedHotelPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, 13737, new Class[0], RelatedHotelPresenter.class) : new RelatedHotelPresenter();
    }
}
