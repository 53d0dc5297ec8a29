package com.meituan.android.mrn.engine;

import android.content.Context;

/** The MRN engine's shared services. */
public class MRNEngine {
    private static final MRNEngine INSTANCE = new MRNEngine();

    public static MRNEngine getInstance() {
        return INSTANCE;
    }

    /** A mapi client for the pages' mapi requests, bound to the application context. */
    public com.dianping.dataservice.mapi.h_2 createMapiService(Context context) {
        Context appContext = context.getApplicationContext();
        return new com.dianping.dataservice.mapi.h_2(appContext == null ? context : appContext);
    }
}
