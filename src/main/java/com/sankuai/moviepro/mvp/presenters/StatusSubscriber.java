package com.sankuai.moviepro.mvp.presenters;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The four steps of a subscription as separate actions (start, each item, completion, error); an
 * action may be null when the step needs nothing.
 */
public abstract class StatusSubscriber<T> {
    public abstract Action0 startAction();

    public abstract Action1<T> nextAction();

    public abstract Action0 completedAction();

    public abstract Action1<Throwable> errorAction();
}
