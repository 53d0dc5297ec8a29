/*
 * Fetches an opaque byte payload from the native bridge, returning null when the reply is missing
 * or carries an Integer error code, and logging the error code case.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.collection;

import com.meituan.android.common.mtguard.NBridge;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Additional {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] deviceInfo() {
        Object[] args = new Object[0];
        // When PatchProxy reports a patch for this method, the patched result replaces the native
        // call below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a424af45b050c66411ae919b2c80f88c", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a424af45b050c66411ae919b2c80f88c");
        }
        // The first element of the native reply decides the outcome: a byte array is returned as
        // is, and an Integer means failure.
        Object[] res = NBridge.main(501, new Object[]{1, NBridge.getAppContext()});
        if (res == null) {
            return null;
        } else if (res[0] instanceof Integer) {
            // an Integer result is the native error code
            MTGuardLog.error(new RuntimeException("fetch additional data failed errno: " + res[0]));
            return null;
        } else {
            return (byte[]) res[0];
        }
    }

}
