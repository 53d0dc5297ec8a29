// Stand-in for React Native (not run here): the bridge types the app's native modules and views are written against.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {
}
