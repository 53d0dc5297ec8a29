/*
 * Lazily keeps one process-wide holder for an Android Context. getInstance builds the holder on
 * its first call from the given context, and later calls return that same holder and ignore their
 * argument. getContext reads the stored context without a null check, so it must come after some
 * getInstance call.
 */
package com.movie.passport.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppContextHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AppContextHolder instance;
    public Context context;

    public AppContextHolder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13246223)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13246223);
        } else {
            this.context = context;
        }
    }

    public static AppContextHolder getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 10596756)) {
            return (AppContextHolder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 10596756);
        }
        if (instance == null) {
            instance = new AppContextHolder(context);
        }
        return instance;
    }

    public static Context getContext() {
        return instance.context;
    }
}
