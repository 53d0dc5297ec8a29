// Stand-in for the MTMP push SDK's remote config loader (push is a plain stand-in: there is no config server, the defaults stay).
package com.sankuai.mtmp.util;

import android.content.Context;

public class ConfigLoader {
    public static void init(Context context) {
        PrefsHelper.init(context);
    }
}
