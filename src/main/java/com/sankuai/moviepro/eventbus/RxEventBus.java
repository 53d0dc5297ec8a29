/*
 * Routes posted objects to subscriber methods by event type through one shared RxJava subject.
 * register scans a subscriber's own declared methods for single-parameter onEvent* methods. It
 * wraps each one in an Action1, subscribes it to the subject filtered by that parameter type, and
 * stores the resulting subscriptions under the subscriber; unregister clears them. post pushes an
 * object into the subject, so it reaches every handler whose parameter type it is an instance of.
 * The sticky variants also emit an event stored under the exact class in stickyEvents.
 */
package com.sankuai.moviepro.eventbus;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class RxEventBus {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built bus to other
     * threads.
     */
    public static volatile RxEventBus instance;

    /**
     * Serialized so onNext calls from several threads are delivered one at a time; the
     * PublishSubject underneath gives subscribers only events posted after they subscribed.
     */
    public Subject<Object, Object> subject;
    /**
     * Keyed by exact class, so observeEventWithSticky finds a stored event only for the class it
     * is asked for, not for a supertype.
     */
    public Map<Class<?>, Object> stickyEvents;

    /**
     * A key present here is what isRegistered means; lookups use the subscriber's equals and
     * hashCode.
     */
    public Map<Object, CompositeSubscription> subscriptions;

    public RxEventBus() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // fields are not set here; every method here starts with this check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13595)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13595);
            return;
        }
        subject = new SerializedSubject<>(PublishSubject.create());
        stickyEvents = new ConcurrentHashMap<>();
        subscriptions = new ArrayMap<>();
    }

    public static RxEventBus getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13343603)) {
            return (RxEventBus) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13343603);
        }
        if (null == instance) {
            synchronized (RxEventBus.class) {
                // The second null check inside the lock keeps two threads that both saw null from
                // building two buses.
                if (null == instance) {
                    instance = new RxEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Builds one (parameter type, handler) pair per matching method of the object, which register
     * passes in as the subscriber. Returns null only when the class declares no methods; otherwise
     * the list may be empty.
     */
    @Nullable
    public final List<Pair<Class, Action1>> findEventHandlers(final Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 3103800)) {
            return (List<Pair<Class, Action1>>) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 3103800);
        }
        // getDeclaredMethods covers the class's own methods of any visibility but not inherited
        // ones, so handlers defined in a superclass are not found.
        Method[] methods = event.getClass().getDeclaredMethods();
        if (methods.length <= 0) {
            return null;
        }
        List<Pair<Class, Action1>> handlers = new ArrayList<>();
        for (int i = 0; i < methods.length; i++) {
            final Method method = methods[i];
            Class[] parameterTypes = method.getParameterTypes();
            // Example: onEventCount(CountEvent e) and onEventText(TextEvent e) give two pairs,
            // while onEventPair(String a, String b) is skipped for having two parameters.
            if (parameterTypes != null
                    && parameterTypes.length == 1
                    && method.getName().startsWith("onEvent")) {
                Action1 action = new Action1() {
                    @Override
                    public void call(Object o) {
                        method.setAccessible(true);
                        try {
                            // Any exception, including one thrown by the handler, is printed and
                            // swallowed, so the subscription is not ended by an error and later
                            // events still arrive.
                            method.invoke(event, o);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The parameter type becomes the observeEvent filter, so a handler taking Object
                // would receive every posted event.
                handlers.add(new Pair<Class, Action1>(parameterTypes[0], action));
            }
        }
        return handlers;
    }

    //----------------------------------------------- Register ---------------------------------

    /**
     * Register a subscriber to RxEventBus. The subscriber's event handlers must be abided by
     * <ol>
     *     <li>A handler must be a method declared by the subscriber's class with a single parameter</li>
     *     <li>A handler's method name must be start with prefix `onEvent`</li>
     *     <li>A handler must only response one type of event.</li>
     * </ol>
     * @param subscriber the subscriber which will be registered.
     */
    public void register(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, 11332560)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, 11332560);
            return;
        }
        // Skipping an already registered subscriber prevents a second set of subscriptions that
        // would call each handler twice per event.
        if (isRegistered(subscriber)) {
            return;
        }
        List<Pair<Class, Action1>> handlers = findEventHandlers(subscriber);
        // A null list stores nothing, so isRegistered stays false; an empty list still stores an
        // empty CompositeSubscription and counts as registered.
        if (handlers != null) {
            CompositeSubscription subscription = new CompositeSubscription();
            // 逐一注册
            for (Pair<Class, Action1> pair : handlers) {
                // Handlers are live from this subscribe on, before the map entry below is written.
                subscription.add(observeEvent(pair.first).subscribe(pair.second));
            }
            subscriptions.put(subscriber, subscription);
        }
    }

    public void registerSticky(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, 337196)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, 337196);
            return;
        }
        if (isRegistered(subscriber)) {
            return;
        }
        // Same flow as register, but through observeEventWithSticky, so a handler whose parameter
        // class has a stored event receives it during this loop.
        List<Pair<Class, Action1>> handlers = findEventHandlers(subscriber);
        if (handlers != null) {
            CompositeSubscription subscription = new CompositeSubscription();
            for (Pair<Class, Action1> pair : handlers) {
                subscription.add(observeEventWithSticky(pair.first).subscribe(pair.second));
            }
            subscriptions.put(subscriber, subscription);
        }
    }


    //----------------------------------------------- Unregister ---------------------------------

    public void unregister(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, 15323601)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, 15323601);
            return;
        }
        CompositeSubscription subscription = subscriptions.get(subscriber);
        if (subscription != null) {
            // clear unsubscribes every handler, and removing the entry lets the same subscriber
            // register again; an unknown subscriber is a no-op.
            subscription.clear();
            subscriptions.remove(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, 13670231)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, 13670231);
        }
        return subscriptions.containsKey(subscriber);
    }


    //----------------------------------------------- Post ---------------------------------

    public void post(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, 9917042)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, 9917042);
            return;
        }
        // Delivery is synchronous on the calling thread: matching handlers run before post
        // returns.
        subject.onNext(object);
    }

    //----------------------------------------------- Observe one kind of event ------------------------------------
    public <T> Observable<T> observeEvent(Class<T> eventType) {
        if (PatchProxy.isSupport(new Object[]{eventType}, this, changeQuickRedirect, 1533781)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{eventType}, this, changeQuickRedirect, 1533781);
        }
        // ofType filters by instanceof and casts, so a handler for a supertype also receives
        // subclass events.
        return subject.ofType(eventType);
    }

    // Live events of the type, merged with the stored sticky event of that type if there is one.
    public <T> Observable<T> observeEventWithSticky(final Class<T> eventType) {
        if (PatchProxy.isSupport(new Object[]{eventType}, this, changeQuickRedirect, 5324923)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{eventType}, this, changeQuickRedirect, 5324923);
        }
        synchronized (stickyEvents) {
            final Observable<T> observable = subject.ofType(eventType);
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                // The stored event is emitted once to each subscriber at subscribe time, then live
                // events follow; the one-shot source never completes, so neither does the merge.
                return Observable.merge(observable, Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(Subscriber<? super T> subscriber) {
                        // Emits the event captured when this stream was built.
                        subscriber.onNext(eventType.cast(event));
                    }
                }));
            } else {
                return observable;
            }
        }
    }
}
