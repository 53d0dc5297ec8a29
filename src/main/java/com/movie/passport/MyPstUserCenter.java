/*
 * Holds the signed-in user for the whole process: one instance, built from the application
 * context, loads the user from UserPersistence on first read and keeps it in memory. saveUser,
 * updateUser and logout each write persistence and then the cached field. saveUser,
 * notifyLoginCancel and logout also push a UserEvent to subscribers of userEventObservable.
 */
package com.movie.passport;

import android.content.Context;
import android.util.Pair;

import com.movie.passport.pojo.User;
import com.movie.passport.utils.PassportLog;
import com.movie.passport.utils.UserPersistence;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The movie passport's user center: the signed-in user, kept in memory and in UserPersistence,
 * and the stream of login, logout, cancel and update events.
 */
public class MyPstUserCenter {
    /**
     * Created by double-checked locking in getInstance. Volatile makes a fully built instance
     * visible to other threads.
     */
    public static volatile MyPstUserCenter instance;

    public final Context context;
    /**
     * A PublishSubject: a subscriber only receives events pushed after it subscribes, on the
     * thread that pushes them.
     */
    public final PublishSubject<UserEvent> userEventSubject = PublishSubject.create();
    public volatile User user;
    /**
     * Once true, getUser stops reading persistence, even when user is null after logout.
     */
    public boolean loaded;

    public enum UserEventType {
        login, logout, cancel, update
    }

    public static class UserEvent {
        public final UserEventType type;
        public final User user;
        /**
         * Set to the login type on a login event and to the reason on a logout event. Other events
         * leave it 0.
         */
        public int code;

        public UserEvent(UserEventType type, User user) {
            this.type = type;
            this.user = user;
        }
    }

    public MyPstUserCenter(Context context) {
        // Keeps the application context when there is one, so the process-wide instance does not
        // hold a screen alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the context of the first call is used; later callers get the same instance whatever
     * context they pass.
     */
    public static MyPstUserCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (MyPstUserCenter.class) {
                if (instance == null) {
                    instance = new MyPstUserCenter(context);
                }
            }
        }
        return instance;
    }

    public Observable<UserEvent> userEventObservable() {
        return userEventSubject.asObservable();
    }

    /** The stored user, read from persistence on first use. */
    public synchronized User getUser() {
        if (!loaded) {
            // Only the User of the stored pair is kept; the Integer beside it is ignored.
            Pair<User, Integer> persisted = UserPersistence.getPersistedUser(context);
            user = persisted != null ? persisted.first : null;
            loaded = true;
        }
        return user;
    }

    public boolean isLogin() {
        User current = getUser();
        // A user without a token, or with an empty one, does not count as logged in.
        return current != null && current.token != null && !current.token.isEmpty();
    }

    public String getToken() {
        User current = getUser();
        return current != null ? current.token : null;
    }

    public long getUserId() {
        User current = getUser();
        // -1 when no user is stored.
        return current != null ? current.userId : -1;
    }

    /** Stores a freshly logged-in user with how it logged in, and announces the login. */
    public void saveUser(User newUser, int loginType) {
        // Persistence is written before the cached field, and the event is pushed outside the
        // lock, so subscribers run without holding this monitor.
        UserPersistence.saveUserWithLoginType(context, newUser, loginType);
        synchronized (this) {
            user = newUser;
            loaded = true;
        }
        UserEvent event = new UserEvent(UserEventType.login, newUser);
        event.code = loginType;
        userEventSubject.onNext(event);
    }

    public void onLoginSuccess(User newUser, int loginType) {
        saveUser(newUser, loginType);
    }

    /** Replaces the stored user's data without a new login. */
    public void updateUser(User newUser) {
        UserPersistence.saveUser(context, newUser);
        synchronized (this) {
            user = newUser;
            loaded = true;
        }
        notifyUserUpdated();
    }

    public void notifyUserUpdated() {
        // Only logs; no UserEvent is pushed from here.
        PassportLog.log("MyPstUserCenter.notifyUserUpdated", "user updated", "");
    }

    public void notifyLoginCancel() {
        userEventSubject.onNext(new UserEvent(UserEventType.cancel, null));
    }

    /** Drops the session; code tells why (10000 by the user, 20000 when the token expired). */
    public void logout(int code) {
        User old;
        synchronized (this) {
            // The old user is captured under the lock so the logout event can still carry it after
            // the field is cleared.
            old = user;
            user = null;
            loaded = true;
        }
        UserPersistence.clearPersistence(context);
        PassportLog.log("MyPstUserCenter.logout", "code: ", String.valueOf(code));
        UserEvent event = new UserEvent(UserEventType.logout, old);
        event.code = code;
        userEventSubject.onNext(event);
    }
}
