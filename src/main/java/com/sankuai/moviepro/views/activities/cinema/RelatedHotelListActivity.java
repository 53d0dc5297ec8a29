/*
 * Lists chart points in a pull-to-refresh screen whose data comes from a
 * PortraitCustomerPresenter. After the view is created, four intent extras are copied onto the
 * presenter. Chart lists that arrive in setData are flattened by convertPoints into single
 * ProPoint rows for a PortraitPointAdapterA, which also takes its pointOffset from the first
 * chart. Each method except usesNewAnalytics first asks PatchProxy whether a patch covers it, and
 * if so returns the dispatched result without running its own body.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.mvp.presenters.cinema.portrait.PortraitCustomerPresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.views.adapter.portrait.PortraitPointAdapterA;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RelatedHotelListActivity extends PtrListActivity {
    /**
     * Every PatchProxy.isSupport call below reads this, together with that method's own numeric
     * id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void afterViewCreated() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5992144)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5992144);
            return;
        }
        super.afterViewCreated();
        // Defaults apply when the intent or an extra is missing: cinema_id 0, customer_type 0,
        // time_period_time 1, distance_range_type 1. intExtra starts at 1 so that a null intent
        // keeps its default.
        int intExtra = 1;
        int intExtra2 = getIntent() != null ? getIntent().getIntExtra("cinema_id", 0) : 0;
        int intExtra3 = getIntent() != null ? getIntent().getIntExtra("customer_type", 0) : 0;
        int intExtra4 = getIntent() != null ? getIntent().getIntExtra("time_period_time", 1) : 1;
        // The presenter stores these as cityTier (from cinema_id), customerType, timePeriod and
        // distanceRange, after the base class has finished its own setup.
        if (getIntent() != null) {
            intExtra = getIntent().getIntExtra("distance_range_type", 1);
        }
        ((PortraitCustomerPresenter) this.presenter).cityTier = intExtra2;
        ((PortraitCustomerPresenter) this.presenter).customerType = intExtra3;
        ((PortraitCustomerPresenter) this.presenter).timePeriod = intExtra4;
        ((PortraitCustomerPresenter) this.presenter).distanceRange = intExtra;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13509283)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13509283);
            return;
        }
        super.onCreate(bundle);
        setActionBarTitle(R.string.aek);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // convertPoints casts this.adapter to PortraitPointAdapterA, so returning any other
        // adapter class here would make that cast throw.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12756556) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12756556) : new PortraitPointAdapterA();
    }

    @Override
    public void setData(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4145609)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4145609);
        } else {
            // The base list is given ProPoint rows, not charts, so the incoming raw list must hold
            // ProChart items for convertPoints to read.
            super.setData(convertPoints(list));
        }
    }

    // Flattens the points of all series of all charts into one list.
    public List<ProPoint> convertPoints(List<ProChart> list) {
        // Only the first chart's yAxisMaxValue is copied onto the adapter, so every point is scaled
        // against that one value. An empty list leaves the previous value in place.
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3186797)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3186797);
        } else if (ListUtils.isEmpty(list)) {
            // An empty input returns a new list before the adapter is touched.
            return new ArrayList();
        } else {
            ((PortraitPointAdapterA) this.adapter).pointOffset = list.get(0).yAxisMaxValue;
            // The subscriber below fills this list. No scheduler is set on the chain, so it emits
            // on the calling thread and the list is complete once subscribe returns.
            ArrayList arrayList = new ArrayList();
            // Example: chart c1 with series s1 = (p1, p2) and s2 = (p3), plus chart c2 with s3 =
            // (p4), gives [p1, p2, p3, p4] in chart, series and point order.
            Observable.from(list).flatMap(new Func1<ProChart, Observable<ProSerie>>() {
                @Override
                public Observable<ProSerie> call(ProChart proChart) {
                    if (proChart == null || ListUtils.isEmpty(proChart.series)) {
                        return null;
                    }
                    return Observable.from(proChart.series);
                }
            }).flatMap(new Func1<ProSerie, Observable<ProPoint>>() {
                @Override
                public Observable<ProPoint> call(ProSerie proSerie) {
                    if (proSerie == null || ListUtils.isEmpty(proSerie.points)) {
                        return null;
                    }
                    return Observable.from(proSerie.points);
                }
            }).subscribe(new Action1<ProPoint>() {
                @Override
                public void call(ProPoint proPoint) {
                    // Null entries inside a series are skipped.
                    if (proPoint != null) {
                        arrayList.add(proPoint);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    // Errors in the chain go to showError instead of being thrown to setData's
                    // caller, and the list collected so far is still returned.
                    RelatedHotelListActivity.this.showError(th);
                }
            });
            return arrayList;
        }
    }

    @Override
    @NonNull
    public PortraitCustomerPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // afterViewCreated casts this.presenter to PortraitCustomerPresenter, so this return type
        // must stay compatible with it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8698783) ? (PortraitCustomerPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8698783) : new PortraitCustomerPresenter();
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This fixed name is returned unless a patch supplies another.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2257527) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2257527) : "RelatedHotelListFragment";
    }
}
