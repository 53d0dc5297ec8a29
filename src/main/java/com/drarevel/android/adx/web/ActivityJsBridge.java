/*
 * Exposes a close() method to page JavaScript that finishes the activity given at construction,
 * doing nothing if that activity is null.
 */
package com.drarevel.android.adx.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class ActivityJsBridge {
    public Activity activity;

    public ActivityJsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }
}
