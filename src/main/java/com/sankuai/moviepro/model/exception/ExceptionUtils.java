/*
 * Static predicates that sort a Throwable into JSON-parse, server or request failure categories,
 * each checking the throwable itself and at most its direct cause, never deeper links of the
 * chain. The categories can overlap: a JsonSyntaxException is a JsonParseException and is also
 * matched by isRequestException, so a chain of these checks gives a result that depends on the
 * order they run in.
 */
package com.sankuai.moviepro.model.exception;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.exception.RetrofitFlowException;
import com.sankuai.moviepro.model.ParseNodePathHelper;
import com.sankuai.moviepro.model.restapi.RetrofitException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class ExceptionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isJsonParseException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, 324606)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, 324606)).booleanValue();
        }
        if (e instanceof JsonParseException) {
            return true;
        }
        // Only the immediate cause is inspected, so a JsonParseException wrapped twice yields
        // false; a null argument throws NullPointerException here.
        if (e.getCause() == null || !(e.getCause() instanceof JsonParseException)) {
            return false;
        }
        return true;
    }

    public static boolean isServerException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, 3111898)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, 3111898)).booleanValue();
        }
        if (e instanceof ServerException) {
            return true;
        }
        if (e instanceof ParseNodePathHelper.IllegalParseNodePathException) {
            return true;
        }
        if (e.getCause() != null && (e.getCause() instanceof ServerException || e.getCause() instanceof ParseNodePathHelper.IllegalParseNodePathException)) {
            return true;
        }
        // RetrofitException counts only when its kind equals 1, and unlike the types above it is
        // not looked for in the cause.
        if ((e instanceof RetrofitException) && ((RetrofitException) e).kind == 1) {
            return true;
        }
        return false;
    }

    public static boolean isRequestException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, 12292076)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, 12292076)).booleanValue();
        }
        // Only e itself is tested, never its cause; UnknownHostException, ConnectException,
        // SocketTimeoutException, MalformedJsonException and ConnectTimeoutException are all
        // IOException subclasses, so they already match the first test.
        return (e instanceof IOException) || (e instanceof RetrofitFlowException) || (e instanceof MalformedJsonException) || (e instanceof JsonSyntaxException) || (e instanceof UnknownHostException) || (e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof ConnectTimeoutException);
    }
}
