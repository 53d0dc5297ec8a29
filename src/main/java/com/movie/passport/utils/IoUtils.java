/*
 * Closes any Closeable while tolerating null and swallowing IOException. It can sit in a finally
 * block without needing its own try.
 */
package com.movie.passport.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static  ChangeQuickRedirect changeQuickRedirect;

    public static void closeQuietly(Closeable closeable) {
        if (PatchProxy.isSupport(new Object[]{closeable}, null, changeQuickRedirect, 7437909)) {
            PatchProxy.accessDispatch(new Object[]{closeable}, null, changeQuickRedirect, 7437909);
        }
        else {
            // Only IOException is caught; a RuntimeException thrown by close still propagates.
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
