package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

// Stand-in for the web container's JS host (the page a bridge call came from): its activity and
// context, and a way to run script in the page.
public interface JsHost {
    Activity getActivity();

    Context getContext();

    void loadJs(String script);

    /** Obfuscated name some callers use for getActivity(). */
    default Activity h() {
        return getActivity();
    }
}
