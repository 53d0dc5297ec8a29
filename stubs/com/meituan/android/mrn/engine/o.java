package com.meituan.android.mrn.engine;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

// Stand-in for MRN's event emitter (the React Native runtime is absent here): q(context, name, params)
// sends a device event to the page's JS; with no runtime there is no listener to reach.
public final class o {
    private o() {
    }

    public static void q(ReactContext context, String eventName, WritableMap params) {
    }
}
