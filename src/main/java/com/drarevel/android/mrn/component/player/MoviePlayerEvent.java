/*
 * React Native event that carries a MoviePlayerEventType and an optional parameter map for one
 * player view. create sets the target view tag, and dispatch emits the params under the type's
 * event name, which matches the registration name the view manager exports.
 */
package com.drarevel.android.mrn.component.player;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class MoviePlayerEvent extends Event<MoviePlayerEvent> {
    public MoviePlayerEventType eventType;
    public WritableMap params;

    public MoviePlayerEvent(MoviePlayerEventType eventType, WritableMap params) {
        this.eventType = eventType;
        this.params = params;
    }

    public static MoviePlayerEvent create(int viewTag, MoviePlayerEventType eventType, @Nullable WritableMap params) {
        MoviePlayerEvent event = new MoviePlayerEvent(eventType, params);
        // Without init the event has no view tag, so it could not be routed to the view that
        // raised it.
        event.init(viewTag);
        return event;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), params);
    }

    @Override
    public String getEventName() {
        return eventType.getEventName();
    }
}
