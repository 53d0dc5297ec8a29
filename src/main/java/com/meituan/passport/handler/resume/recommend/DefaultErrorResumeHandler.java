/*
 * Fallback resume handler that reports each API error through BabelReporter and returns it
 * unchanged, with no recovery or UI.
 */
package com.meituan.passport.handler.resume.recommend;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class DefaultErrorResumeHandler<T> extends BaseResumeHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultErrorResumeHandler(FragmentActivity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 11748473)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 11748473);
            return;
        }
    }

    @Override
    public Observable<T> handleApiException(final ApiException exception, final FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{exception, activity}, this, changeQuickRedirect, 1599237)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{exception, activity}, this, changeQuickRedirect, 1599237);
        }
        // The report is sent before the error is returned, so every failure routed here is
        // recorded once per call while the caller still receives it.
        BabelReporter.reportApiException(exception);
        return Observable.error(exception);
    }
}
