/*
 * Wraps the RxJava Retrofit call adapter so each Observable-based request is timed, recorded and
 * given a classified error. create builds the factory, whose constructor keeps an
 * RxJavaCallAdapterFactory. get asks that factory for an adapter and wraps the result in
 * RxCallAdapterWrapper. adapt then decorates each call's Observable: a downstream request stamps a
 * start time, and completion or error fills in the duration and a result code. The resulting
 * CatRecord is then appended to the shared static recordsCache. Errors are classified by
 * asRetrofitException into a numeric kind and re-emitted as RetrofitException.
 */
package com.sankuai.moviepro.model.restapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.CallAdapter;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.moviepro.model.entities.cat.CatRecord;
import com.sankuai.moviepro.model.entities.cat.RaptorHost;
import com.sankuai.moviepro.model.exception.ExceptionUtils;
import com.sankuai.moviepro.model.exception.MtsiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Vector;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A Vector, so records can be appended from whichever threads requests finish on. An entry is
     * added on each completion or handled error, and nothing in this class removes entries.
     */
    public static final Vector<CatRecord> recordsCache = new Vector<>();
    /**
     * Assigned in the constructor and used by get to build the adapter that is wrapped.
     */
    public RxJavaCallAdapterFactory original;

    public static CallAdapter.Factory create() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Like most methods in this file, it first asks PatchProxy whether a replacement is
        // registered. If one is, it returns the result of accessDispatch instead of running the
        // body.
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "13206e14b8edcdff84f8f0575d55b064", 4611686018427387904L) ? (CallAdapter.Factory) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "13206e14b8edcdff84f8f0575d55b064") : new RxErrorHandlingCallAdapterFactory();
    }

    public RxErrorHandlingCallAdapterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f13a50199720fd9cab168f9d09f1c88", 4611686018427387904L)) {
            this.original = RxJavaCallAdapterFactory.create();
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f13a50199720fd9cab168f9d09f1c88");
        }
    }

    /**
     * Leaves the type and annotation handling to the RxJava factory and wraps whatever adapter it
     * returns. The wrapper therefore keeps that adapter's response type and base Observable and
     * adds monitoring and error mapping.
     */
    public CallAdapter<?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Object[] objArr = new Object[3];
        objArr[0] = type;
        objArr[1] = annotationArr;
        objArr[2] = retrofit;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a08ebe30da8484d1ca2b0c7e5fa43555", 4611686018427387904L)) {
            return (CallAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a08ebe30da8484d1ca2b0c7e5fa43555");
        }
        return new RxCallAdapterWrapper(this.original.get(type, annotationArr, retrofit));
    }

    private static class RxCallAdapterWrapper implements CallAdapter<Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CallAdapter<?> wrapped;

        public RxCallAdapterWrapper(CallAdapter<?> wrapped2) {
            Object[] objArr = {wrapped2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05b9f1656d62a221f576c9b2fef89a03", 4611686018427387904L)) {
                this.wrapped = wrapped2;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05b9f1656d62a221f576c9b2fef89a03");
            }
        }

        /**
         * Reports the delegate's response type unchanged, so Retrofit converts bodies exactly as
         * it would without the wrapper.
         */
        public Type responseType() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ead507e5a142b4b937bfafed09429dc", 4611686018427387904L) ? (Type) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ead507e5a142b4b937bfafed09429dc") : this.wrapped.responseType();
        }

        /**
         * Builds the delegate's Observable, then chains doOnRequest, doOnCompleted, doOnError and
         * onErrorResumeNext. One CatRecord is created per adapt call and shared by those
         * callbacks, so the start time set in the request hook is read by whichever terminal hook
         * runs.
         */
        public <R> Observable<?> adapt(Call<R> call) {
            Object[] objArr = {call};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcfc42ea50d526a4cfd30c2c0dbfbdbd", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcfc42ea50d526a4cfd30c2c0dbfbdbd");
            }
            // Falls back to an empty string when there is no call or request. This value only
            // feeds the log line in asRetrofitException; the callbacks below recompute the URL
            // with a "null" fallback.
            final String url = (call == null || call.request() == null) ? "" : call.request().url();
            final CatRecord catRecord = new CatRecord();
            return ((Observable) this.wrapped.adapt(call)).doOnRequest(new Action1<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(Long aLong) {
                    Object[] objArr = {aLong};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffa3bc202a95eb18e05257a42640ce4b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffa3bc202a95eb18e05257a42640ce4b");
                        return;
                    }
                    String url = (call == null || call.request() == null) ? "null" : call.request().url();
                    // The start time and the command derived from the URL are stored here for the
                    // terminal hooks to use.
                    catRecord.startTime = System.currentTimeMillis();
                    catRecord.command = RaptorHost.url2Command(url);
                }
            }).doOnCompleted(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51435c2b241fc8995e23242f385ce276", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51435c2b241fc8995e23242f385ce276");
                        return;
                    }
                    // Elapsed milliseconds since the request hook, narrowed to int. 2000 is the
                    // result code recorded for a successful completion.
                    catRecord.responseTime = (int) (System.currentTimeMillis() - catRecord.startTime);
                    catRecord.resultCode = 2000;
                    RxErrorHandlingCallAdapterFactory.recordsCache.add(catRecord);
                }
            }).doOnError(new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(Throwable throwable) {
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Records the failure, then replaces the original throwable with the classified
                // RetrofitException, so subscribers receive that type instead.
                public Observable call(Throwable throwable) {
                    Object[] objArr = {throwable};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5fc263ec245d4ccfab2c9785bc87d81", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5fc263ec245d4ccfab2c9785bc87d81");
                    }
                    String exceptionUrl = (call == null || call.request() == null) ? "null" : call.request().url();
                    catRecord.responseTime = (int) (System.currentTimeMillis() - catRecord.startTime);
                    RetrofitException retrofitException = RxCallAdapterWrapper.this.asRetrofitException(throwable, url);
                    // Map the exception kind to the result code reported for monitoring
                    int errorCode = -2000;
                    // Kinds follow asRetrofitException: 3 is MtsiException, 1 a server exception,
                    // 4 a JSON parse failure and 2 a request exception. Kind 0, anything else,
                    // keeps -2000.
                    if (retrofitException.kind == 3) {
                        errorCode = -1406;
                    } else if (retrofitException.kind == 1) {
                        errorCode = -1500;
                    } else if (retrofitException.kind == 4) {
                        errorCode = -2003;
                    } else if (retrofitException.kind == 2) {
                        // The server code is folded into the result: serverCode 12 gives -4000 -
                        // 12 = -4012.
                        errorCode = -4000 - retrofitException.serverCode;
                    }
                    catRecord.resultCode = errorCode;
                    catRecord.errMsg = "code = " + errorCode + "  ******     errorUrl =  " + exceptionUrl + "  ******     msg = " + retrofitException.serverMsg;
                    RxErrorHandlingCallAdapterFactory.recordsCache.add(catRecord);
                    // The record is cached before the error is re-emitted, so a failed request is
                    // recorded whether or not the subscriber handles the error.
                    return Observable.error(retrofitException);
                }
            });
        }

        /**
         * Logs the URL with the stack trace, then classifies by the first test that matches:
         * request exception 2, server exception 1, MtsiException itself or as direct cause 3, JSON
         * parse 4, otherwise 0. The order matters, because a throwable matching several tests gets
         * the earliest kind.
         */
        private RetrofitException asRetrofitException(Throwable throwable, String url) {
            Object[] objArr = {throwable, url};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a250c02f365fbb7babd7ff5ce76f7c6", 4611686018427387904L)) {
                return (RetrofitException) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a250c02f365fbb7babd7ff5ce76f7c6");
            }
            MovieLogUtils.network(url + MovieLogUtils.getStackTrace(throwable));
            if (ExceptionUtils.isRequestException(throwable)) {
                return new RetrofitException(throwable, 2);
            }
            if (ExceptionUtils.isServerException(throwable)) {
                return new RetrofitException(throwable, 1);
            }
            // Only the immediate cause is checked, so an MtsiException nested deeper falls through
            // to the later tests.
            if ((throwable instanceof MtsiException) || (throwable.getCause() != null && (throwable.getCause() instanceof MtsiException))) {
                return new RetrofitException(throwable, 3);
            }
            if (ExceptionUtils.isJsonParseException(throwable)) {
                return new RetrofitException(throwable, 4);
            }
            return new RetrofitException(throwable, 0);
        }
    }
}
