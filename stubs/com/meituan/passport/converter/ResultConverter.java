// Stand-in for the passport SDK's result converter: receives the result of a finished sign-in request.
package com.meituan.passport.converter;

public interface ResultConverter<T> {
    void onSuccess(T object);
}
