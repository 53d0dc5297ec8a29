/*
 * Holds one third-party login entry as a type key, a display name and an image resource id, which
 * the constructor fills in unless a patch handles construction.
 */
package com.meituan.passport.pojo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第三方登录列表
 */
public class OAuthItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 第三方登录类型
    public String type;
    // 第三方登录名称
    public String name;
    // 第三方登录图片
    public int imageRes;

    public OAuthItem(String type, String name, int imageRes) {
        // The int is boxed so all three arguments fit the Object array handed to PatchProxy.
        Object[] params = {type, name, new Integer(imageRes)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy takes over, the dispatched code runs instead, and the early return leaves
        // all three fields at their defaults.
        if (PatchProxy.isSupport(params, this, redirect, false, "6a635957004207564af2c6abcbbb4ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "6a635957004207564af2c6abcbbb4ec3");
            return;
        }
        this.type = type;
        this.name = name;
        this.imageRes = imageRes;
    }
}
