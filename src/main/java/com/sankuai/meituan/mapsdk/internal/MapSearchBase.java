/*
 * Abstract base for map search components: the constructor passes the context to MapComponentBase,
 * then logs the build label and configured base URL, unless a hotfix patch takes over.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.logcenter.ErrorLogHelper;

/**
 * @desc: MapSearch基类
 */
public abstract class MapSearchBase extends MapComponentBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MapSearchBase(@NonNull Context context) {
        super(context);
        // Constructor arguments, handed to any patch that replaces the body.
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = MapSearchBase.changeQuickRedirect;
        // Hotfix patch hook: a registered patch replaces the constructor body
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 2690172)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 2690172);
            // Returning here skips the log line below.
            return;
        }
        // The label always logs as "RELEASE".
        ErrorLogHelper.log("MTMapSearch " + "release".toUpperCase() + ", baseUrl: " + MapServiceConfig.getBaseUrl());
    }
}
