/*
 * A WebView subclass whose constructors apply settings right after the superclass is built.
 * initSettings calls initBase and then turns off file access and password saving. Every
 * constructor and method first checks PatchProxy; when the call is dispatched there, the rest of
 * the body is skipped, including initSettings in a constructor.
 */
package com.meituan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SafeWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SafeWebView(Context context) {
        super(context);

        // The check must follow super because Java runs the superclass constructor first. A
        // dispatched call leaves this view without the settings that initSettings applies.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1523220)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1523220);
            return;
        }

        initSettings();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14574091)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14574091);
            return;
        }

        initSettings();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {

        // Without a dispatched call, the object is registered under the name exactly as the plain
        // WebView would register it.
        if (PatchProxy.isSupport(new Object[]{object, name}, this, changeQuickRedirect, 8934899)) {
            PatchProxy.accessDispatch(new Object[]{object, name}, this, changeQuickRedirect, 8934899);
            return;
        }

        super.addJavascriptInterface(object, name);
    }

    public final void initSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1473664)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1473664);
            return;
        }
        initBase();
        getSettings().setAllowFileAccess(false);    // 禁止WebView的文件访问
        getSettings().setSavePassword(false); // 禁用密码保存功能

    }

    @SuppressLint("NewApi")
    public final void initBase() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15143706)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15143706);
            return;
        }
    }

}
