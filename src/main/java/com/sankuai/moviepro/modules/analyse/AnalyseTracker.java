/*
 * Turns the many short-hand statistics calls into events written by EventTracker. Each public
 * method passes its fixed event type to one of three routes: write for a bid alone or a ready
 * label map, write3 for three-argument calls, and writeArgs for varargs. write3 and writeArgs only
 * decide which argument is the cid, the bid and the labels, then call write. The families differ
 * only in name and in that type: trackView, logView, moduleView, reportView and trackPageView send
 * "view", and the other families send "click". The class holds no state.
 */
package com.sankuai.moviepro.modules.analyse;

import java.util.HashMap;
import java.util.Map;

/**
 * Short-hand statistics calls used across the app. Each goes to EventTracker as a click, or as a
 * view for the *View names. The argument shapes the callers use:
 * (bid); (bid, key, value); (cid, bid, key1, value1, ...); (cid, bid, labelMap);
 * (bid, "click"|"view", labelMap), where the second argument names the event type.
 * A missing cid is sent empty.
 */
public class AnalyseTracker {

    /**
     * Protected so that the short-hand classes named for their callers can extend it and inherit
     * the static methods. Every member is static, so an instance would carry nothing.
     */
    protected AnalyseTracker() {
    }

    /**
     * The single exit for every call: it fills an event from EventTracker.obtainMge and hands it
     * to writeEvent. A null cid becomes an empty string, so the event always carries one.
     * updateTag is set false on every event, so these labels never update the "moviepro" tags. The
     * labels map goes into the event by reference and is not copied here.
     */
    static void write(String type, String cid, String bid, Map<String, Object> labels) {
        EventTracker.writeEvent(EventTracker.obtainMge()
                .setEventType(type)
                .setCid(cid == null ? "" : cid)
                .setBid(bid)
                .setUpdateTag(false)
                .setLabels(labels));
    }

    /**
     * Resolves the three-argument shape. If c is a Map and b is "click" or "view", b replaces the
     * method's own type and a is the bid with an empty cid, so trackView("p", "click", m) sends a
     * click. If c is a Map and b is anything else, a is the cid and b the bid. Otherwise a is the
     * bid and the single label b maps to c: track("demand_list", "chosen_position", "Director")
     * writes a click with bid "demand_list" and labels {chosen_position=Director}.
     */
    @SuppressWarnings("unchecked")
    static void write3(String type, String a, String b, Object c) {
        if (c instanceof Map) {
            // Only the exact lowercase words count as a type. "Click" or a null b falls through to
            // the cid/bid reading.
            if ("click".equals(b) || "view".equals(b)) {
                write(b, "", a, (Map<String, Object>) c);
            } else {
                write(type, a, b, (Map<String, Object>) c);
            }
            return;
        }
        // A fresh map is made for each call, because a non-Map c, including null, becomes the
        // value of the one label b. A null b gives a null key, which HashMap accepts.
        Map<String, Object> labels = new HashMap<>();
        labels.put(b, c);
        write(type, "", a, labels);
    }

    /**
     * A single Map argument is taken whole as the labels; this is how a (bid, labelMap) call
     * arrives. Any other args, including none, go to ParamMapUtils.buildParams as the key, value
     * list of the class-level shapes. A null array is passed on as an empty one, so buildParams
     * never receives null from here.
     */
    @SuppressWarnings("unchecked")
    static void writeArgs(String type, String cid, String bid, Object[] args) {
        if (args != null && args.length == 1 && args[0] instanceof Map) {
            write(type, cid, bid, (Map<String, Object>) args[0]);
            return;
        }
        write(type, cid, bid, ParamMapUtils.buildParams(args == null ? new Object[0] : args));
    }

    /** A page view reported by page id and cid, outside the automatic page events. */
    public static void trackPageView(String pageId, String cid, Map<String, Object> labels) {
        // pageId goes in as the bid. A null label map is replaced by an empty one, and a given map
        // is passed on uncopied.
        write("view", cid, pageId, labels == null ? new HashMap<String, Object>() : labels);
    }

    public static void setPageName(String pageName) {
    }

