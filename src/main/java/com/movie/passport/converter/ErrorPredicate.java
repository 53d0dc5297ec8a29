/*
 * Decides whether a failed call, given its PassportException and last-effort status, is retried.
 */
package com.movie.passport.converter;

import com.movie.passport.exception.PassportException;

public interface ErrorPredicate {
    boolean shouldRetry(PassportException e, boolean isLastEffortRetry);
}
