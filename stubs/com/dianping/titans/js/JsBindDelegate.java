package com.dianping.titans.js;

import com.dianping.titansmodel.apimodel.BindArgs;

// Stand-in for the web container's account-binding delegate: the app installs one to serve the
// "bind" bridge call; none is installed by default.
public abstract class JsBindDelegate {
    private static volatile JsBindDelegate instance;

    public static JsBindDelegate getInstance() {
        return instance;
    }

    public static void setInstance(JsBindDelegate delegate) {
        instance = delegate;
    }

    public abstract void bind(BindArgs args, IJSHandlerDelegate<Object> callback);

    /** Whether the feature with this id is answered at once. */
    public boolean isFeatureSupported(int feature) {
        return false;
    }
}
