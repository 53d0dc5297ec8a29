/*
 * Resumes a YodaResult stream from request-code errors. handleApiException runs a
 * RequestCodeErrorHandler over the ApiException and, if the exception is consumed, returns
 * resultSubject, which the callback feeds. An empty request code shows an I/O error toast and
 * completes the subject. A non-empty one fetches page data for that code and subscribes the
 * subject to the request. Exceptions that are not consumed are re-emitted as errors.
 */
package com.meituan.passport.handler.resume;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.RequestCodeErrorHandler;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.utils.ApiClientProvider;
import com.meituan.passport.utils.ObservableFactory;
import com.meituan.passport.PassportStrings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.ToastTip;

import rx.Observable;
import rx.subjects.PublishSubject;

public class YodaResumeHandler extends BaseResumeHandler<YodaResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public YodaResumeHandler(FragmentActivity activity) {
        super(activity);
        Object[] objArr = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = YodaResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11896493)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11896493);
            return;
        }
        // There is one subject per handler instance, shared by every error this handler resumes.
        resultSubject = PublishSubject.create();
    }

    public PublishSubject<YodaResult> resultSubject;

    @Override
    public Observable<YodaResult> handleApiException(ApiException apiException, final FragmentActivity activity) {
        Object[] objArr = new Object[]{apiException, activity};
        ChangeQuickRedirect changeQuickRedirect = YodaResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8111926)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8111926);
        }
        Throwable resultException = new RequestCodeErrorHandler(activity, new RequestCodeErrorHandler.RequestCodeCallback() {
            @Override
            public void onRequestCode(String requestCode) {
                if (TextUtils.isEmpty(requestCode)) {
                    if (activity != null && activity.getResources() != null) {
                        new ToastTip(activity, activity.getResources().getString(PassportStrings.passport_tips_io_error), 0).show();
                    }
                    resultSubject.onCompleted();
                } else {
                    // Subscribing the subject forwards the request's items, error and completion
                    // into resultSubject, and through it to whoever subscribed to the resumed
                    // stream.
                    ObservableFactory.create((domain, key) -> ApiClientProvider.getApiService().getPageData(requestCode, domain, key))
                            .subscribe(resultSubject);
                }
            }
        }).handle(apiException);
        // When handle returns null, resultSubject is returned as the resumed stream; any returned
        // throwable becomes an error for the next handler.
        return resultException == null ? resultSubject : Observable.error(resultException);
    }
}
