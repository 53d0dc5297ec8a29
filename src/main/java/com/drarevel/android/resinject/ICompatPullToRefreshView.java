/*
 * Refreshable-view contract: expose the inner T view, emit valueless refresh events, and follow a
 * Boolean state stream until the returned Subscription is unsubscribed.
 */
package com.drarevel.android.resinject;

import android.view.View;

import androidx.annotation.Keep;

import rx.Observable;
import rx.Subscription;

@Keep
public interface ICompatPullToRefreshView<T extends View> {

    T getRefreshableView();

    Observable<Void> getRefreshEvents();

    Subscription subscribe(Observable<Boolean> refreshStates);
}
