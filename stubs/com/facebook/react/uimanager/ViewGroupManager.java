// Stand-in for React Native (not run here): the bridge types the app's native modules and views are written against.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child operations go straight to the Android ViewGroup, and the shadow-node type is Object, where
 * React Native uses LayoutShadowNode.
 */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, Object> {
    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }

    public int getChildCount(T parent) {
        return parent.getChildCount();
    }

    public View getChildAt(T parent, int index) {
        return parent.getChildAt(index);
    }

    public void removeViewAt(T parent, int index) {
        parent.removeViewAt(index);
    }

    public void addViews(T parent, java.util.List<View> children) {
        for (int i = 0; i < children.size(); i++) {
            addView(parent, children.get(i), i);
        }
    }

    public void removeView(T parent, View view) {
        parent.removeView(view);
    }

    public void removeAllViews(T parent) {
        for (int i = getChildCount(parent) - 1; i >= 0; i--) {
            removeViewAt(parent, i);
        }
    }
}
