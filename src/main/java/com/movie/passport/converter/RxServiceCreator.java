/*
 * Wraps a Retrofit service interface in a JDK dynamic proxy, so every Observable a service method
 * returns has its errors passed through an ErrorMapper before reaching subscribers. create asks
 * Retrofit for the real implementation, and each call on the proxy is forwarded to it;
 * non-Observable results come back untouched. An Observable result is replaced by a new one that
 * subscribes to the original for each subscription and relays its items, completion and mapped
 * errors. The mapper is read from the field when an error arrives, so setErrorHandler also affects
 * proxies made earlier.
 */
package com.movie.passport.converter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * An adapter used for Retrofit2 to support Rx feature.
 */
public class RxServiceCreator {
	public static ChangeQuickRedirect changeQuickRedirect;
	public Retrofit retrofit;
	public ErrorMapper errorHandler;
	
	public RxServiceCreator(Retrofit retrofit) {
		if (PatchProxy.isSupport(new Object[]{retrofit}, this, changeQuickRedirect, 9995826)) {
			PatchProxy.accessDispatch(new Object[]{retrofit}, this, changeQuickRedirect, 9995826);
			return;
		}
		// Errors pass through unchanged until setErrorHandler is called.
		this.errorHandler = ErrorMapper.IDENTITY;
		this.retrofit = retrofit;
	}
	
	public static RxServiceCreator from(Retrofit retrofit) {
		return PatchProxy.isSupport(new Object[]{retrofit}, null, changeQuickRedirect, 7310210)
				? (RxServiceCreator) PatchProxy.accessDispatch(new Object[]{retrofit}, null, changeQuickRedirect, 7310210)
				: new RxServiceCreator(retrofit);
	}
	
	/**
	 * Returns this for chaining; unlike the other methods, it has no PatchProxy check.
	 */
	public RxServiceCreator setErrorHandler(ErrorMapper errorHandler) {
		this.errorHandler = errorHandler;
		return this;
	}
	
	public <T> T create(final Class<T> service) {
		if (PatchProxy.isSupport(new Object[]{service}, this, changeQuickRedirect, 15117948)) {
			return (T) PatchProxy.accessDispatch(new Object[]{service}, this, changeQuickRedirect, 15117948);
		}
		// Retrofit builds the real implementation once, and every proxied call reuses this
		// instance.
		final T instance = retrofit.create(service);
		return (T) Proxy.newProxyInstance(service.getClassLoader(),
				new Class[] { service }, new InvocationHandler() {
					@Override
					public Object invoke(Object target, Method method, Object[] args)
							throws Throwable {
						// Object methods such as toString and equals also arrive here. An
						// exception from the target comes wrapped in InvocationTargetException,
						// which the proxy rethrows as UndeclaredThrowableException unless the
						// interface method declares it.
						Object result = method.invoke(instance, args);
						if (result instanceof Observable){
							final Object source = result;
							// Deferred: the source is not subscribed until someone subscribes to
							// the returned Observable, and each such subscription gets its own
							// source subscription.
							result =  Observable.create(new Observable.OnSubscribe<Object>() {
								@Override
								public void call(final Subscriber<? super Object> subscriber) {
									subscribe(source, subscriber);
								}
							});
						}
						return result;
						}

					private void subscribe(final Object result,
							final Subscriber<? super Object> subscriber) {
						// Skips a subscriber that has already unsubscribed before touching the
						// source.
						if(subscriber.isUnsubscribed()){
							return;
						}
						// Adding the source subscription to the downstream subscriber means
						// unsubscribing downstream also unsubscribes the source.
						subscriber.add(((Observable<?>) result).subscribe(new Action1<Object>() {

							@Override
							public void call(Object t) {
								subscriber.onNext(t);

							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable e) {
								try {
									// Only errors are remapped. If onError throws
									// OnErrorNotImplementedException because the subscriber has no
									// error handler, it is swallowed so it does not escape into
									// the source's error path.
									subscriber.onError(errorHandler
											.transform(e));
								} catch (OnErrorNotImplementedException e2) {
									// ignored
								}
							}
						}, new Action0() {
							@Override
							public void call() {
								subscriber.onCompleted();
							}
						}));
					}
		});
	}
}
