/*
 * Holds the check canEnterPip and a broadcast receiver that calls it. Unless PatchProxy takes over
 * the call, canEnterPip returns false for every ExitCode, null included.
 */
package com.meituan.msi.pip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

public class PipManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean canEnterPip(ExitCode exitCode) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{exitCode}, null, changeQuickRedirect, 9786096)) {
            return (Boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{exitCode}, null, changeQuickRedirect, 9786096);
        }
        return false;
    }

    public static class FloatViewReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (com.meituan.robust.PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, 3287760)) {
                com.meituan.robust.PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, 3287760);
                return;
            }
            // The exit code is fixed for every broadcast; context and intent are not read here,
            // and the boolean result is not used.
            canEnterPip(ExitCode.EXIT_CLOSE_BY_BIZ_OPERATION);
        }
    }
}
