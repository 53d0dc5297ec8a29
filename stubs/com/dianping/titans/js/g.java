// Stand-in for the maker's older KNB web container: its bridge registry, the same calls as JsHandlerFactory.
package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;

import org.json.JSONObject;

public final class g {
    private g() {
    }

    public static void a(String method, Class<? extends BaseJsHandler> handler) {
        JsHandlerFactory.registerJsHandler(method, handler);
    }

    public static void a(String method, String signature, Class<? extends BaseJsHandler> handler) {
        JsHandlerFactory.registerJsHandler(method, signature, handler);
    }

    /** Sends an event to the pages that subscribed. */
    public static void a(JSONObject event) {
        JsHandlerFactory.publish(event);
    }
}
