/*
 * Each default method forwards to one of the five abstract calls with its arguments unchanged. The
 * click forms without data pass null as the map, the exposure and view forms call viewWithArgs
 * with no extra arguments, and the page forms go to pageView or pageDisappear.
 */
package com.movie.passport.plugins;

import java.util.HashMap;
import java.util.Map;

/**
 * The host app's statistics for the passport screens. The host implements the five base calls;
 * the screens' other call names forward to them.
 */
public interface PassportTracker {
    void pageView(Object page, String pageName, Map<String, Object> data);

    void pageDisappear(Object page, String pageName, Map<String, Object> data);

    void click(String category, String name, Map<String, Object> data);

    void clickWithArgs(String category, String name, Object... args);

    void viewWithArgs(String category, String name, Object... args);

    default void trackClick(String cid, String bid) {
        click(cid, bid, null);
    }

    default void trackClickWithParams(String cid, String bid, Map<String, Object> data) {
        click(cid, bid, data);
    }

    default void logClick(String cid, String bid) {
        click(cid, bid, null);
    }

    default void trackExposure(String cid, String bid) {
        // With no varargs given, viewWithArgs receives an empty array, not null.
        viewWithArgs(cid, bid);
    }

    default void logView(String cid, String bid) {
        viewWithArgs(cid, bid);
    }

    default void trackPageView(Object page, String cid, Map<String, Object> data) {
        pageView(page, cid, data);
    }

    default void trackPage(Object page, String cid, Map<String, Object> data) {
        pageView(page, cid, data);
    }

    default void onPageView(Object page, String cid, Map<String, Object> data) {
        pageView(page, cid, data);
    }

    default void onPageDisappear(Object page, String cid, Map<String, Object> data) {
        pageDisappear(page, cid, data);
    }

    /** A click carrying one named value. */
    default void report(String cid, String bid, String key, Object value) {
        // A new map is made for each call, and HashMap accepts a null key or value, so both reach
        // click as given.
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        click(cid, bid, data);
    }
}
