package com.sankuai.moviepro.mvp.presenters;

/**
 * A request that reached the server but was refused (its result reported no success). Views show
 * a generic failure message for it and keep their state.
 */
public class PresenterException extends RuntimeException {
    public PresenterException(String message) {
        super(message);
    }
}
