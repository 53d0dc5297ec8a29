package com.sankuai.moviepro.mvp.presenters;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Callbacks for a request subscription.
 *
 * @param <T> type of the emitted data
 */
public interface RequestCallbacks<T> {

    /**
     * Error callback
     */
    Action1<Throwable> onErrorAction();

    /**
     * Success callback
     */
    Action1<T> onNextAction();
    /**
     * Called before subscribing
     */
    Action0 onStartAction();

    /**
     * Called after the request terminates
     */
    Action0 onTerminateAction();
}
