/*
 * Looks up the WeChat app id in the "weixin_key" meta-data entry of the app's manifest. It returns
 * that value's string form when present and non-empty, and otherwise a fixed fallback string.
 */
package com.movie.passport.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeChatAppIdProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getWeChatAppId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 14662990)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 14662990);
        }
        // 优先从 Manifest 里查找，可由外部修改，如果不存在，则写死微信 AppId
        String wxAppId = null;
        // A failed package lookup or any other exception falls through to the fixed value.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Manifest meta-data may be parsed as a number or another type, so String.valueOf
            // turns any non-null value into text.
            if (info != null && info.metaData != null) {
                Object value = info.metaData.get("weixin_key");
                if (value != null) {
                    wxAppId = String.valueOf(value);
                }
            }
            if (!TextUtils.isEmpty(wxAppId)) {
                return wxAppId;
            }
        } catch (Exception ignore) {
        }
        return "YOUR_WECHAT_APP_ID";
    }
}
