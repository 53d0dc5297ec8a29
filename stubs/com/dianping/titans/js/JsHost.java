package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;
import com.dianping.titans.js.jshandler.CaptureJsHandler;

// Stand-in for the web container's JS host (the page a bridge call came from): its activity and
// context, and a way to run script in the page.
public interface JsHost {
    Activity getActivity();

    Context getContext();

    void loadJs(String script);

    /** Captures what the page shows ("webview": the whole web view) and passes the bitmap on. */
    default void getCapture(String target, CaptureJsHandler.BitmapCallbackListener listener) {
        Activity activity = getActivity();
        CaptureJsHandler.capture(activity == null ? null : activity.getWindow().getDecorView(), listener);
    }

    /** Obfuscated name some callers use for getActivity(). */
    default Activity h() {
        return getActivity();
    }
}
