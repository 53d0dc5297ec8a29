// Stand-in for React Native (not run here): the load events an image view sends to JS.
package com.facebook.react.views.image;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * The event name follows the type code, and dispatch sends only a top-level uri, or null, where
 * React Native nests source size and error text.
 */
public class ImageLoadEvent extends Event<ImageLoadEvent> {
    public static final int ON_ERROR = 1;
    public static final int ON_LOAD = 2;
    public static final int ON_LOAD_END = 3;
    public static final int ON_LOAD_START = 4;

    private final int eventType;
    private final String sourceUri;

    public ImageLoadEvent(int viewId, int eventType, String sourceUri) {
        this.eventType = eventType;
        this.sourceUri = sourceUri;
        init(viewId);
    }

    public static String eventNameForType(int eventType) {
        switch (eventType) {
            case ON_ERROR:
                return "topError";
            case ON_LOAD:
                return "topLoad";
            case ON_LOAD_END:
                return "topLoadEnd";
            case ON_LOAD_START:
                return "topLoadStart";
            default:
                throw new IllegalStateException("Invalid image event: " + eventType);
        }
    }

    @Override
    public String getEventName() {
        return eventNameForType(eventType);
    }

    @Override
    public void dispatch(RCTEventEmitter emitter) {
        WritableMap map = null;
        if (sourceUri != null) {
            map = Arguments.createMap();
            map.putString("uri", sourceUri);
        }
        emitter.receiveEvent(getViewTag(), getEventName(), map);
    }
}
