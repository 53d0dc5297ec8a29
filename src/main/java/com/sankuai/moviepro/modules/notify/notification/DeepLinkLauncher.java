/*
 * Forwards a deep link URI from whichever activity received it to MainActivity as that new
 * intent's data, finishing the receiving activity unless the URI path contains xuanfa.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.activities.MainActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class DeepLinkLauncher {
    // Set after the first routing so MainActivity is only relaunched once per process
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static boolean launched = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    public void routeToMain(Activity activity, Uri uri) {
        Object[] objArr = {activity, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1130973)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1130973);
        } else if (launched) {
        } else {
            // Set before any other step, so later calls return early even if this one does not
            // complete.
            launched = true;
            // When the path contains xuanfa the receiving activity stays open beneath
            // MainActivity; for any other path it is finished first.
            if (!uri.getPath().contains("xuanfa")) {
                activity.finish();
            }
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}
