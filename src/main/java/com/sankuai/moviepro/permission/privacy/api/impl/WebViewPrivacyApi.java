/*
 * Wraps static android.webkit.WebView calls behind one shared instance. Each method first offers
 * the call to PatchProxy, and otherwise runs the platform call. Calls that need a newer Android
 * level are gated on Build.VERSION.SDK_INT; on older devices they do nothing or return null. The
 * WebView package lookup goes through PrivacyApiHelper.loadData with a fetcher instead of asking
 * WebView directly.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import java.util.List;

public class WebViewPrivacyApi {

    public static final WebViewPrivacyApi INSTANCE = new WebViewPrivacyApi();
    /**
     * Static hook that every method copies into a local and passes to PatchProxy with its own
     * method id; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * WebView.disableWebView is called only on Android P (API 28) and newer; on older devices this
     * method does nothing, so callers cannot rely on WebView being disabled there.
     */
    public void disableWebView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this id, accessDispatch runs it with
        // the packed arguments and the platform call is skipped; every method here starts with
        // this same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5272847)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5272847);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.disableWebView();
        }
    }

    /**
     * The nested conditional checks the patch redirect first and the SDK level second, returning
     * null below API 27 (O_MR1).
     */
    @SuppressLint("WebViewApiAvailability")
    public Uri getSafeBrowsingPrivacyPolicyUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10627798) ? (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10627798) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? WebView.getSafeBrowsingPrivacyPolicyUrl() : null;
    }

    /**
     * Returns null below API 28, so callers must handle a missing class loader on older devices.
     */
    public ClassLoader getWebViewClassLoader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8335148) ? (ClassLoader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8335148) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? WebView.getWebViewClassLoader() : null;
    }

    /**
     * Below API 27 the whitelist is not applied and valueCallback is never handed to the platform,
     * so the caller receives no result through it.
     */
    @SuppressLint("WebViewApiAvailability")
    public void setSafeBrowsingWhitelist(@NonNull List<String> list, @Nullable ValueCallback<Boolean> valueCallback) {
        Object[] objArr = {list, valueCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9902004)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9902004);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WebView.setSafeBrowsingWhitelist(list, valueCallback);
        }
    }

    /**
     * Same gating as the whitelist call: below API 27 safe browsing is not started and
     * valueCallback receives nothing.
     */
    @SuppressLint("WebViewApiAvailability")
    public void startSafeBrowsing(@NonNull Context context, @Nullable ValueCallback<Boolean> valueCallback) {
        Object[] objArr = {context, valueCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2417348)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2417348);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WebView.startSafeBrowsing(context, valueCallback);
        }
    }

    /**
     * Passes straight through with no SDK check; a null runnable is forwarded as the annotation
     * allows.
     */
    public void clearClientCertPreferences(@Nullable Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5655422)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5655422);
        } else {
            WebView.clearClientCertPreferences(runnable);
        }
    }

    /**
     * Forwarded to the platform without any version guard.
     */
    public void enableSlowWholeDocumentDraw() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4840235)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4840235);
        } else {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Unguarded pass-through; the platform's result, including null, is returned unchanged.
     */
    public String findAddress(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3131337) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3131337) : WebView.findAddress(str);
    }

    /**
     * Goes through PrivacyApiHelper.loadData under key sys_privacy_CurrentWebViewPackage with -1
     * and false, and returns whatever loadData yields.
     */
    @SuppressLint("WebViewApiAvailability")
    public PackageInfo getCurrentWebViewPackage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4545444)) {
            return (PackageInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4545444);
        }
        // The fetcher never asks WebView for its package. On API 26 (O) and newer it returns a
        // freshly built, empty PackageInfo; below that it returns null.
        return PrivacyApiHelper.loadData("sys_privacy_CurrentWebViewPackage", -1, false, PackageInfo.class, new PrivacyApiHelper.DataFetcher<PackageInfo>() {
            @Override
            public PackageInfo load() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new PackageInfo();
                }
                return null;
            }
        });
    }

    public void setWebContentsDebuggingEnabled(boolean webContentsDebuggingEnabled) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, to fit PatchProxy's Object
        // array; the platform call itself gets the original boolean.
        Object[] objArr = {new Byte(webContentsDebuggingEnabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14164513)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14164513);
        } else {
            WebView.setWebContentsDebuggingEnabled(webContentsDebuggingEnabled);
        }
    }
}
