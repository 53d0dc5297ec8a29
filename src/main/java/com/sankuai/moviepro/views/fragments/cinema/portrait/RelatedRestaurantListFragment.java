/*
 * Lists chart points for one cinema a page at a time, filtered by customer type, time period and
 * distance range. newInstance writes these with the cinema id into the arguments. onCreate, once
 * super.onCreate has supplied a presenter through createPresenter, copies them onto that
 * presenter. Data reaching showData is a list of ProChart; flattenToPoints reads the first chart's
 * y-axis maximum into the adapter, then collects every point of every series of every chart into
 * one list for the base class to display.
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
import com.sankuai.moviepro.mvp.presenters.cinema.portrait.RelatedRestaurantPresenter;
import com.sankuai.moviepro.views.adapters.portrait.RelatedRestaurantAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Action1;

public class RelatedRestaurantListFragment extends PageItemRcFragment {

    /**
     * Static hook consulted by this class's PatchProxy guards; when isSupport returns true,
     * accessDispatch produces the result and the method body does not run.
     */
    public static ChangeQuickRedirect patchRedirect4;
    /**
     * The presenter made here is later cast to RelatedRestaurantPresenter in onCreate, so
     * newPresenter must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Keys written here are the ones onCreate reads back, and each must match exactly; if a key is
     * mistyped, onCreate gets 0 for that filter, because Bundle.getInt falls back to 0.
     */
    public static RelatedRestaurantListFragment newInstance(int cinemaId, int customerType, int timePeriod, int distance) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), new Integer(customerType), new Integer(timePeriod), new Integer(distance)}, null, patchRedirect4, true, 13742, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RelatedRestaurantListFragment.class)) {
            return (RelatedRestaurantListFragment) PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), new Integer(customerType), new Integer(timePeriod), new Integer(distance)}, null, patchRedirect4, true, 13742, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RelatedRestaurantListFragment.class);
        }
        Bundle args = new Bundle();
        args.putInt("cinema_id", cinemaId);
        args.putInt("customer_type", customerType);
        args.putInt("time_period_time", timePeriod);
        args.putInt("distance_range_type", distance);
        RelatedRestaurantListFragment relatedRestaurantListFragment = new RelatedRestaurantListFragment();
        relatedRestaurantListFragment.setArguments(args);
        return relatedRestaurantListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect4, false, 13743, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect4, false, 13743, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, so the presenter's four fields
        // keep whatever values it started with.
        if (getArguments() == null) return;
        Bundle bundle = getArguments();
        ((RelatedRestaurantPresenter) presenter).cinemaId = bundle.getInt("cinema_id");
        ((RelatedRestaurantPresenter) presenter).customerType = bundle.getInt("customer_type");
        ((RelatedRestaurantPresenter) presenter).timePeriodTime = bundle.getInt("time_period_time");
        ((RelatedRestaurantPresenter) presenter).distanceRangeType = bundle.getInt("distance_range_type");

    }

    /**
     * The adapter is built with this fragment as well as the context, and flattenToPoints casts
     * getRecyclerAdapter() back to RelatedRestaurantAdapter, so both sides must name the same
     * class.
     */
    @Override
    public RecyclerViewAdapter createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 13744, new Class[0], RecyclerViewAdapter.class) ? (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, 13744, new Class[0], RecyclerViewAdapter.class) : new RelatedRestaurantAdapter(getContext(), this);
    }

    /**
     * Returns true for every call, so the base class may ask the presenter for further pages.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Returns null for null or empty input and leaves maxValue as it was. Otherwise, two charts
     * with yAxisMaxValue 300 and 900 set maxValue to 300, taken from the first chart only, and
     * series holding (a, b) and (c) produce [a, b, c].
     */
    public List<ProPoint> flattenToPoints(final List<ProChart> src) {
        if (PatchProxy.isSupport(new Object[]{src}, this, patchRedirect4, false, 13745, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{src}, this, patchRedirect4, false, 13745, new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(src)) return null;

        ((RelatedRestaurantAdapter) getRecyclerAdapter()).maxValue = src.get(0).yAxisMaxValue;
        // The chain below runs synchronously on the calling thread, with no subscribeOn or
        // observeOn, so this list is complete and in source order when it is returned.
        final List<ProPoint> points = new ArrayList<>();

        Observable.from(src)
                .flatMap(new Func1<ProChart, Observable<ProSerie>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public Observable<ProSerie> call(ProChart proChart) {
                        return getSeries(proChart);
                    }

                    // A null chart or one with an empty series list gives null; any other chart
                    // emits each of its series in order.
                    public Observable<ProSerie> getSeries(ProChart proChart) {
                        if (PatchProxy.isSupport(new Object[]{proChart}, this, patchRedirect, false, 13751, new Class[]{ProChart.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{proChart}, this, patchRedirect, false, 13751, new Class[]{ProChart.class}, Observable.class);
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

                    // A null series or one with an empty points list gives null; any other series
                    // emits each of its points in order.
                    public Observable<ProPoint> getPoints(ProSerie proSerie) {
                        if (PatchProxy.isSupport(new Object[]{proSerie}, this, patchRedirect, false, 13748, new Class[]{ProSerie.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{proSerie}, this, patchRedirect, false, 13748, new Class[]{ProSerie.class}, Observable.class);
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

                    // Skips null points, so every element of the returned list is non-null.
                    public void addPoint(ProPoint prop) {
                        if (PatchProxy.isSupport(new Object[]{prop}, this, patchRedirect, false, 13750, new Class[]{ProPoint.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{prop}, this, patchRedirect, false, 13750, new Class[]{ProPoint.class}, Void.TYPE);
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

                    // Hands the error to showError from the base class; the list still comes back
                    // with whatever points were collected before it.
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 13749, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 13749, new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            showError(e);
                        }
                    }
                });

        return points;
    }

    /**
     * The raw list is read as ProChart items; the base class is shown the flattened points, or
     * null when the incoming list was null or empty.
     */
    @Override
    public void showData(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect4, false, 13746, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect4, false, 13746, new Class[]{List.class}, Void.TYPE);
        } else {
            super.showData(flattenToPoints(data));
        }
    }

    /**
     * No constructor arguments; cinema id and the three filters are assigned in onCreate once
     * arguments are present.
     */
    public RelatedRestaurantPresenter newPresenter() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, 13747, new Class[0], RelatedRestaurantPresenter.class) ? (RelatedRestaurantPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false, 13747, new Class[0], RelatedRestaurantPresenter.class) : new RelatedRestaurantPresenter();
    }
}
