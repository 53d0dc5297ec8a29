/*
 * Assembles error handlers into one ChainedErrorHandler through ErrorLogHelper.
 */
package com.movie.passport.exception.handler;

import java.util.ArrayList;
import java.util.List;

/** Builds the chains of error handlers the passport requests use. */
public class ErrorHandlerFactory {

    public static class ErrorLogHelper {
        public final List<ErrorHandler> handlers = new ArrayList<>();

        public static ErrorLogHelper builder() {
            return new ErrorLogHelper();
        }

        /**
         * Handlers run in the order added. A null one is skipped by the chain.
         */
        public ErrorLogHelper add(ErrorHandler handler) {
            handlers.add(handler);
            return this;
        }

        public ErrorHandler build() {
            // The chain copies the list, so handlers added after build do not reach it.
            return new ChainedErrorHandler(handlers);
        }
    }
}
