/*
 * Error mapper that returns each network error unchanged while publishing it to a subject, from
 * which two throttled streams hand errors to NetErrorUtils.handleError on the main thread.
 * NetErrorUtils.isTokenFailure splits token failures from other errors, and each side is throttled
 * separately. One instance per process comes from getInstance.
 */
package com.drarevel.android.serviceimpl.cachednet;

import android.content.Context;

import com.drarevel.android.net.utils.NetErrorUtils;
import com.drarevel.android.serviceloader.ProviderLoader;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NetErrorHandler implements Func1<Throwable, Throwable> {

    public static volatile NetErrorHandler instance;

    /**
     * Both windows work through throttleFirst: the first error passes and the rest in that window
     * are dropped, so non-token errors at 0s, 2s and 6s are handled at 0s and 6s. throttleSeconds
     * governs non-token errors, retrySeconds token failures.
     */
    public final long throttleSeconds = 5L;
    public final long retrySeconds = 1L;

    public PublishSubject<Throwable> errorSubject;

    public NetErrorHandler(Context context) {
        errorSubject = PublishSubject.create();
        errorSubject.share()
                        .filter(new Func1<Throwable, Boolean>() {
                            @Override
                            public Boolean call(Throwable throwable) {
                                return !NetErrorUtils.isTokenFailure(throwable);
                            }
                        })
                        .throttleFirst(throttleSeconds, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TokenFailSubscriber(context));
        // Token failures get the 1-second window, so a second failure 1.5s after the first is
        // still handled.
        errorSubject.share()
                        .filter(new Func1<Throwable, Boolean>() {
                            @Override
                            public Boolean call(Throwable throwable) {
                                return NetErrorUtils.isTokenFailure(throwable);
                            }
                        })
                        .throttleFirst(retrySeconds, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TokenFailSubscriber(context));
    }

    /**
     * Double-checked locking on the volatile field; the instance is built from the application
     * context.
     */
    public static NetErrorHandler getInstance(Context context) {
        if (instance == null){
            synchronized (NetErrorHandler.class){
                if (instance == null)
                    instance = new NetErrorHandler(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public Throwable call(Throwable throwable) {
        // Rx requires onNext calls not to overlap, and requests may fail on several threads at
        // once.
        synchronized (errorSubject) {
            errorSubject.onNext(throwable);
        }
        return throwable;
    }

    public static class TokenFailSubscriber extends Subscriber<Throwable> {

        public Context context;
        public INetTokenFailHandler tokenFailHandler;

        public TokenFailSubscriber(Context context){
            this.context = context;
            // The handler is looked up once, when each subscriber is built.
            this.tokenFailHandler = ProviderLoader.getProvider(context, INetTokenFailHandler.class);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Throwable throwable) {
            NetErrorUtils.handleError(context, throwable, tokenFailHandler, null);
        }
    }
}
