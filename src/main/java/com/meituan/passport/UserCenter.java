/*
 * Reads always go through session(), so getUser turns the session's user into a new passport User
 * on each call and nothing is cached here. Each write (loginSuccess, updateUser, logout) updates
 * the session first and only then emits a LoginEvent on loginEventSubject. Subscribers reach that
 * subject through userObservable, which ties the stream to an owner held weakly.
 */
package com.meituan.passport;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.passport.api.ICallbackBase;
import com.movie.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.User;
import com.movie.passport.MyPstUserCenter;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * The passport's user center as the older passport code and web pages see it. The session is the
 * one the app's login keeps (MyPstUserCenter); this class converts its user and publishes login
 * events to its subscribers.
 */
public class UserCenter {
    /**
     * Logout reasons put in a logout event's code: 10000 for logout(), 20000 for
     * logoutWithoutCheck, 30000 for negativeLogout.
     */
    public static final int TYPE_LOGOUT_USER = 10000;
    public static final int TYPE_LOGOUT_EXPIRED = 20000;
    public static final int TYPE_LOGOUT_NEGATIVE = 30000;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile UserCenter instance;

    public final Context context;
    /**
     * A PublishSubject replays nothing: a subscriber gets only events emitted after it subscribed,
     * not the current state.
     */
    public final PublishSubject<LoginEvent> loginEventSubject = PublishSubject.create();

    public enum LoginEventType {
        login, logout, cancel, update
    }

    public static class LoginEvent {
        public final LoginEventType type;
        public final User user;
        /**
         * Login type for login events, logout reason for logout events, 0 for update events.
         */
        public int code;

        public LoginEvent(LoginEventType type, User user) {
            this.type = type;
            this.user = user;
        }
    }

    public UserCenter(Context context) {
        // Falls back to the given context only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The session itself is the movie passport's; this is its view in this passport's terms. */
    public MyPstUserCenter session() {
        return MyPstUserCenter.getInstance(context);
    }

    /**
     * Copies five fields; the rest of the passport User keep their defaults (0 or null). Null in
     * gives null out, which is how getUser reports that the session has no user.
     */
    public static User toUser(com.movie.passport.pojo.User source) {
        if (source == null) {
            return null;
        }
        User user = new User();
        user.id = source.userId;
        user.username = source.nickName;
        user.mobile = source.mobile;
        user.avatarurl = source.avatarUrl;
        user.token = source.token;
        return user;
    }

    /**
     * No null check, so loginSuccess and updateUser need a non-null user.
     */
    public static com.movie.passport.pojo.User toSessionUser(User source) {
        com.movie.passport.pojo.User user = new com.movie.passport.pojo.User();
        user.userId = source.id;
        user.nickName = source.username;
        user.mobile = source.mobile;
        user.avatarUrl = source.avatarurl;
        user.token = source.token;
        return user;
    }

    /**
     * Only the first caller's context is used; later calls get the same instance.
     */
    public static UserCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (UserCenter.class) {
                if (instance == null) {
                    instance = new UserCenter(context);
                }
            }
        }
        return instance;
    }

    /** Login events for as long as the owner is alive; ends once the owner is gone. */
    public Observable<LoginEvent> userObservable(Object owner) {
        return Observable.create(UserCenter$$Lambda$1.lambdaFactory$(this, new WeakReference<>(owner)));
    }

    /**
     * An owner already collected at subscribe time completes the stream with no events. Otherwise
     * the subject subscription is added to the subscriber, so unsubscribing downstream also
     * detaches it from loginEventSubject.
     */
    public static void _lambda$userObservable$1(UserCenter userCenter, WeakReference weakReference, Subscriber subscriber) {
        if (weakReference.get() == null) {
            subscriber.onCompleted();
            return;
        }
        final WeakReference ownerRef = weakReference;
        // Checked per event: the first event after the owner is collected ends the stream instead
        // of being delivered, so the stream stays open until that event arrives.
        subscriber.add(userCenter.loginEventSubject.takeWhile(new Func1<LoginEvent, Boolean>() {
            @Override
            public Boolean call(LoginEvent loginEvent) {
                return ownerRef.get() != null;
            }
        }).subscribe(UserCenter$$Lambda$4.lambdaFactory$(subscriber),
                UserCenter$$Lambda$5.lambdaFactory$(subscriber), UserCenter$$Lambda$6.lambdaFactory$(subscriber)));
    }

    @SuppressWarnings("unchecked")
    public static void _lambda$null$0(Subscriber subscriber, LoginEvent loginEvent) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(loginEvent);
        }
    }

    /**
     * Synchronized only here; isLogin, getToken and getUserId each call it separately, so two of
     * them can see different users if the session changes in between.
     */
    public synchronized User getUser() {
        return toUser(session().getUser());
    }

    public boolean isLogin() {
        User current = getUser();
        // An empty token counts as logged out.
        return current != null && !TextUtils.isEmpty(current.token);
    }

    public String getToken() {
        User current = getUser();
        return current != null ? current.token : null;
    }

    public long getUserId() {
        User current = getUser();
        return current != null ? current.id : -1;
    }

    /** Stores the user who just logged in; loginType says how (300 QQ, 500 mobile operator...). */
    public void loginSuccess(User newUser, int loginType) {
        session().saveUser(toSessionUser(newUser), loginType);
        LoginEvent event = new LoginEvent(LoginEventType.login, newUser);
        event.code = loginType;
        loginEventSubject.onNext(event);
    }

    public void updateUser(User newUser) {
        session().updateUser(toSessionUser(newUser));
        loginEventSubject.onNext(new LoginEvent(LoginEventType.update, newUser));
    }

    public void logout() {
        logout(TYPE_LOGOUT_USER);
    }

    public void logout(int code) {
        // Read before the session logs out, so the event names the user who left (null if none).
        User old = getUser();
        session().logout(code);
        LoginEvent event = new LoginEvent(LoginEventType.logout, old);
        event.code = code;
        loginEventSubject.onNext(event);
    }

    /** A logout asked for by the server or a page, with its reason; done without asking the user. */
    public void logoutWithoutCheck(LogoutInfo logoutInfo, ICallbackBase<LogoutResult> callback) {
        // Logs out first, then reports canLogout true to the callback if one is given; onFailed is
        // not called here.
        logout(TYPE_LOGOUT_EXPIRED);
        if (callback != null) {
            LogoutResult result = new LogoutResult();
            result.canLogout = true;
            callback.onSuccess(result);
        }
    }

    /** A logout the user chose in a dialog (for example the account-locked one). */
    public void negativeLogout(LogoutInfo logoutInfo, ICallbackBase<LogoutResult> callback) {
        logout(TYPE_LOGOUT_NEGATIVE);
        if (callback != null) {
            LogoutResult result = new LogoutResult();
            result.canLogout = true;
            callback.onSuccess(result);
        }
    }
}
