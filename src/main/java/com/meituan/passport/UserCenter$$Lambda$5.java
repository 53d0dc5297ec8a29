/*
 * An Action1 for error callbacks: it casts the received item to Throwable and reports it through
 * the captured Subscriber's onError.
 */
package com.meituan.passport;

import rx.Subscriber;
import rx.functions.Action1;

public final class UserCenter$$Lambda$5 implements Action1 {
    public final Subscriber arg$1;

    private UserCenter$$Lambda$5(Subscriber subscriber) {
        this.arg$1 = subscriber;
    }

    public static Action1 lambdaFactory$(Subscriber subscriber) {
        return new UserCenter$$Lambda$5(subscriber);
    }

    @Override
    public final void call(Object obj) {
        this.arg$1.onError((Throwable) obj);
    }
}
