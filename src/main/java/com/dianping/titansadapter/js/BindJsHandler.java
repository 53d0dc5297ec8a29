/*
 * Forwards a JS bind call to the JsBindDelegate singleton, and reports support based on whether
 * that delegate is set. exec passes the parsed arguments and the handler itself, so the delegate
 * can answer the call. isApiSupported and jsHandlerType both read the same singleton, so they
 * change together when a delegate is set or cleared.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titans.js.JsBindDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindJsHandler extends DelegatedJsHandler<com.dianping.titansmodel.apimodel.BindArgs, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        // If PatchProxy reports a replacement, it runs instead of the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa2a145652a9b396420bf2e05ab6d68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa2a145652a9b396420bf2e05ab6d68");
            return;
        }
        // With no delegate, nothing is called and no reply is sent to JS.
        if (JsBindDelegate.getInstance() != null) {
            JsBindDelegate.getInstance().bind(this.args(), this);
        }
    }

    /**
     * 表示JS端是否能调用Android端的接口的方法
     */
    @Override
    public boolean isApiSupported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf11a4a76af70307c76aca4350cfbcb8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf11a4a76af70307c76aca4350cfbcb8");
        }
        // Reports the API as supported only while a delegate is set.
        return JsBindDelegate.getInstance() != null ? true : false;
    }

    @Override
    public int jsHandlerType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff1621fbe879c8c8976e398b01130e6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff1621fbe879c8c8976e398b01130e6");
        }
        // Example: with a delegate that reports feature 7, the type is 1. With no delegate, or one
        // without that feature, the parent's type is used.
        if (JsBindDelegate.getInstance() != null && JsBindDelegate.getInstance().isFeatureSupported(7)) {
            return 1;
        }
        return super.jsHandlerType();
    }
}
