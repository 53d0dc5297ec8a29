/*
 * Runs Rx requests for a DataView held by weak reference and delivers their results and errors on
 * the Android main thread. Requests go through subscribeWith, subscribeTo, subscribeDefault or
 * subscribeWithCallbacks. Each one subscribes on the io scheduler, observes on the main thread and
 * stores its Subscription in one CompositeSubscription, which onStop clears. The error wrapper in
 * subscribeWithErrorHandling sorts RetrofitException values by kind. Kind 3 parks the request in
 * retryObservables and retryCallbacks and may open a verification prompt whose outcome calls
 * retryRequests or cancelRequests; other errors may show a toast or alert, are logged, and then
 * reach the caller's onError. Each method first asks PatchProxy.isSupport about
 * changeQuickRedirect and, when it reports support, returns through PatchProxy.accessDispatch
 * instead of running its own body.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.customviews.BaseLinearLayout;
import com.sankuai.moviepro.views.customviews.BaseNestedScrollView;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.Func6;
import rx.functions.FuncN;
import rx.internal.operators.OperatorZip;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Generic over the view type V. Subclasses supply setLoading and may override transformData,
 * getLogTag, the two action factories and the lifecycle hooks. No result or error reaches a view
 * until attachView has been called.
 */
public abstract class BasePresenter<V extends DataView> extends MainDataPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the presenter does not keep a destroyed view alive. It is null before attachView
     * and after clearViewRef, and its referent may also vanish, so read it through getView or
     * isViewAttached.
     */
    public WeakReference<V> viewRef;
    /**
     * Holds source observables whose error was a kind 3 RetrofitException until retryRequests
     * resubscribes them or cancelRequests drops them. Because it is a set, an observable that
     * fails twice is stored once.
     */
    public HashSet<Observable> retryObservables;
    /**
     * For each parked observable, first holds the caller's onNext and second holds the caller's
     * own onError, not the wrapper. A repeated put keeps only the latest pair.
     */
    public HashMap<Observable, Pair<Action1, Action1>> retryCallbacks;


    /**
     * Every subscription passed to addSubscription lands here. clear unsubscribes them but leaves
     * the composite able to accept later requests.
     */
    public CompositeSubscription subscriptions;

    /**
     * Builds the retry set, the callback map and the composite up front, so requests can be
     * tracked before any view is attached.
     */
    public BasePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7429304)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7429304);
            return;
        }
        retryObservables = new HashSet<>();
        retryCallbacks = new HashMap<>();
        subscriptions = new CompositeSubscription();
    }

    /**
     * Replaces any earlier reference without clearing it. Call it again when a view is recreated,
     * since onDestroyView drops the reference.
     */
    public void attachView(V v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2457611)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2457611);
            return;
        }
        viewRef = new WeakReference<>(v);
    }

    /**
     * Each concrete presenter supplies its own loading display; this class defines no behaviour
     * for it.
     */
    public abstract void setLoading(boolean pullToRefresh);

    /**
     * Default error sink used by createErrorAction. An error that arrives after the view is
     * detached or collected is dropped.
     */
    private void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 13872162)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 13872162);
            return;
        }
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    /**
     * Default data sink: passes the value through transformData and then to the view's setData.
     * Both steps are skipped when no view is attached, so transformData never runs for a detached
     * view.
     */
    private void handleData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1543757)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1543757);
            return;
        }
        if (isViewAttached()) {
            getView().setData(transformData(data));
        }
    }

    /**
     * These empty hooks, down to onCreateView, let subclasses react only to the events they need.
     * Only onDestroyView and onStop carry base behaviour, so overrides of those two should call
     * super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRestoreState(Bundle savedState) {
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {

    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns null unless a subclass builds a view here.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * Drops the view reference so late results from running requests fail isViewAttached and are
     * ignored. The requests themselves keep running until onStop.
     */
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15353321)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15353321);
            return;
        }
        clearViewRef();
    }

    /**
     * Unsubscribes every tracked request, so any result or error not yet delivered is lost. Parked
     * retry observables are left alone because they have no live subscription.
     */
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5999226)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5999226);
            return;
        }
        // unsubscribe
        clearSubscriptions();
    }

    public void onDestroy() {
    }

    /**
     * Ends a verification round that failed or was cancelled. Each parked request with a stored
     * error callback receives a new RuntimeException through it, then the prompt flag is reset and
     * both retry containers are emptied.
     */
    public void cancelRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7049435)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7049435);
            return;
        }
        for (Observable ob : retryObservables) {
            if (retryCallbacks.get(ob) != null) {
                Action1 errorAction = retryCallbacks.get(ob).second;
                if (errorAction != null) {
                    errorAction.call(new RuntimeException("mtsi cancled ! "));
                }
            }
        }
        initialized.set(false);
        retryObservables.clear();
        retryCallbacks.clear();
    }

    /**
     * Resubscribes every parked request after verification succeeds, using its stored callbacks or
     * the defaults where a stored callback is null, and tracks each new subscription. These go
     * through plain subscribe rather than subscribeWithErrorHandling, so a second failure reaches
     * the stored onError directly and is neither parked nor shown.
     */
    public void retryRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8436878)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8436878);
            return;
        }
        // Reset before resubscribing, so a later request's kind 3 error can open a fresh prompt.
        initialized.set(false);
        try {
            for (Observable ob : retryObservables) {
                if (retryCallbacks.get(ob) != null) {
                    Pair callbacks = retryCallbacks.get(ob);
                    Observable<?> observable = ob
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    Action1 dataAction = callbacks.first != null ? (Action1) callbacks.first : createDataAction();
                    Action1 errorAction = callbacks.second != null ? (Action1) callbacks.second : createErrorAction();
                    addSubscription(observable.subscribe(dataAction, errorAction));
                } else {
                    addSubscription(ob
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(createDataAction(), createErrorAction()));
                }
            }
        } catch (Exception e) {
            // An exception while subscribing ends the loop. The containers are still cleared
            // below, so any remaining parked requests are dropped without their callbacks.
            e.printStackTrace();
        }
        retryObservables.clear();
        retryCallbacks.clear();
    }


    /**
     * Clears both the referent and the field, so getView returns null afterwards. A second call
     * does nothing because the field is already null.
     */
    public void clearViewRef() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14512417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14512417);
            return;
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Wraps Observable.just; the zip helpers build their one-item source array through it.
     */
    public final <T> Observable<T> justObservable(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 845412)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 845412);
        }
        return Observable.just(item);
    }

    /**
     * Builds an untracked subscription that sends results to handleData and errors to showError,
     * with the full error handling of subscribeWithErrorHandling and retry allowed.
     * subscribeDefault is the tracked form.
     */
    public final <T> Subscription createDefaultSubscription(Observable<T> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, 4513299)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, 4513299);
        }

        return subscribeWithDefaults(observable, createDataAction(), createErrorAction());

    }

    /**
     * Unsubscribes first so the request stops even if the composite does not hold it, then removes
     * it from the composite. A null subscription does nothing.
     */
    public final void removeSubscription(Subscription subscription) {
        if (PatchProxy.isSupport(new Object[]{subscription}, this, changeQuickRedirect, 5739592)) {
            PatchProxy.accessDispatch(new Object[]{subscription}, this, changeQuickRedirect, 5739592);
            return;
        }
        if (subscription != null && subscriptions != null) {
            subscription.unsubscribe();
            subscriptions.remove(subscription);
        }
    }

    /**
     * Rewrites the passed array in place, replacing each element with its io-scheduled form, and
     * returns that same array. A null element throws NullPointerException.
     */
    public final Observable<?>[] subscribeAllOnIo(Observable<?>[] observables) {
        if (PatchProxy.isSupport(new Object[]{observables}, this, changeQuickRedirect, 12903706)) {
            return (Observable<?>[]) PatchProxy.accessDispatch(new Object[]{observables}, this, changeQuickRedirect, 12903706);
        }
        for (int i = 0; i < observables.length; i++) {
            observables[i] = observables[i].subscribeOn(Schedulers.io());
        }
        return observables;
    }

    /**
     * Copies the iterable into a list so any Iterable works, then zips the io-scheduled sources
     * with OperatorZip lifted over a one-item observable holding the array. The zip function runs
     * on an io thread, so passing the result to subscribeTo or subscribeWith moves delivery to the
     * main thread.
     */
    public <R> Observable<R> zipIterable(Iterable<? extends Observable<?>> values, FuncN<? extends R> zipFunction) {
        if (PatchProxy.isSupport(new Object[]{values, zipFunction}, this, changeQuickRedirect, 3780081)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{values, zipFunction}, this, changeQuickRedirect, 3780081);
        }
        List<Observable<?>> observables = new ArrayList<>();
        for (Observable<?> value : values) {
            observables.add(value);
        }
        return Observable.just(subscribeAllOnIo(observables.toArray(new Observable<?>[0]))).lift(new OperatorZip(zipFunction));
    }

    /**
     * Fixed-arity forms of zipIterable. Each puts its sources in a fresh array, so the caller's
     * observables are not rewritten. Example: if source1 emits a then b and source2 emits only x,
     * the combine function runs once, with (a, x).
     */
    public <T1, T2, R> Observable<R> zip2(Observable<? extends T1> source1, Observable<? extends T2> source2, Func2<? super T1, ? super T2, ? extends R> combineFunction) {
        if (PatchProxy.isSupport(new Object[]{source1, source2, combineFunction}, this, changeQuickRedirect, 3250949)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{source1, source2, combineFunction}, this, changeQuickRedirect, 3250949);
        }
        return justObservable(subscribeAllOnIo(new Observable<?>[]{source1, source2})).lift(new OperatorZip<>(combineFunction));
    }

    public <T1, T2, T3, R> Observable<R> zip3(Observable<? extends T1> source1, Observable<? extends T2> source2,
                                              Observable<? extends T3> source3,
                                              Func3<? super T1, ? super T2, ? super T3, ? extends R> combineFunction) {
        if (PatchProxy.isSupport(new Object[]{source1, source2, source3, combineFunction}, this, changeQuickRedirect, 15494506)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{source1, source2, source3, combineFunction}, this, changeQuickRedirect, 15494506);
        }
        return justObservable(subscribeAllOnIo(new Observable<?>[]{source1, source2, source3})).lift(new OperatorZip<>(combineFunction));
    }

    public <T1, T2, T3, T4, R> Observable<R> zip4(Observable<? extends T1> source1, Observable<? extends T2> source2,
                                                  Observable<? extends T3> source3, Observable<? extends T4> source4,
                                                  Func4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> combineFunction) {
        if (PatchProxy.isSupport(new Object[]{source1, source2, source3, source4, combineFunction}, this, changeQuickRedirect, 5818829)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{source1, source2, source3, source4, combineFunction}, this, changeQuickRedirect, 5818829);
        }
        return justObservable(subscribeAllOnIo(new Observable<?>[]{source1, source2, source3, source4}))
                .lift(new OperatorZip<>(combineFunction));
    }

    /**
     * Works like zip2, with six sources.
     */
    public <T1, T2, T3, T4, T5, T6, R> Observable<R> zip6(Observable<? extends T1> source1, Observable<? extends T2> source2,
                                                          Observable<? extends T3> source3, Observable<? extends T4> source4,
                                                          Observable<? extends T5> source5, Observable<? extends T6> source6,
                                                          Func6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> combineFunction) {
        if (PatchProxy.isSupport(new Object[]{source1, source2, source3, source4, source5, source6, combineFunction}, this, changeQuickRedirect, 436838)) {
            return (Observable<R>) PatchProxy.accessDispatch(new Object[]{source1, source2, source3, source4, source5, source6, combineFunction}, this, changeQuickRedirect, 436838);
        }
        return justObservable(subscribeAllOnIo(new Observable<?>[]{source1, source2, source3, source4, source5, source6}))
                .lift(new OperatorZip<>(combineFunction));
    }


    /**
     * Tracked default request: results go to the view's setData, and errors go through the wrapper
     * and then to the view's showError. onStop stops it like every other tracked request.
     */
    public final <T> void subscribeDefault(Observable<T> observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, 2183043)) {
            PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, 2183043);
            return;
        }

        addSubscription(createDefaultSubscription(observable));

    }

    /**
     * Tracked request with the caller's callbacks and full error handling. onError must not be
     * null; otherwise subscribeWithErrorHandling throws IllegalArgumentException and nothing is
     * subscribed.
     */
    public final void subscribeTo(Observable observable, Action1 onNext, Action1 onError) {
        if (PatchProxy.isSupport(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 2371586)) {
            PatchProxy.accessDispatch(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 2371586);
            return;
        }

        addSubscription(subscribeWithDefaults(observable, onNext, onError));

    }

    /**
     * Runs onStartAction synchronously on the calling thread, then subscribes via subscribeWith.
     * This path skips the error wrapper: errors are not parked for retry, and no toast, dialog or
     * log is produced. A null onErrorAction throws only after the start action has already run.
     */
    public final void subscribeWithCallbacks(Observable observable, RequestCallbacks requestCallbacks) {
        if (PatchProxy.isSupport(new Object[]{observable, requestCallbacks}, this, changeQuickRedirect, 6190425)) {
            PatchProxy.accessDispatch(new Object[]{observable, requestCallbacks}, this, changeQuickRedirect, 6190425);
            return;
        }

        Action0 doOnSubscribe = requestCallbacks.onStartAction();
        if (doOnSubscribe != null) {
            doOnSubscribe.call();
        }
        addSubscription(subscribeWith(observable, requestCallbacks.onNextAction(),
                requestCallbacks.onErrorAction(), requestCallbacks.onTerminateAction()));

    }

    /**
     * Ignores a null subscription or a null composite. Every tracked request in this class comes
     * through here.
     */
    public void addSubscription(Subscription subscription) {
        if (PatchProxy.isSupport(new Object[]{subscription}, this, changeQuickRedirect, 1499245)) {
            PatchProxy.accessDispatch(new Object[]{subscription}, this, changeQuickRedirect, 1499245);
            return;
        }
        if (subscription != null && subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Unsubscribes and forgets every tracked request without closing the composite, so new
     * requests can still be added after onStop.
     */
    public final void clearSubscriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12992498)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12992498);
            return;
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * Overriding this or createDataAction changes the defaults used by createDefaultSubscription
     * and retryRequests.
     */
    public Action1<Throwable> createErrorAction() {
        return throwable -> showError(throwable);
    }

    public Action1 createDataAction() {
        return data -> handleData(data);
    }

    /**
     * Returns null when no view was attached, after clearViewRef, or once the view has been
     * garbage collected.
     */
    public V getView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7043795)) {
            return (V) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7043795);
        }
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8695100)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8695100);
        }
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Identity by default. handleData applies it to each emitted value before setData, so an
     * override can reshape data for the view.
     */
    public Object transformData(Object data) {
        return data;
    }

    /**
     * Subscribes on io, delivers on the main thread, and runs onComplete after either onCompleted
     * or onError, using a no-op when onComplete is null. It adds no error handling of its own and
     * returns an untracked subscription.
     */
    public Subscription subscribeWith(Observable observable, Action1 onNext, Action1<Throwable> onError, Action0 onComplete) {

        if (PatchProxy.isSupport(new Object[]{observable, onNext, onError, onComplete}, this, changeQuickRedirect, 13807699)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable, onNext, onError, onComplete}, this, changeQuickRedirect, 13807699);
        }
        Observable<?> ob = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (onComplete == null)
            onComplete = Actions.empty();
        // A null onError throws here, before anything is subscribed.
        if (onError == null)
            throw new IllegalArgumentException("onError can not be null");

        return ob
                .doAfterTerminate(onComplete)
                .subscribe(onNext, onError);
    }

    /**
     * Same as subscribeWithErrorHandling with noRetry false, so kind 3 failures are parked for
     * retry.
     */
    public Subscription subscribeWithDefaults(Observable observable, Action1 onNext, Action1 onError) {
        if (PatchProxy.isSupport(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 2306636)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 2306636);
        }
        return subscribeWithErrorHandling(observable, onNext, onError, false);
    }

    /**
     * Wraps the caller's onError in a handler that checks the view first; with no view attached,
     * the error is dropped and the caller's onError is never called. Kind 3 errors are parked
     * unless noRetry is true, may start verification, and do not reach the caller. Other errors
     * may raise a toast or dialog, are logged when an activity is known, and are then passed on.
     */
    public Subscription subscribeWithErrorHandling(Observable observable, Action1 onNext, Action1 onError, boolean noRetry) {
        if (PatchProxy.isSupport(new Object[]{observable, onNext, onError, new Byte(noRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 453224)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable, onNext, onError, new Byte(noRetry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 453224);
        }
        Observable<?> ob = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Keeps the caller's action because onError is reassigned to the wrapper just below;
        // retryCallbacks stores this original, not the wrapper.
        final Action1 doOnError = onError;
        onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) {
                    FragmentActivity activity = null;
                    // kind 3: the request is kept for a retry after verification
                    if (error instanceof RetrofitException && ((RetrofitException) error).kind == 3) {
                        if (!noRetry) {
                            // The raw observable is stored before subscribeOn and observeOn, so
                            // retryRequests applies its own schedulers.
                            retryObservables.add(observable);
                            retryCallbacks.put(observable, new Pair<>(onNext, doOnError));
                        }
                        // Finds an activity from the view: the view itself, a fragment's activity,
                        // or the host field of the two custom view types. Any other view leaves it
                        // null, which skips both prompts.
                        if (isViewAttached() && getView() instanceof Activity) {
                            activity = ((FragmentActivity) getView());
                        } else if (isViewAttached() && getView() instanceof Fragment) {
                            activity = ((Fragment) getView()).getActivity();
                        } else if (getView() instanceof BaseNestedScrollView) {
                            activity = ((BaseNestedScrollView) getView()).host;
                        } else if (getView() instanceof BaseLinearLayout) {
                            activity = ((BaseLinearLayout) getView()).host;
                        }
                        try {
                            // Code 801 opens a dialog through knbModuleManager with the server
                            // message, and code 406 starts YodaConfirm with the request code. Both
                            // need an activity and are skipped while initialized is true, so a
                            // burst of parked failures shows one prompt. Any other kind 3 code is
                            // parked without a prompt.
                            if (((RetrofitException) error).serverCode == 801) {
                                if (activity != null && !initialized.get()) {
                                    initialized.set(true);
                                    knbModuleManager.showDialog(activity, ((RetrofitException) error).serverMsg);
                                }
                            } else if (((RetrofitException) error).serverCode == 406) {
                                if (activity != null && !initialized.get()) {
                                    EventTracker.writeViewWithArgs("c_moviepro_3s4wi7ae", "b_moviepro_1eog9phs_mv");//回弹页面展示
                                    initialized.set(true);
                                    String requestCode = ((RetrofitException) error).requestCode;
                                    // Success resubscribes every parked request; error and cancel
                                    // both fail them through cancelRequests.
                                    YodaResponseListener yodaResponseListener = new YodaResponseListener() {
                                        @Override
                                        public void onYodaResponse(String yodaUniqueId, String yodaResult) {
                                            EventTracker.writeClickWithArgs("c_moviepro_3s4wi7ae", "b_moviepro_t8l7czm0_mc");//验证成功，重请求点击
                                            retryRequests();
                                        }

                                        @Override
                                        public void onError(String unique_id, com.meituan.android.yoda.retrofit.Error error) {
                                            EventTracker.writeClickWithArgs("c_moviepro_3s4wi7ae", "b_moviepro_wixptmms_mc");//验证失败，取消请求点击
                                            cancelRequests();
                                        }

                                        @Override
                                        public void onCancel(String unique_id) {
                                            EventTracker.writeClickWithArgs("c_moviepro_3s4wi7ae", "b_moviepro_wixptmms_mc");//验证失败，取消请求点击
                                            cancelRequests();
                                        }
                                    };
                                    YodaConfirm yodaConfirm = YodaConfirm.getInstance(activity, yodaResponseListener);
                                    yodaConfirm.startConfirm(requestCode);
                                }
                            }
                        } catch (Exception e) {
                            // An exception from either prompt is printed and swallowed. The
                            // request stays parked, and initialized may already be true, which
                            // blocks further prompts until retryRequests or cancelRequests runs.
                            e.printStackTrace();
                        }

                        // Returning here skips logging and the caller's onError. The caller hears
                        // about the failure only later, through the exception created in
                        // cancelRequests.
                        return;
                    } else {
                        // Only Activity and Fragment views are resolved on this path, so errors
                        // for the custom host views show no toast or dialog and are not logged.
                        if (isViewAttached() && getView() instanceof Activity) {
                            activity = ((FragmentActivity) getView());
                        } else if (isViewAttached() && getView() instanceof Fragment) {
                            activity = ((Fragment) getView()).getActivity();
                        }
                        // 错误提示，可以放在页面上，也可以放在toast上
                        if (error instanceof RetrofitException
                                && ((RetrofitException) error).kind == 1) {
                            // Example: serverCode 1203 becomes "1203" and starts with "12", so the
                            // server message is toasted. 1301 opens an alert. 500, or any auth
                            // error, shows nothing.
                            String serverCode = String.valueOf(((RetrofitException) error).serverCode);

                            if (activity != null && !AuthErrorUtils.isAuthError(error)) {
                                if (serverCode.startsWith("12")) {
                                    ToastUtils.showToast(activity, ((RetrofitException) error).serverMsg);
                                } else if (serverCode.startsWith("13")) {
                                    new CustomAlertDialogBuilder(activity)
                                            .addTitle("出错了")
                                            .addMessage(((RetrofitException) error).serverMsg)
                                            .addButton("确定", new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            }).getDialog()
                                            .show();
                                }
                            }
                        }
                    }

                    // Logging needs an activity. Example: serverCode -1 logs under getLogTag() +
                    // "Error_serverCode=-1" whatever the kind; code 500 with kind 2 is not logged;
                    // code 500 with kind 1 logs under getLogTag() + "Error". Errors that are not
                    // RetrofitException log only their stack trace.
                    if (activity != null) {
                        if (error instanceof RetrofitException) {
                            String serverCode = String.valueOf(((RetrofitException) error).serverCode);
                            int kind = ((RetrofitException) error).kind;
                            String severMessage = ((RetrofitException) error).serverMsg;
                            String msg = "serverCode is>> " + serverCode + ">>kind is " + kind
                                    + ">>severMessage is " + severMessage + ">>>stack is " + MovieLogUtils.getStackTrace(error);
                            if ("-1".equals(serverCode))
                                DrarevelCodeLog.e(activity, getLogTag(), getLogTag() + "Error_serverCode=-1", msg);
                            else {
                                if (kind != 2)
                                    DrarevelCodeLog.e(activity, getLogTag(), getLogTag() + "Error", msg);
                            }
                        } else {
                            String stack = MovieLogUtils.getStackTrace(error);
                            DrarevelCodeLog.e(activity, getLogTag(), getLogTag() + "Error", stack);
                        }
                    }
                    // Reached for every error with a view attached except parked kind 3, after any
                    // toast, dialog and log.
                    doOnError.call(error);
                }
            }
        };
        // Checked only after the wrapper is built; a null caller onError throws before anything is
        // subscribed.
        if (doOnError == null)
            throw new IllegalArgumentException("onError can not be null");
        return ob.subscribe(onNext, onError);
    }

    /**
     * Used both as the log tag and as the prefix of the log category; a subclass can override it.
     */
    public String getLogTag() {
        return CodeLogScene.MoviePro.DEFAULT;
    }
}
