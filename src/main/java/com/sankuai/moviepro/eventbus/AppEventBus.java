package com.sankuai.moviepro.eventbus;

/**
 * The app's event bus under the name the screens use: the same single RxEventBus instance, so
 * events posted here reach subscribers registered on RxEventBus and the other way round.
 */
public class AppEventBus extends RxEventBus {

    public static RxEventBus getInstance() {
        return RxEventBus.getInstance();
    }
}
