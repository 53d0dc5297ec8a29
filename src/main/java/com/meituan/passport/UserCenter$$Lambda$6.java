/*
 * An Action0 for completion callbacks: each call forwards completion to the captured Subscriber by
 * calling its onCompleted.
 */
package com.meituan.passport;

import rx.Subscriber;
import rx.functions.Action0;

public final class UserCenter$$Lambda$6 implements Action0 {
    public final Subscriber arg$1;

    private UserCenter$$Lambda$6(Subscriber subscriber) {
        this.arg$1 = subscriber;
    }

    public static Action0 lambdaFactory$(Subscriber subscriber) {
        return new UserCenter$$Lambda$6(subscriber);
    }

    @Override
    public final void call() {
        this.arg$1.onCompleted();
    }
}
