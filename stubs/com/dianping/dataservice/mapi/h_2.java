// Stand-in for Dianping's mapi service (name kept as callers use it; the mapi channel is absent here): a client bound to a context that sends nothing.
package com.dianping.dataservice.mapi;

import android.content.Context;

public class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
