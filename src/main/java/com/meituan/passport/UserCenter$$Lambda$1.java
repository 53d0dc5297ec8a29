/*
 * An Rx OnSubscribe that keeps a UserCenter and a WeakReference and, on each subscription, passes
 * both together with the subscribing Subscriber to UserCenter._lambda$userObservable$1.
 */
package com.meituan.passport;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;

public final class UserCenter$$Lambda$1 implements Observable.OnSubscribe {
    public final UserCenter arg$1;
    public final WeakReference arg$2;

    private UserCenter$$Lambda$1(UserCenter userCenter, WeakReference weakReference) {
        this.arg$1 = userCenter;
        this.arg$2 = weakReference;
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static Observable.OnSubscribe lambdaFactory$(UserCenter userCenter, WeakReference weakReference) {
        return new UserCenter$$Lambda$1(userCenter, weakReference);
    }

    @Override
    public final void call(Object obj) {
        UserCenter._lambda$userObservable$1(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
