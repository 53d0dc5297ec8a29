/*
 * Turns a request failure into a description string and passes it, with the URL and parameters, to
 * the String overload.
 */
package com.sankuai.moviepro.model.restapi.api;

public class RequestErrorReport {
    public static void doExceptionReport(Throwable e, String urlString, String param) {
        String des = null;
        // A null message leaves des null.
        if (e.getMessage() != null) {
            des = "msg is: " + e.getMessage();
        }
        doExceptionReport(des, urlString, param);
    }

    public static void doExceptionReport(String des, String urlString, String param) {
        // No-op.
    }
}
