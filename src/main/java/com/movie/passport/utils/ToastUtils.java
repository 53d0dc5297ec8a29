/*
 * Shows a short toast through the context held by AppContextHolder, and does nothing when no
 * context is available.
 */
package com.movie.passport.utils;

import android.content.Context;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, 6624767)) {
            PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, 6624767);
            return;
        }

        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Using the application context means the toast does not keep a shorter-lived context
            // alive.
            context = context.getApplicationContext();
        }
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
