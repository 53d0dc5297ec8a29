package com.meituan.android.mrn.engine;

import android.content.Context;

// Stand-in for the MRN engine's bundle preloader (the React Native runtime is absent here):
// l(context, bundleName) asks for a JS bundle to be readied before its first page opens. There is
// no bundle to ready, so the request is accepted and nothing more happens.
public final class z {
    private z() {
    }

    public static void l(Context context, String bundleName) {
    }
}