    /**
     * A new empty map is made for every bid-only event, so no two events share a label map. The
     * same holds for each (bid) method below.
     */
    public static void track(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    /**
     * Three-argument calls land here when the third argument's static type is not Map, for example
     * a String or a boxed number. write3 still checks the runtime type, so a map typed as Object
     * is treated as labels.
     */
    public static void track(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    /**
     * Chosen over the Object overload when the third argument is typed as Map. It takes the same
     * write3 route, so which of the two overloads is picked never changes what is sent.
     */
    public static void track(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    /**
     * Takes calls of four or more arguments whose first two are Strings. It also takes any
     * two-String call such as track("p", "b"): Java prefers this overload to (bid, Object...) as
     * the more specific one, so the first String becomes the cid.
     */
    public static void track(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    /**
     * Reached only when the second argument is not a String, such as (bid, labelMap) or (bid, 5).
     * The args go to writeArgs with an empty cid.
     */
    public static void track(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    /**
     * trackClick and the other click families below repeat these five overloads with identical
     * bodies. Only the name differs, so one can replace another without changing the event.
     */
    public static void trackClick(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackClick(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackClick(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackClick(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackClick(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void trackEvent(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackEvent(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackEvent(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackEvent(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackEvent(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void trackPageClick(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackPageClick(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackPageClick(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackPageClick(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackPageClick(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    /**
     * The view families keep the same routes with "view" as the type. Even so, write3 still lets a
     * Map call whose second argument is "click" send a click.
     */
    public static void trackView(String bid) {
        write("view", "", bid, new HashMap<String, Object>());
    }

    public static void trackView(String a, String b, Object c) {
        write3("view", a, b, c);
    }

    public static void trackView(String a, String b, Map<String, Object> c) {
        write3("view", a, b, c);
    }

    public static void trackView(String cid, String bid, Object... args) {
        writeArgs("view", cid, bid, args);
    }

    public static void trackView(String bid, Object... args) {
        writeArgs("view", "", bid, args);
    }

    /**
     * trackWithParam adds no labels of its own. Its overloads resolve and send exactly as track's
     * do.
     */
    public static void trackWithParam(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackWithParam(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackWithParam(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackWithParam(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackWithParam(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void trackWithValue(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackWithValue(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackWithValue(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackWithValue(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackWithValue(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void trackClickWithParam(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void trackClickWithParam(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void trackClickWithParam(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void trackClickWithParam(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void trackClickWithParam(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logClick(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logClick(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logClick(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logClick(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logClick(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logClickWithParam(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logClickWithParam(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logClickWithParam(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logClickWithParam(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logClickWithParam(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logClickWithParams(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logClickWithParams(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logClickWithParams(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logClickWithParams(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logClickWithParams(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logClickWithValue(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logClickWithValue(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logClickWithValue(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logClickWithValue(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logClickWithValue(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logEvent(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logEvent(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logEvent(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logEvent(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logEvent(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void logEventWithParams(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void logEventWithParams(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void logEventWithParams(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void logEventWithParams(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void logEventWithParams(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    /**
     * Same view routing as trackView. A two-String call again resolves to (cid, bid, Object...)
     * and sends the second String as the bid.
     */
    public static void logView(String bid) {
        write("view", "", bid, new HashMap<String, Object>());
    }

    public static void logView(String a, String b, Object c) {
        write3("view", a, b, c);
    }

    public static void logView(String a, String b, Map<String, Object> c) {
        write3("view", a, b, c);
    }

    public static void logView(String cid, String bid, Object... args) {
        writeArgs("view", cid, bid, args);
    }

    public static void logView(String bid, Object... args) {
        writeArgs("view", "", bid, args);
    }

    public static void sendClickEvent(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void sendClickEvent(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void sendClickEvent(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void sendClickEvent(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void sendClickEvent(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void moduleClick(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void moduleClick(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void moduleClick(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void moduleClick(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void moduleClick(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void moduleClickWithParams(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void moduleClickWithParams(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void moduleClickWithParams(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void moduleClickWithParams(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void moduleClickWithParams(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    /**
     * As with every view family, a bid alone sends a view with an empty cid and an empty label
     * map.
     */
    public static void moduleView(String bid) {
        write("view", "", bid, new HashMap<String, Object>());
    }

    public static void moduleView(String a, String b, Object c) {
        write3("view", a, b, c);
    }

    public static void moduleView(String a, String b, Map<String, Object> c) {
        write3("view", a, b, c);
    }

    public static void moduleView(String cid, String bid, Object... args) {
        writeArgs("view", cid, bid, args);
    }

    public static void moduleView(String bid, Object... args) {
        writeArgs("view", "", bid, args);
    }

    public static void report(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void report(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void report(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void report(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void report(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    public static void reportClick(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void reportClick(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void reportClick(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void reportClick(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void reportClick(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }

    /**
     * A (bid, key, value) call here writes a view with one label. For example, reportView("page",
     * "tab", 2) gives bid "page" and labels {tab=2}.
     */
    public static void reportView(String bid) {
        write("view", "", bid, new HashMap<String, Object>());
    }

    public static void reportView(String a, String b, Object c) {
        write3("view", a, b, c);
    }

    public static void reportView(String a, String b, Map<String, Object> c) {
        write3("view", a, b, c);
    }

    public static void reportView(String cid, String bid, Object... args) {
        writeArgs("view", cid, bid, args);
    }

    public static void reportView(String bid, Object... args) {
        writeArgs("view", "", bid, args);
    }

    /**
     * Like every click family, a bid-only call here sends an empty label map, and only the varargs
     * forms pass through writeArgs.
     */
    public static void writeClickWithArgs(String bid) {
        write("click", "", bid, new HashMap<String, Object>());
    }

    public static void writeClickWithArgs(String a, String b, Object c) {
        write3("click", a, b, c);
    }

    public static void writeClickWithArgs(String a, String b, Map<String, Object> c) {
        write3("click", a, b, c);
    }

    public static void writeClickWithArgs(String cid, String bid, Object... args) {
        writeArgs("click", cid, bid, args);
    }

    public static void writeClickWithArgs(String bid, Object... args) {
        writeArgs("click", "", bid, args);
    }
}
