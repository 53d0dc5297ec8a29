/*
 * Starts an activity for an intent and, when the system finds no activity to handle it, runs a
 * caller-supplied fallback instead; the fallback is a single-method interface.
 */
package com.sankuai.moviepro.views.player.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launchActivity(Context context, Intent intent, FallbackHandler fallbackHandler) {
        Object[] objArr = {context, intent, fallbackHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it and the body below is
        // skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1794151)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1794151);
        } else if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                if (fallbackHandler != null) {
                    fallbackHandler.handler();
                }
            }
        }
    }

    public interface FallbackHandler {
        void handler();
    }
}
