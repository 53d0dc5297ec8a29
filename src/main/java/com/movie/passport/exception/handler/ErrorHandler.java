package com.movie.passport.exception.handler;

/** One step of a request's error handling; returns true when it dealt with the error. */
public abstract class ErrorHandler {
    public abstract boolean handle(Throwable throwable);
}
