/*
 * Handles an image-download call from the JS bridge by handing the work to whatever
 * com.dianping.titans.js.a.a() returns. Each method first lets a Robust patch replace its body
 * through PatchProxy. Otherwise exec passes the handler's args and the handler itself to that
 * instance, isApiSupported reports whether the instance is non-null, and jsHandlerType returns 1
 * when the instance's b(10) is true and the inherited type in every other case.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.DelegatedJsHandler;
import com.dianping.titansmodel.apimodel.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadImageJsHandler extends DelegatedJsHandler<c, Object> {
    /**
     * Robust hook shared by all instances; while no patch covers a method, isSupport is false and
     * the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {

        Object[] argsJsHandler = new Object[0];

        ChangeQuickRedirect changeQuickRedirectJsHandler = changeQuickRedirect;

        // When a patch covers exec, the patched code runs instead and this body is skipped; the
        // string identifies this method to the patch.
        if (PatchProxy.isSupport(argsJsHandler, this, changeQuickRedirectJsHandler, false, "2f2a50458291fcdecb5a07634d55f6f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(argsJsHandler, this, changeQuickRedirectJsHandler, false, "2f2a50458291fcdecb5a07634d55f6f8");
            return;
        }
        // With no instance from a.a() the call is dropped and nothing is forwarded, so this
        // handler does no work.
        if (com.dianping.titans.js.a.a() == null) {
            return;
        }
        com.dianping.titans.js.a.a().a(args(), this);
    }

    @Override
    public boolean isApiSupported() {

        Object[] argsJsHandler = new Object[0];

        ChangeQuickRedirect changeQuickRedirectJsHandler = changeQuickRedirect;

        if (PatchProxy.isSupport(argsJsHandler, this, changeQuickRedirectJsHandler, false, "033b805e56a4c2686e729a0f33969f9a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(argsJsHandler, this, changeQuickRedirectJsHandler, false, "033b805e56a4c2686e729a0f33969f9a");
        }
        if (com.dianping.titans.js.a.a() == null)
            return false;
        return true;
    }

    @Override
    public int jsHandlerType() {

        Object[] argsJsHandler = new Object[0];

        ChangeQuickRedirect changeQuickRedirectJsHandler = changeQuickRedirect;

        if (PatchProxy.isSupport(argsJsHandler, this, changeQuickRedirectJsHandler, false, "9031daf5911f0f2722eef43b50ffe576", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(argsJsHandler, this, changeQuickRedirectJsHandler, false, "9031daf5911f0f2722eef43b50ffe576");
        }
        // The && short-circuits, so a null a.a() never reaches b(10) and falls through to the
        // default type from DelegatedJsHandler.
        if (com.dianping.titans.js.a.a() != null && com.dianping.titans.js.a.a().b(10))
            return 1;
        else
            return super.jsHandlerType();
    }
}
