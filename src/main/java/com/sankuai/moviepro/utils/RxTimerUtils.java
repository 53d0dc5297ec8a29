package com.sankuai.moviepro.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTimerUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Emits 0 through count-1 on the main thread, the first at once and then one every period. For
     * count 3 and 1 second, ticks arrive at 0s, 1s and 2s. count must be at least 1, or ticks
     * never stop until unsubscribed.
     */
    public static Subscription subscribeCounted(final int count, int period, TimeUnit timeUnit, Action1 action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(period), timeUnit, action}, null, changeQuickRedirect, 7747692)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(period), timeUnit, action}, null, changeQuickRedirect, 7747692);
        }
        // Latest, not drop: while the main thread is busy the queued ticks fill observeOn's buffer, and a dropped last
        // tick would leave a counter short of its end (the board's total stopped at 16 of 20 steps).
        return Observable.interval(0L, period, timeUnit).takeUntil(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long l) {
                return Boolean.valueOf(l.longValue() == ((long) (count - 1)));
            }
        }).subscribeOn(Schedulers.io()).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
