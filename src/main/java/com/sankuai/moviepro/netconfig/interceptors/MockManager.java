/*
 * Keeps the mock switch and mock host in the sp_appmock_config preferences and changes mocking
 * together in the statistics library and the g_2 singleton, showing a toast for each outcome.
 * registerMock hands a URL to that singleton and stores the enabled flag and points statistics at
 * the URL only from its success callback. disableMock turns off statistics, the singleton and the
 * stored flag in one call. isMockEnabled and getMockHost read the stored values, with defaults
 * when nothing was written.
 */
package com.sankuai.moviepro.netconfig.interceptors;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.dianping.nvnetwork.g_2;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import rx.functions.Action0;

public class MockManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void disableMock() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 15303767)) {
            PatchProxy.accessDispatch(args, null, redirect, 15303767);
            return;
        }
        // Statistics and the g_2 singleton are switched off before the flag is stored, so the
        // stored false matches the live state once this returns.
        Statistics.disableMock();
        g_2.a().b(false);
        setMockEnabled(false);
        Context appContext = MovieProApplication.getAppContext();
        // Showing a toast needs a thread with a Looper, normally the main thread, so disableMock
        // should be called from there.
        Toast.makeText(appContext, "mock已关闭", Toast.LENGTH_LONG).show();
    }

    public static String getMockHost() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns the empty string when no host has been stored.
        return PatchProxy.isSupport(args, null, redirect, 869450) ? (String) PatchProxy.accessDispatch(args, null, redirect, 869450) : SharedPrefUtils.getString("sp_appmock_config", "appmock_mis", "");
    }

    public static boolean isMockEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Defaults to false when the preference was never written.
        return PatchProxy.isSupport(args, null, redirect, 12015241) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, 12015241)).booleanValue() : SharedPrefUtils.getBoolean("sp_appmock_config", "appmock_enable", false);
    }

    public static void registerMock(final String mockUrl, final Action0 onSuccess, final Action0 onFailure) {
        Object[] args = {mockUrl, onSuccess, onFailure};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 5441112)) {
            PatchProxy.accessDispatch(args, null, redirect, 5441112);
        } else {
            // The callback runs when registration completes; nothing is stored before then, so a
            // failed registration leaves the previous flag and statistics settings unchanged.
            g_2.a().d(mockUrl, new g_2.c_2() {
                @Override
                public void b() {
                    Context appContext = MovieProApplication.getAppContext();
                    Toast.makeText(appContext, "注册mock成功", Toast.LENGTH_LONG).show();
                    // The flag is stored before statistics is pointed at mockUrl and before
                    // onSuccess runs, so onSuccess already sees isMockEnabled return true.
                    MockManager.setMockEnabled(true);
                    Statistics.enableMock();
                    Statistics.setMockUri(Uri.parse(mockUrl));
                    onSuccess.call();
                }

                @Override
                public void a(String message) {
                    // onFailure runs before the toast; the message is ignored, and neither the
                    // flag nor statistics is touched.
                    onFailure.call();
                    Context appContext = MovieProApplication.getAppContext();
                    Toast.makeText(appContext, "注册mock失败", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void setMockHost(String host) {
        Object[] args = {host};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 2727185)) {
            PatchProxy.accessDispatch(args, null, redirect, 2727185);
        } else {
            SharedPrefUtils.putString("sp_appmock_config", "appmock_mis", host);
        }
    }

    public static void setMockEnabled(boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 only for the patch dispatch arguments; the
        // preference stores the boolean itself.
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 859235)) {
            PatchProxy.accessDispatch(args, null, redirect, 859235);
        } else {
            SharedPrefUtils.putBoolean("sp_appmock_config", "appmock_enable", enabled);
        }
    }
}
