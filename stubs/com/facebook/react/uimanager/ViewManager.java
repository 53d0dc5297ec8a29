// Stand-in for React Native (not run here): the bridge types the app's native modules and views are written against.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

/**
 * A view comes from createViewInstance, then addEventEmitters; no prop setters or shadow nodes
 * exist here, unlike React Native's ViewManager.
 */
public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        addEventEmitters(reactContext, view);
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    protected void onAfterUpdateTransaction(T view) {
    }

    public void onDropViewInstance(T view) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedViewConstants() {
        return null;
    }
}
