package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the web container's handler registry: bridge method name -> handler class (and
// its signature key), process-wide. createJsHandler makes a handler for one call.
public final class JsHandlerFactory {
    private static final Map<String, Class<? extends BaseJsHandler>> handlers = new HashMap<>();
    private static final Map<String, String> signatures = new HashMap<>();

    private JsHandlerFactory() {
    }

    public static synchronized void registerJsHandler(String method, Class<? extends BaseJsHandler> handler) {
        handlers.put(method, handler);
    }

    public static synchronized void registerJsHandler(String method, String signature, Class<? extends BaseJsHandler> handler) {
        handlers.put(method, handler);
        signatures.put(method, signature);
    }

    public static synchronized Class<? extends BaseJsHandler> getJsHandler(String method) {
        return handlers.get(method);
    }

    public static synchronized String getSignature(String method) {
        return signatures.get(method);
    }

    /** A handler for this call, bound to its page; null for a method nobody registered. */
    public static BaseJsHandler createJsHandler(JsHost host, JsBean bean) {
        Class<? extends BaseJsHandler> type = getJsHandler(bean.method);
        if (type == null) {
            return null;
        }
        try {
            BaseJsHandler handler = type.getDeclaredConstructor().newInstance();
            handler.setJsHost(host);
            handler.setJsBean(bean);
            return handler;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
