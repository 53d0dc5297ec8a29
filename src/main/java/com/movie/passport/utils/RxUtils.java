/*
 * Pairs the latest value from the plugin provider's observe stream with a single empty string.
 * Each pair goes to a caller callback that returns an Observable, and those inner streams are
 * flattened into one. errorHandler points at handleError, which does nothing beyond its PatchProxy
 * dispatch, so errors passed to it are dropped.
 */
package com.movie.passport.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.plugins.PluginManager;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public final class RxUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Action1<Throwable> errorHandler = RxUtils::handleError;

    public static void handleError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 12893278)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 12893278);
            return;
        }
    }

    public static <R> Observable<R> combineLatestFlatMap(
            Func2<String, String, Observable<R>> mapCallback
    ) {
        if (PatchProxy.isSupport(new Object[]{mapCallback}, null, changeQuickRedirect, 2822085)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{mapCallback}, null, changeQuickRedirect, 2822085);
        }
        // empty emits "" once and completes, so combineLatest emits once per provider value,
        // always with "" as the second argument. flatMap merges the inner Observables, so results
        // from overlapping ones may interleave.
        return (Observable.combineLatest(
                PluginManager.getInstance().getProvider().observe(),
                empty(),
                mapCallback
        )).flatMap(RxUtils::passThrough);
    }

    public static Observable<String> empty() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 2605758)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 2605758);
        }
        return (Observable.just(""));
    }

    /**
     * Identity function, used as the flatMap mapper.
     */
    public static Observable passThrough(Observable inner) {
        if (PatchProxy.isSupport(new Object[]{inner}, null, changeQuickRedirect, 13556520)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{inner}, null, changeQuickRedirect, 13556520);
        }
        return (inner);
    }
}
