package com.sankuai.moviepro.utils;

/** Logs an exception that was caught and handled. */
public class ExceptionUtils {

    public static void log(Throwable throwable) {
        ErrorReporter.report(throwable);
    }
}
