package com.meituan.passport.sso;

import android.content.Context;
import android.content.pm.PackageManager;

/** Decides which apps may read this app's SSOInfo: this app itself and apps signed with its key. */
public final class SSOCallerVerifier {
    private SSOCallerVerifier() {
    }

    public static boolean isAllowedCaller(Context context, String callerPackage) {
        if (context.getPackageName().equals(callerPackage)) {
            return true;
        }
        return context.getPackageManager().checkSignatures(context.getPackageName(), callerPackage) == PackageManager.SIGNATURE_MATCH;
    }
}
