package com.dianping.titans.js;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.sankuai.meituan.serviceloader.ServiceRegistry;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import java.util.Map;

// Stand-in for the web container's handler registry: bridge method name -> handler class (and
// its signature key), process-wide, then the service loader's BaseJsHandler table. createJsHandler
// makes a handler for one call; publish hands the app's events to the subscribed pages.
public final class JsHandlerFactory {
    private static final Map<String, Class<? extends BaseJsHandler>> handlers = new HashMap<>();
    private static final Map<String, String> signatures = new HashMap<>();
    private static final List<PublishListener> publishListeners = new CopyOnWriteArrayList<>();

    /** A page (web or MRN container) that receives the events the app publishes. */
    public interface PublishListener {
        void onPublish(JSONObject event);
    }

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
        Class<? extends BaseJsHandler> type = handlers.get(method);
        if (type == null && method != null) {
            // else the handler the app registers with its service loader under the method's name
            String name = ServiceRegistry.findImpls(BaseJsHandler.class.getName(), method).get(method);
            try {
                type = name == null ? null : Class.forName(name, false, ServiceRegistry.getClassLoader()).asSubclass(BaseJsHandler.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                type = null;
            }
        }
        return type;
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

    public static void subscribe(PublishListener listener) {
        publishListeners.add(listener);
    }

    public static void unsubscribe(PublishListener listener) {
        publishListeners.remove(listener);
    }

    /** Sends an event ({"action": ..., "data": ...}) to every subscribed page. */
    public static void publish(JSONObject event) {
        for (PublishListener listener : publishListeners) {
            listener.onPublish(event);
        }
    }
}
