// Stand-in for the passport SDK's Babel error reporting: the maker's log service is not part of this build, so reports go to the device log.
package com.meituan.passport.exception.babel;

import android.util.Log;

import com.meituan.passport.exception.ApiException;

public final class BabelReporter {
    private BabelReporter() {
    }

    public static void reportApiException(ApiException exception) {
        if (exception != null) {
            Log.w("passport", "api error " + exception.code + " (" + exception.type + "): " + exception.getMessage());
        }
    }
}
