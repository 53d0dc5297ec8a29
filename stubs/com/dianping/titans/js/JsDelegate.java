package com.dianping.titans.js;

import com.dianping.jsbridge.JsResult;
import com.dianping.jsbridge.model.JsArgs;

// Stand-in for the web container's media delegate: the app installs one to serve "playVoice";
// none is installed by default.
public abstract class JsDelegate {
    private static volatile JsDelegate instance;

    public static JsDelegate getInstance() {
        return instance;
    }

    public static void setInstance(JsDelegate delegate) {
        instance = delegate;
    }

    public abstract void playVoice(JsArgs args, IJSHandlerDelegate<JsResult> callback);

    /** Whether the call with this id is answered at once. */
    public boolean isSync(int id) {
        return false;
    }
}
