/*
 * Extends OnWebEventListener with an onScrollChanged callback that receives the web view, two
 * offsets and two axis flags.
 */
package com.sankuai.moviepro.modules.knb.common;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.protocol.utils.OnWebEventListener;

public class WebEventListener extends OnWebEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 默认空实现，由子类按需覆盖
    public void onScrollChanged(View webView, int l, int t, boolean scrollX, boolean scrollY) {
    }
}
