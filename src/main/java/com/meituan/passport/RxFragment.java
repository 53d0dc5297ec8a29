package com.meituan.passport;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RxFragment extends com.trello.rxlifecycle.components.support.RxFragment {
    public static ChangeQuickRedirect patchRedirect;

    public <T> rx.d_2.c_2<T, T> bindLifecycle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 8069, new Class[0], rx.d_2.c_2.class)) {
            return (rx.d_2.c_2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 8069, new Class[0], rx.d_2.c_2.class);
        }
        return observable -> bindWithLifecycle(observable);
    }

    // Pairs each item with the latest lifecycle event and holds it back until the fragment is started.
    private rx.d_2 bindWithLifecycle(rx.d_2 observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, patchRedirect, false, 8070, new Class[]{rx.d_2.class}, rx.d_2.class)) {
            return (rx.d_2) PatchProxy.accessDispatch(new Object[]{observable}, this, patchRedirect, false, 8070, new Class[]{rx.d_2.class}, rx.d_2.class);
        }
        rx.d_2 lifecycle = c().k();
        return observable.a(rx.a.b.a_2.a()).a(lifecycle, (item, event) -> new Pair<>(item, event)).c(pair -> filterStartEvents(lifecycle, (Pair) pair)).g(pair -> firstOfPair((Pair) pair)).a(d());
    }

    private static rx.d_2 filterStartEvents(rx.d_2 lifecycle, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{lifecycle, pair}, null, patchRedirect, true, 8071, new Class[]{rx.d_2.class, Pair.class}, rx.d_2.class)) {
            return (rx.d_2) PatchProxy.accessDispatch(new Object[]{lifecycle, pair}, null, patchRedirect, true, 8071, new Class[]{rx.d_2.class, Pair.class}, rx.d_2.class);
        } else if (((com.trello.rxlifecycle.b_2) pair.second).compareTo(com.trello.rxlifecycle.b_2.START) >= 0 && ((com.trello.rxlifecycle.b_2) pair.second).compareTo(com.trello.rxlifecycle.b_2.STOP) < 0) {
            return rx.d_2.a(com.trello.rxlifecycle.b_2.START);
        } else {
            return lifecycle.e(event -> isStartEvent((com.trello.rxlifecycle.b_2) event)).c(1);
        }
    }

    private static Boolean isStartEvent(com.trello.rxlifecycle.b_2 event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, patchRedirect, true, 8072, new Class[]{com.trello.rxlifecycle.b_2.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, null, patchRedirect, true, 8072, new Class[]{com.trello.rxlifecycle.b_2.class}, Boolean.class);
        }
        return Boolean.valueOf(event == com.trello.rxlifecycle.b_2.START);
    }

    private static Object firstOfPair(Pair pair) {
        return pair.first;
    }
}
