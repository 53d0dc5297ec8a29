/*
 * Gives activities a bindLifecycle transformer that defers each item until the activity is started
 * and ends the stream with the activity's lifecycle. bindLifecycle wraps bindWithLifecycle. That
 * method moves items to the main thread, pairs each with the latest ActivityEvent, lets
 * filterStartEvents decide how long to wait, and unwraps the item again with firstOfPair.
 * isStartEvent picks out START when a wait is needed.
 */
package com.meituan.passport;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RxAppCompatActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public <T> rx.Observable.Transformer<T, T> bindLifecycle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8021, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8021, new Class[0], rx.Observable.Transformer.class);
        }
        // Each call returns a new transformer that captures this activity, so the lifecycle used
        // is this activity's.
        return observable -> bindWithLifecycle(observable);
    }

    // Pairs each item with the latest lifecycle event and holds it back until the activity is started.
    private rx.Observable bindWithLifecycle(rx.Observable observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, 8022, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, 8022, new Class[]{rx.Observable.class}, rx.Observable.class);
        }
        rx.Observable lifecycle = lifecycle().asObservable();
        // withLatestFrom drops any item that arrives before the lifecycle has emitted an event.
        // The delay selector returns the observable whose first value releases the item.
        // bindToLifecycle then ends the stream at the teardown event RxLifecycle pairs with the
        // current one.
        return observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, (item, event) -> new Pair<>(item, event)).delay(pair -> filterStartEvents(lifecycle, (Pair) pair)).map(pair -> firstOfPair((Pair) pair)).compose(bindToLifecycle());
    }

    private static rx.Observable filterStartEvents(rx.Observable lifecycle, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{lifecycle, pair}, null, patchRedirect, true, 8023, new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{lifecycle, pair}, null, patchRedirect, true, 8023, new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class);
        } else if (((com.trello.rxlifecycle.ActivityEvent) pair.second).compareTo(com.trello.rxlifecycle.ActivityEvent.START) >= 0 && ((com.trello.rxlifecycle.ActivityEvent) pair.second).compareTo(com.trello.rxlifecycle.ActivityEvent.STOP) < 0) {
            return rx.Observable.just(com.trello.rxlifecycle.ActivityEvent.START);
        } else {
            // An item paired with CREATE or STOP waits here for the next START, and take(1) ends
            // the wait after that one event.
            return lifecycle.filter(event -> isStartEvent((com.trello.rxlifecycle.ActivityEvent) event)).take(1);
        }
    }

    private static Boolean isStartEvent(com.trello.rxlifecycle.ActivityEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, patchRedirect, true, 8024, new Class[]{com.trello.rxlifecycle.ActivityEvent.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, null, patchRedirect, true, 8024, new Class[]{com.trello.rxlifecycle.ActivityEvent.class}, Boolean.class);
        }
        return Boolean.valueOf(event == com.trello.rxlifecycle.ActivityEvent.START);
    }

    private static Object firstOfPair(Pair pair) {
        return pair.first;
    }
}
