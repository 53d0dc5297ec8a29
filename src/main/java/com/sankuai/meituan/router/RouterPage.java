/*
 * Hooks that ArbiterLoadingActivity calls while hosting a route, for subclasses to override. By
 * default they provide no view, no theme and no interception, pass results through, and finish the
 * activity.
 */
package com.sankuai.meituan.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RouterPage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean shouldInterceptStart(Context context, Intent intent, int requestCode, Bundle options) {
        return false;
    }

    public View createView(Activity activity) {
        // Returning null makes ArbiterLoadingActivity show its centered progress spinner instead.
        return null;
    }

    public void onPageDestroyed(Activity activity, Intent openRouteIntent) {
    }

    public void onPageResult(Activity activity, Intent openRouteIntent, int requestCode, int resultCode, Intent data) {
        Object[] args = {activity, openRouteIntent, new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3392265)) {
            PatchProxy.accessDispatch(args, this, redirect, 3392265);
            return;
        }
        // Forwards the result unchanged; ArbiterLoadingActivity finishes itself after this
        // returns.
        activity.setResult(resultCode, data);
    }

    public void onSecurityRejected(Activity activity, Intent openRouteIntent) {
        Object[] args = {activity, openRouteIntent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5726706)) {
            PatchProxy.accessDispatch(args, this, redirect, 5726706);
            return;
        }
        // ArbiterLoadingActivity calls this right after setting its content, so by default the
        // hosting activity closes at once.
        activity.finish();
    }

    public int getThemeResId() {
        // -1 means no theme; ArbiterLoadingActivity applies the returned style only when it
        // differs from -1.
        return -1;
    }

    public String[] getSupportedSchemes() {
        return null;
    }
}
