package com.movie.passport.exception.handler;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.api.BaseRetrofitService;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.exception.PassportException;

/**
 * Gives a server error to the screen's error callback. The callback shows it and answers whether
 * the error should go on to the next handler (true) or is done with (false).
 */
public class RetryErrorHandler extends ErrorHandler {
    public final FragmentActivity activity;
    public final ErrorPredicate predicate;
    public final int errorType;

    public RetryErrorHandler(FragmentActivity activity, ErrorPredicate predicate, int errorType) {
        this.activity = activity;
        this.predicate = predicate;
        this.errorType = errorType;
    }

    @Override
    public boolean handle(Throwable throwable) {
        Throwable error = BaseRetrofitService.unwrapError(throwable);
        if (!(error instanceof PassportException) || predicate == null) {
            return false;
        }
        if (activity != null && activity.isFinishing()) {
            return true;
        }
        return !predicate.shouldRetry((PassportException) error, true);
    }
}
