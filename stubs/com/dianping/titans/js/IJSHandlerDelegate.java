package com.dianping.titans.js;

import android.content.Context;
import android.content.Intent;

// Stand-in for the web container's typed bridge callback: a handler that answers a page with a
// result of type T, and hands activity results back to whoever started an activity for it.
public interface IJSHandlerDelegate<T> {

    interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    void successCallback(T result);

    void failCallback(T result);

    JsHost getJsHost();

    Context getContext();

    void setOnActivityResultListener(OnActivityResultListener listener);
}
