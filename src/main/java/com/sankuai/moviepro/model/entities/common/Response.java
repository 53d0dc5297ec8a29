/*
 * Generic reply envelope holding data of type T, a success flag, and an Error with a numeric code
 * and a message.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

public class Response<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T data;
    public boolean success;
    public Error error;

    public static class Error {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }
}
