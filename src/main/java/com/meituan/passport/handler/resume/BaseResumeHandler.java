/*
 * Base for a chain of RxJava error-recovery steps. Each handler attaches itself to an Observable
 * with onErrorResumeNext, then hands the wrapped stream to the next handler. An ApiException goes
 * to the subclass's handleApiException together with the host activity, which is held weakly. Any
 * other error, or one arriving after the activity has been collected, is re-emitted unchanged.
 */
package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.HandlerChainBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Observable;

public abstract class BaseResumeHandler<T> extends HandlerChainBuilder<BaseResumeHandler<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<FragmentActivity> activityRef;

    public BaseResumeHandler(final FragmentActivity activity) {
        Object[] objArr = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = BaseResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8210746)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8210746);
        } else {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public final Observable<T> chainErrorResume(Observable<T> observable) {
        Object[] objArr = new Object[]{observable};
        ChangeQuickRedirect changeQuickRedirect = BaseResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16662974)) {
            return (Observable<T>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16662974);
        }
        // Wrapping proceeds from this handler outward. With a chain A then B, an error from the
        // source reaches A first, and only an error that A re-emits reaches B.
        Observable<T> resumeObservable = observable.onErrorResumeNext(this::resumeOnError);
        if (getNext() == null) {
            return resumeObservable;
        } else {
            return getNext().chainErrorResume(resumeObservable);
        }
    }

    public Observable<T> resumeOnError(Throwable e) {
        Object[] objArr = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = BaseResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1728091)) {
            return (Observable<T>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1728091);
        } else if (e instanceof ApiException) {
            // get() returns null once the activity has been garbage collected, and the error then
            // falls through to Observable.error.
            FragmentActivity hostActivity = activityRef.get();
            if (hostActivity != null) {
                return handleApiException((ApiException) e, hostActivity);
            }
        }
        return Observable.error(e);
    }

    public abstract Observable<T> handleApiException(ApiException apiException, FragmentActivity activity);
}
