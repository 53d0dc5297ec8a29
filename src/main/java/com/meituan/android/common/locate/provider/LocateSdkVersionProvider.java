/*
 * Holds the host app's package name and version, taken from ApplicationInfos, together with a full
 * and a shortened SDK version string. getInstance builds the shared instance on first use from
 * ContextProvider's context, and init replaces it unconditionally with one built from the given
 * context.
 */
package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocateSdkVersionProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Volatile so a thread that sees a non-null value from the unlocked check also sees the fields
     * the constructor set.
     */
    public static volatile LocateSdkVersionProvider sInstance = null;

    public static LocateSdkVersionProvider getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9361a0396864711f1c3b4dc00d2e97d", 4611686018427387904L)) {
            return (LocateSdkVersionProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9361a0396864711f1c3b4dc00d2e97d");
        }
        if (sInstance == null) {
            synchronized (LocateSdkVersionProvider.class) {
                if (sInstance == null) {
                    sInstance = new LocateSdkVersionProvider(ContextProvider.getContext());
                }
            }
        }
        return sInstance;
    }

    public static void init(Context context) {
        sInstance = new LocateSdkVersionProvider(context);
    }

    public String appVersion;
    public String appPackageName;
    public String shortSdkVersion;
    public String fullSdkVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public LocateSdkVersionProvider(Context context) {
        // With a null context or null ApplicationInfos, every field, including the SDK versions,
        // stays null.
        if (context == null) {
            return;
        }
        ApplicationInfos applicationInfos = ApplicationInfos.getInstance(context);
        if (applicationInfos == null) {
            return;
        }
        appPackageName = applicationInfos.platformName;
        appVersion = applicationInfos.platformVersion;
        fullSdkVersion = "2.5.0.1";
        try {
            int i = fullSdkVersion.lastIndexOf(".");
            shortSdkVersion = fullSdkVersion.substring(0, i);
        } catch (Throwable t) {
            shortSdkVersion = fullSdkVersion;
        }
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getShortSdkVersion() {
        return shortSdkVersion;
    }

    public String getFullSDKVersion() {
        return fullSdkVersion;
    }
}
