/*
 * Wraps each call adapter produced by rxAdapterFactory so that every Observable request gets its
 * own NetRecord, filled in by lifecycle callbacks. The factory asks the inner factory for an
 * adapter and returns an ObservableCallAdapter around it. On completion the record gets the
 * elapsed time and code 200, and a success event goes to Sniffer. On error the throwable is
 * classified into a result code and message, reported when PassportException.isReportable allows
 * it, and then re-emitted unchanged.
 */
package com.movie.passport.api;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.android.common.sniffer.Sniffer;
import com.movie.passport.exception.PassportException;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.utils.AppContextHolder;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.e_2;
import com.sankuai.meituan.retrofit2.adapter.rxjava.f_2;
import com.sankuai.meituan.retrofit2.exception.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class RetrofitCallAdapterFactory extends e_2.a_2 {
    public f_2 rxAdapterFactory;

    public RetrofitCallAdapterFactory() {
        // The inner factory is created once per instance and reused for every return type passed
        // to a().
        rxAdapterFactory = f_2.d();
    }

    public static e_2.a_2 create() {
        return new RetrofitCallAdapterFactory();
    }

    @Override
    public e_2<?> a(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The inner adapter for the same return type and annotations is built first and kept as
        // delegate, so a() and b() both forward to it.
        return new ObservableCallAdapter(rxAdapterFactory.a(returnType, annotations, retrofit));
    }


    public static class ObservableCallAdapter implements e_2<Observable<?>> {
        public e_2<?> delegate;
        /**
         * Reassigned on every a() call; the callbacks use the per-call record instead.
         */
        public NetRecord netRecord;

        public ObservableCallAdapter(e_2<?> delegate) {
            this.delegate = delegate;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> Observable<?> a(final Call<R> call) {
            final NetRecord netRecord = new NetRecord();
            this.netRecord = netRecord;
            // The delegate's result is cast to a raw Observable, so this adapter relies on the
            // delegate producing one; the hooks below are chained onto that stream in this order.
            return ((Observable) delegate.a(call)).doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // This is overwritten on each downstream request, so startTime holds
                            // the latest request, not the first.
                            netRecord.startTime = System.currentTimeMillis();
                        }
                    })
                    .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            // responseTime holds elapsed milliseconds, not a clock time; for
                            // example, a start of 1000 and completion at 1250 gives 250.
                            netRecord.responseTime = System.currentTimeMillis() - netRecord.startTime;
                            netRecord.resultCode = 200;
                            for (int i = 0; i < 1; i++) {
                                Sniffer.normal("my_account", "myaccount_sdk", "myaccount_sdk_succ");
                            }
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable>() {
                        @Override
                        public Observable call(Throwable throwable) {
                            // The URL is taken only on the error path, so records from successful
                            // calls keep url null.
                            if (call != null && call.request() != null) {
                                netRecord.url = call.request().url();
                            }
                            netRecord.responseTime = (int) (System.currentTimeMillis() - netRecord.startTime);
                            if (throwable instanceof c_2) {
                                c_2 e = (c_2) throwable;
                                // Only codes of 500 or above are kept; for example, 404 leaves
                                // resultCode at 0, so the report block below is skipped.
                                int code = e.a();
                                if (code >= 500) {
                                    netRecord.resultCode = code;
                                }
                                if (!TextUtils.isEmpty(e.b())) {
                                    netRecord.errMsg = e.b();
                                }
                            } else if (throwable instanceof JsonParseException) {
                                JsonParseException e = (JsonParseException) throwable;
                                // A parse failure gets the code -2003 whether it is thrown
                                // directly or appears as the cause.
                                netRecord.resultCode = -2003;
                                netRecord.errMsg = e.getMessage();
                            } else if (throwable.getCause() instanceof JsonParseException) {
                                JsonParseException e = (JsonParseException) throwable.getCause();
                                netRecord.resultCode = -2003;
                                netRecord.errMsg = e.getMessage();
                            } else if (throwable instanceof PassportException) {
                                PassportException e = (PassportException) throwable;
                                netRecord.resultCode = e.errorCode;
                                netRecord.errMsg = e.getMessage();
                            } else if (throwable.getCause() instanceof PassportException) {
                                PassportException e = (PassportException) throwable.getCause();
                                netRecord.resultCode = e.errorCode;
                                netRecord.errMsg = e.getMessage();
                            } else {
                                // Any other throwable gets -2000, with its own message or else its
                                // cause's message; errMsg stays null if both are empty.
                                netRecord.resultCode = -2000;
                                if (!TextUtils.isEmpty(throwable.getMessage())) {
                                    netRecord.errMsg = throwable.getMessage();
                                } else {
                                    if (throwable.getCause() != null) {
                                        if (!TextUtils.isEmpty(throwable.getCause().getMessage())) {
                                            netRecord.errMsg = throwable.getCause().getMessage();
                                        }
                                    }
                                }
                            }
                            // resultCode is still 0 only in the c_2 case below 500 or for a
                            // PassportException whose errorCode is 0, and those cases skip
                            // reporting.
                            if (netRecord.resultCode != 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("requestTime = ").append(netRecord.startTime)
                                        .append(" *********  responseTime = ").append(netRecord.responseTime)
                                        .append("  ********  code = ").append(netRecord.resultCode)
                                        .append("  ******   errorUrl =  ").append(netRecord.url);
                                if (!TextUtils.isEmpty(netRecord.errMsg)) {
                                    sb.append(" ******     msg = ").append(netRecord.errMsg);
                                }

                                // Both reports happen only for codes that isReportable accepts:
                                // the summary string goes to DrarevelCodeLog, and the Sniffer
                                // report includes the key from PluginManager's key provider.
                                if (PassportException.isReportable(netRecord.resultCode)) {
                                    for (int i = 0; i < 1; i++) {
                                        Sniffer.smell("my_account", "myaccount_sdk", "myaccount_sdk_fail", "request fail ",
                                                " netRecord.errCode + " + netRecord.resultCode + ", netRecord.errMsg = " + netRecord.errMsg + " \uff0c key : " + PluginManager.getInstance().getKeyProvider().getKey());
                                    }
                                    DrarevelCodeLog.e(AppContextHolder.getContext(),
                                            CodeLogScene.MoviePro.DEFAULT, "B\u7aef\u8d26\u6237", sb.toString());
                                }
                            }
                            // The original throwable is re-emitted, so this hook only records and
                            // reports, and subscribers still receive the same error.
                            return rx.Observable.error(throwable);
                        }
                    });

        }

        @Override
        public Type b() {
            // Forwards the response type unchanged, so Retrofit sees the same type that the inner
            // adapter reports.
            return delegate.b();
        }

    }
}
