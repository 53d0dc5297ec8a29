/*
 * Single-method function mapping a T to an R, here used for errors.
 */
package com.drarevel.android.service.net;

public interface ResultMapper<T, R> {
    R call(T t);
}
