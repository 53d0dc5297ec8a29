/*
 * Lists chart points in a pull-to-refresh screen whose data comes from a
 * PortraitAudiencePresenter. Once the view exists, four intent extras are written onto the
 * presenter. setData then passes each incoming chart list through convertPoints, which flattens it
 * into single ProPoint rows for a PortraitPointAdapterB and sets that adapter's pointOffset from
 * the first chart. Each method except usesNewAnalytics first checks PatchProxy and returns a
 * patched result in place of its own body when one is supported.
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
import com.sankuai.moviepro.mvp.presenters.cinema.portrait.PortraitAudiencePresenter;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.views.adapter.portrait.PortraitPointAdapterB;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RelatedRestaurantListActivity extends PtrListActivity {
    /**
     * Read by every PatchProxy check in this class, together with each method's numeric id.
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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8592687)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8592687);
            return;
        }
        super.afterViewCreated();
        // Missing intent or missing extras fall back to cinema_id 0, customer_type 0,
        // time_period_time 1 and distance_range_type 1. intExtra is set to 1 up front for the
        // null-intent case.
        int intExtra = 1;
        int intExtra2 = getIntent() != null ? getIntent().getIntExtra("cinema_id", 0) : 0;
        int intExtra3 = getIntent() != null ? getIntent().getIntExtra("customer_type", 0) : 0;
        int intExtra4 = getIntent() != null ? getIntent().getIntExtra("time_period_time", 1) : 1;
        // These values land in the presenter's cityTier (taken from cinema_id), customerType,
        // timePeriod and distanceRange, only after super.afterViewCreated has run.
        if (getIntent() != null) {
            intExtra = getIntent().getIntExtra("distance_range_type", 1);
        }
        ((PortraitAudiencePresenter) this.presenter).cityTier = intExtra2;
        ((PortraitAudiencePresenter) this.presenter).customerType = intExtra3;
        ((PortraitAudiencePresenter) this.presenter).timePeriod = intExtra4;
        ((PortraitAudiencePresenter) this.presenter).distanceRange = intExtra;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6852302)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6852302);
            return;
        }
        super.onCreate(bundle);
        setActionBarTitle(R.string.ael);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The adapter must be a PortraitPointAdapterB, because convertPoints casts this.adapter to
        // that class.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2880408) ? (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2880408) : new PortraitPointAdapterB();
    }

    @Override
    public void setData(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7313750)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7313750);
        } else {
            // The base class receives the flattened points. The raw list is expected to contain
            // ProChart objects.
            super.setData(convertPoints(list));
        }
    }

    // Flattens the points of all series of all charts into one list.
    public List<ProPoint> convertPoints(List<ProChart> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5169261)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5169261);
        } else if (ListUtils.isEmpty(list)) {
            // Empty input yields a fresh empty list and leaves the adapter's pointOffset as it
            // was.
            return new ArrayList();
        } else {
            ((PortraitPointAdapterB) this.adapter).pointOffset = list.get(0).yAxisMaxValue;
            // Before this list is filled, only the first chart's yAxisMaxValue is stored as
            // pointOffset, so points from later charts share that single value. The chain has no
            // scheduler, so it runs synchronously on the calling thread, and the list is complete
            // when it is returned.
            ArrayList arrayList = new ArrayList();
            // Example: charts [c1: s1 = (p1), s2 = (p2, p3)] and [c2: s3 = (p4)] flatten to [p1,
            // p2, p3, p4].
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
                    // Only non-null points are kept.
                    if (proPoint != null) {
                        arrayList.add(proPoint);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    // A failure anywhere in the chain is shown through showError. The partly
                    // filled list is still returned to setData.
                    RelatedRestaurantListActivity.this.showError(th);
                }
            });
            return arrayList;
        }
    }

    @Override
    @NonNull
    public PortraitAudiencePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // afterViewCreated casts this.presenter to PortraitAudiencePresenter, so this must keep
        // returning that type.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15817888) ? (PortraitAudiencePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15817888) : new PortraitAudiencePresenter();
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This constant is returned unless a patch overrides the method.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4557598) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4557598) : "RelatedRestaurantListFragment";
    }
}
