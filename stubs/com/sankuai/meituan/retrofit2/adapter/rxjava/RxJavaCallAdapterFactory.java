// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): adapts calls to RxJava 1 Observables
// (Observable<T> emits the body and fails with exception.c_2 on a non-2xx code; Observable<Response<T>> emits the response).
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.CallAdapter;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.exception.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.Scheduler;

public class RxJavaCallAdapterFactory extends CallAdapter.Factory {
    private final Scheduler scheduler;

    protected RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory(null);
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class) return null;
        if (!(returnType instanceof ParameterizedType)) throw new IllegalStateException("Observable return type must be parameterized");
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(inner) == Response.class && inner instanceof ParameterizedType) {
            return new Adapter(getParameterUpperBound(0, (ParameterizedType) inner), true, scheduler);
        }
        return new Adapter(inner, false, scheduler);
    }

    static final class Adapter implements CallAdapter<Observable<?>> {
        private final Type responseType;
        private final boolean wrapResponse;
        private final Scheduler scheduler;

        Adapter(Type responseType, boolean wrapResponse, Scheduler scheduler) {
            this.responseType = responseType;
            this.wrapResponse = wrapResponse;
            this.scheduler = scheduler;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Observable<?> adapt(final Call<R> call) {
            Observable<?> o = Observable.fromCallable(() -> {
                Response<R> response = call.clone().execute();
                if (wrapResponse) return response;
                if (!response.isSuccessful()) throw new c_2(response);
                return response.body();
            });
            return scheduler == null ? o : o.subscribeOn(scheduler);
        }
    }
}
