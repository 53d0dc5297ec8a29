// Stand-in for React Native (not run here): the bridge types the app's native modules and views are written against.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable e);

    void reject(String code, String message, Throwable e);

    void reject(Throwable reason);
}
