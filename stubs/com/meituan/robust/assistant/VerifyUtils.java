// Stand-in for the maker's hot-fix runtime (Robust): decrypts a downloaded patch file to a temp path; patches are never downloaded here, so there is nothing to decrypt.
package com.meituan.robust.assistant;

import android.content.Context;

public final class VerifyUtils {
    private VerifyUtils() {
    }

    public static boolean decryptPatch(Context context, String localPath, String tempPath) {
        return false;
    }
}
