/*
 * An Action1 that casts each item to UserCenter.LoginEvent and hands it, together with the
 * captured Subscriber, to UserCenter._lambda$null$0.
 */
package com.meituan.passport;

import rx.Subscriber;
import rx.functions.Action1;

public final class UserCenter$$Lambda$4 implements Action1 {
    public final Subscriber arg$1;

    private UserCenter$$Lambda$4(Subscriber subscriber) {
        this.arg$1 = subscriber;
    }

    public static Action1 lambdaFactory$(Subscriber subscriber) {
        return new UserCenter$$Lambda$4(subscriber);
    }

    @Override
    public final void call(Object obj) {
        UserCenter._lambda$null$0(this.arg$1, (UserCenter.LoginEvent) obj);
    }
}
