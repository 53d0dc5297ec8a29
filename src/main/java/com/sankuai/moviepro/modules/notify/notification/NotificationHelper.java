/*
 * Turns settings into the integers NotificationFactory gives the notification builder: one for
 * setDefaults, based on quiet hours, and one for setPriority, based on importance flags.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotificationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getQuietPriority(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6912507)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6912507)).intValue();
        }
        // 3 combines NotificationCompat.DEFAULT_SOUND (1) and DEFAULT_VIBRATE (2); during quiet
        // time 0 turns both off.
        return QuietHourChecker.getInstance(context).isQuietTime() ? 0 : 3;
    }

    // Maps flag bits 0x400 / 0x200 / 0x100 to a priority, highest bit first
    public static int getPriorityFromFlags(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7978138)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7978138)).intValue();
        }
        // Checked from the highest bit down, so 0x600 gives 2 and 0x100 alone gives 0; a value
        // with none of the three bits, such as the 0 PushNotifier sets, falls through to 1.
        if ((i & 1024) == 1024) {
            return 2;
        }
        if ((i & 512) == 512) {
            return 1;
        }
        if ((i & 256) == 256) {
            return 0;
        }
        return 1;
    }
}
