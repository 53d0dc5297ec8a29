/*
 * Opens the device's SMS composer with the given text prefilled and no recipient set. Any
 * exception while building or starting the intent is logged and not rethrown, so callers get no
 * signal that it failed.
 */
package com.sankuai.moviepro.utils.share;

import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.utils.ThrowableLogger;

public class SmsShare {
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * @param body 短信内容
     ***/
    public static void send(String body) {
        if (PatchProxy.isSupport(new Object[]{body}, null, changeQuickRedirect, 4137904)) {
            PatchProxy.accessDispatch(new Object[]{body}, null, changeQuickRedirect, 4137904);
            return;
        }
        try {
            Uri uri = Uri.parse("smsto:");//前缀的固定格式：smsto
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
            mIntent.putExtra("sms_body", body);
            // The application context is not an activity, so startActivity needs the new-task flag
            // to launch the composer from it.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MovieProApplication.getAppContext().startActivity(mIntent);
        } catch (Exception e) {
            ThrowableLogger.logThrowable(e);
        }
    }
}
