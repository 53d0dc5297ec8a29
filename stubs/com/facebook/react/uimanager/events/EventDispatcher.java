// Stand-in for React Native (not run here): the bridge types the app's native modules and views are written against.
package com.facebook.react.uimanager.events;

/** Events go nowhere: no JS side runs. */
public class EventDispatcher {
    public void dispatchEvent(Event event) {
    }
}
