package com.movie.passport.exception.handler;

import java.util.ArrayList;
import java.util.List;

/** Hands an error to its handlers in order until one deals with it. */
public class ChainedErrorHandler extends ErrorHandler {
    public final List<ErrorHandler> handlers = new ArrayList<>();

    public ChainedErrorHandler(List<ErrorHandler> handlers) {
        this.handlers.addAll(handlers);
    }

    @Override
    public boolean handle(Throwable throwable) {
        for (ErrorHandler handler : handlers) {
            if (handler != null && handler.handle(throwable)) {
                return true;
            }
        }
        return false;
    }
}
